/*
 * A single-method interface for reacting to a back event.
 */
package navigation

/** Handles a back event. */
fun interface BackHandler {
    fun handleBack()
}
