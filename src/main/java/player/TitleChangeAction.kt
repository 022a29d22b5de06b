/*
 * A no-argument callback, invoked like a function for the title row.
 */
package player

/** Run when the title row is tapped. */
fun interface TitleChangeAction {
    operator fun invoke()
}
