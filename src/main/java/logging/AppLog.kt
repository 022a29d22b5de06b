/*
 * A thin info-level logger; DEFAULT is one shared instance, tagged App, for code that has no tag
 * of its own.
 */
package logging

import android.util.Log

/** Writes the app's messages to the Android log under [tag]. */
class AppLog(val tag: String) {
    fun log(message: String) {
        Log.i(tag, message)
    }

    companion object {
        @JvmField
        val DEFAULT = AppLog("App")
    }
}
