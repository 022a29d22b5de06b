// Stand-in for the Google Mobile Ads SDK's helper that checks for the main thread, then logs a line.
package adutil

import adlog.AdLog
import checks.ThreadCheck

object MainThreadLog {
    /** [caller] is the object reporting; [logLine] is logged once the thread check passes. */
    @JvmStatic
    fun checkAndLog(caller: Any?, threadMessage: String, logLine: String) {
        ThreadCheck.requireMainThread(threadMessage)
        AdLog.debug(logLine)
    }
}
