// Stand-in for the Nativo ad SDK (not served by a registry): clearing a section's ads empties its container.
package net.nativo.sdk

import android.view.ViewGroup

object NativoSDK {
    @JvmStatic
    fun clearAds(sectionUrl: String?, container: ViewGroup) {
        container.removeAllViews()
    }
}
