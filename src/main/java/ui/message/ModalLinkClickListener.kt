/*
 * Handles a tap on the modal message's action and dismisses the fragment afterwards, even when
 * there is no action or no URL.
 */
package ui.message

import android.view.View
import android.webkit.URLUtil
import com.bravevan.myapplication.ui.firebas_messages.ModalMessageFragment
import links.LinkHandlers

class ModalLinkClickListener(val fragment: ModalMessageFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = fragment.message.action()
        if (action != null) {
            action.url?.let { url ->
                if (URLUtil.isValidUrl(url)) {
                    LinkHandlers.forFragment(fragment).open(url)
                } else {
                    fragment.viewModel.onActionClick(
                        fragment.message.metadata.id,
                        fragment.requireActivity(),
                    )
                    fragment.viewModel.openLink(url)
                }
            }
        }
        fragment.dismiss()
    }
}
