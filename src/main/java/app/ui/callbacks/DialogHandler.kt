/*
 * Handles three callbacks chosen by kind: refreshing the debug list after hiding its loading
 * dialog, clearing Nativo ads from a layout, and dismissing the target dialog. ClickHandler uses
 * kind 2 as the settings dialog's positive action, with that same dialog as the target.
 */
package app.ui.callbacks

import android.widget.FrameLayout
import com.bravevan.myapplication.ui.debug.DebugFragment
import dialogs.AppDialog
import net.nativo.sdk.NativoSDK

class DialogHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as Unit
                val debugFragment = target as DebugFragment
                debugFragment.loadingDialog.dismiss()
                debugFragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                Unit
            }
            1 -> {
                val layout = value as FrameLayout
                NativoSDK.clearAds(target as String?, layout)
                Unit
            }
            else -> {
                value as AppDialog
                (target as AppDialog).dismiss()
                Unit
            }
        }
    }
}
