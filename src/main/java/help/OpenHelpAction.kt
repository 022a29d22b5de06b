/*
 * A no-argument callback that Kotlin callers can invoke like a function.
 */
package help

/** Run when the help row is tapped. */
fun interface OpenHelpAction {
    operator fun invoke()
}
