/*
 * Works as an exception callback that writes one App-tagged info line with the failure's message,
 * which prints as null when there is none.
 */
package results

import logging.AppLog

/** Logs that the app could not write the install date. */
class InstallDateWriteFailureListener : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Could not write the install date: ${e.message}")
    }
}
