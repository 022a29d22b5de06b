/*
 * A no-argument callback, invoked like a function for the debug row.
 */
package menu

/** Run when the debug row is tapped. */
fun interface OpenDebugAction {
    operator fun invoke()
}
