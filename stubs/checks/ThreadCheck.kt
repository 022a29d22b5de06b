// Stand-in for the Google Mobile Ads SDK's thread precondition.
package checks

import android.os.Looper

object ThreadCheck {
    /** Throws IllegalStateException with [message] off the main thread. */
    @JvmStatic
    fun requireMainThread(message: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { message }
    }
}
