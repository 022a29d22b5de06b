/*
 * Serves two kinds of button. With kind 0 the target is a ModalMessageFragment: the dismissal is
 * reported with the message id, and then the fragment closes. Any other kind invokes a
 * ClickAction's callback, and a target that does not match its kind makes the cast throw.
 */
package ui.message

import actions.ClickAction
import android.view.View
import com.bravevan.myapplication.ui.firebas_messages.ModalMessageFragment

class ModalButtonClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            val fragment = target as ModalMessageFragment
            val viewModel = fragment.viewModel
            val activity = fragment.requireActivity()
            viewModel.onDismissClick(
                fragment.message.metadata.id,
                activity,
            )
            fragment.dismiss()
        } else {
            (target as ClickAction).callback.invoke()
        }
    }
}
