// Stand-in for the Google Mobile Ads SDK's logger: writes to Logcat under the "Ads" tag.
package adlog

import android.util.Log

object AdLog {
    const val TAG = "Ads"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) {
        Log.w(TAG, message, throwable)
    }
}
