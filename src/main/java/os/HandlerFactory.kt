/*
 * Delegates to HandlerCompat.createAsync, which gives Java a static way to build async handlers
 * for any looper.
 */
package os

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Makes handlers whose messages are not held back by the looper's sync barriers. */
object HandlerFactory {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
