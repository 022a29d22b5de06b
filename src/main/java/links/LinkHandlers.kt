/*
 * Wraps a fragment so that links open through an ACTION_VIEW intent; startActivity throws if the
 * fragment is detached or if no app can handle the url.
 */
package links

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens links from a screen. */
object LinkHandlers {
    fun forFragment(fragment: Fragment) = FragmentLinkHandler(fragment)

    /** Opens a URL in the app that views it. */
    class FragmentLinkHandler(private val fragment: Fragment) {
        fun open(url: String) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
