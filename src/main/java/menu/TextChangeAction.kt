/*
 * A no-argument callback, invoked like a function for the text row.
 */
package menu

/** Run when the text row is tapped. */
fun interface TextChangeAction {
    operator fun invoke()
}
