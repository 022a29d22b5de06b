/*
 * Ties an AppDialog to a lifecycle owner by calling dismiss on ON_DESTROY and ignoring every other
 * event; a dialog that was never shown is left alone, because dismiss does nothing then.
 */
package dialogext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dialogs.AppDialog

object DialogBinder {
    /** Dismisses the dialog when the owner is destroyed, so it does not outlive its screen. */
    @JvmStatic
    fun bindToLifecycle(dialog: AppDialog, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
    }
}
