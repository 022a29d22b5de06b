/*
 * Collects the title, message and positive button on one AlertDialog.Builder through the static
 * setters, and show then creates the dialog from that builder, so setters have to run before show
 * to affect it.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context

/** An alert dialog built up step by step and shown once. */
class AppDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)
    var dialog: AlertDialog? = null
        private set

    fun show() {
        // Each call builds a new dialog and keeps only the newest one, so dismiss reaches just
        // that one.
        dialog = builder.create().also { it.show() }
    }

    fun dismiss() {
        // Does nothing if show has never been called.
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun setTitle(dialog: AppDialog, title: CharSequence) {
            dialog.builder.setTitle(title)
        }

        @JvmStatic
        fun setMessage(dialog: AppDialog, message: CharSequence) {
            dialog.builder.setMessage(message)
        }

        /** The positive button (labelled OK) runs action with this dialog; mask is the callers' default-argument mask. */
        @JvmStatic
        fun setPositiveAction(dialog: AppDialog, action: (AppDialog) -> Any?, @Suppress("UNUSED_PARAMETER") mask: Int) {
            // Whatever the action returns is ignored.
            dialog.builder.setPositiveButton(android.R.string.ok) { _, _ -> action(dialog) }
        }
    }
}
