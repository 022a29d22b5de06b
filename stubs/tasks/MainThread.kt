// Stands in for Google Play services' main-thread task executor: runs each listener on the main looper.
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThread {
    @JvmField
    val EXECUTOR: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
