/*
 * A no-argument callback, invoked like a function for the subtitle row.
 */
package subtitles

/** Run when the subtitle row is tapped. */
fun interface SubtitleChangeAction {
    operator fun invoke()
}
