/*
 * Works as an exception callback that writes one App-tagged info line with the failure's message,
 * which prints as null when there is none.
 */
package outcomes

import logging.AppLog

/** Logs that the app could not read the campaign's complete node. */
class CompleteReadFailureListener : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Could not read the campaign's complete node: ${e.message}")
    }
}
