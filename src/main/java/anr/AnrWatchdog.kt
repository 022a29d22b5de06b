/*
 * Detects stalls on the handler's thread: run posts a fresh PingTask, waits up to 5000 ms for it
 * to run, then pauses 500 ms. If the task has not run, a ThreadBlockException holding that
 * thread's stack goes to the RUM monitor, and the loop waits for the task before going on, so each
 * stall is reported once.
 */
package anr

import android.os.Handler
import rum.RumMonitorHolder

class AnrWatchdog(
    val handler: Handler
) : Runnable {

    @Volatile
    var stopped = false

    override fun run() {
        while (!Thread.interrupted() && !stopped) {
            try {
                val task = PingTask()
                // PingTask.run synchronizes on the same task. If it runs before wait starts, it
                // blocks until wait releases the lock, so its notifyAll is not lost.
                synchronized(task) {
                    if (handler.post(task)) {
                        (task as java.lang.Object).wait(5000)
                    } else {
                        return
                    }
                    //check on the pong
                    if (!task.pinged) {
                        val exception = ThreadBlockException()
                        exception.stackTrace = handler.looper.thread.stackTrace
                        RumMonitorHolder.monitor.addError(exception)

                        // Blocks until the main thread has run the task.
                        (task as java.lang.Object).wait()
                    }
                }

                Thread.sleep(500)
            } catch (e: InterruptedException) {
                return
            }
        }
    }



    class PingTask: Runnable {

        var pinged = false

        @Synchronized
        override fun run() {
            pinged = true
            (this as java.lang.Object).notifyAll()
        }
    }
}
