/*
 * A startup task interface whose execute method does the step's work.
 */
package startup

/** One piece of work that the application runs at start. */
interface Step {
    fun execute()
}
