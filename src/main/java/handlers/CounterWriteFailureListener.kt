/*
 * Works as an exception callback that writes one App-tagged info line with the failure's message,
 * which prints as null when there is none.
 */
package handlers

import logging.AppLog

/** Logs that the app could not write the article views counter. */
class CounterWriteFailureListener : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Could not write the article views counter: ${e.message}")
    }
}
