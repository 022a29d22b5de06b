/*
 * Carries the Result callback for one query. reportError logs at error level under the
 * "PurchasesQuery" tag, and @JvmStatic lets Java call it without Companion.
 */
package billing

import android.util.Log

/** A query of the user's purchases: the answer goes to result, a failure is only logged. */
class PurchasesQuery(val result: Result) {
    /** Gets either an error or the purchases paired with the customer info. */
    fun interface Result {
        fun i(error: Throwable?, value: Any?)
    }

    companion object {
        @JvmStatic
        fun reportError(message: String) {
            Log.e("PurchasesQuery", message)
        }
    }
}
