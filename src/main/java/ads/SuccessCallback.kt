/*
 * The result is typed Any?, so it may arrive as null.
 */
package ads

/** Called with a task's result when it succeeds. */
interface SuccessCallback {
    fun onSuccess(result: Any?)
}
