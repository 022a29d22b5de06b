/*
 * A fun interface, so a Kotlin lambda can serve as the close callback.
 */
package app.dialog

/** Told when the close dialog's close icon is tapped. */
fun interface CloseDialogCallback {
    fun onClose()
}
