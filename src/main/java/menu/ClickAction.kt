/*
 * A no-argument callback, invoked like a function when a click row is tapped.
 */
package menu

/** Run when a click row is tapped. */
fun interface ClickAction {
    operator fun invoke()
}
