/*
 * A no-argument callback, invoked like a function for the avatar row.
 */
package player

/** Run when the avatar row's change button is tapped. */
fun interface AvatarAction {
    operator fun invoke()
}
