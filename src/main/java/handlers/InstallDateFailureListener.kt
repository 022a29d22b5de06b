/*
 * Works as an exception callback that writes one App-tagged info line with the failure's message,
 * or null.
 */
package handlers

import logging.AppLog

/** Logs that the app could not read the install date. */
class InstallDateFailureListener : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Could not read the install date: ${e.message}")
    }
}
