/*
 * A single-method interface, so Kotlin lambdas can be passed wherever one is expected.
 */
package lambdas

/** An action with no arguments and no result. */
fun interface Action {
    fun invoke()
}
