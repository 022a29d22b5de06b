/*
 * Filters by level: with Log.DEBUG (3), INFO (4) passes and the message is logged, while with
 * Log.WARN (5) nothing is written.
 */
package logging

import android.util.Log

/** Writes messages under [tag] to the Android log when INFO is at or above [level]. */
class Logger(val tag: String, val level: Int) {
    fun log(message: String) {
        if (Log.INFO >= level) Log.i(tag, message)
    }
}
