/*
 * A no-argument callback, invoked like a function for the support row.
 */
package support

/** Run when the support row is tapped. */
fun interface OpenSupportAction {
    operator fun invoke()
}
