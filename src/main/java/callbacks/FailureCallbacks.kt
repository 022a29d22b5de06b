/*
 * Usable as an (Exception) -> Unit failure handler. It only logs, and a null message appears as
 * "null".
 */
package callbacks

import logging.AppLog

/** Logs that the app could not read the first installed version. */
class FailureCallbacks(kind: Int) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Could not read the first installed version: ${e.message}")
    }
}
