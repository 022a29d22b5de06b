/*
 * Runs AnrWatchdog on a daemon thread against a main-looper Handler whose sendMessageAtTime
 * records each posted callback in a queue. The test waits for each ping through that queue and
 * decides whether the main thread answers by idling the shadow looper, so an unanswered ping stays
 * pending until the test acts.
 */
package anr

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rum.RumMonitorHolder

@RunWith(RobolectricTestRunner::class)
class AnrWatchdogTest {
    private val pings = LinkedBlockingQueue<Runnable>()
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
            val callback = msg.callback
            return super.sendMessageAtTime(msg, uptimeMillis).also { pings.add(callback) }
        }
    }

    private fun start(watchdog: AnrWatchdog) = Thread(watchdog).apply { isDaemon = true; start() }
    /**
     * Waits up to 5 s for the next ping; if none comes, poll returns null and the !! fails the
     * test.
     */
    private fun nextPing() = pings.poll(5, TimeUnit.SECONDS)!!
    private fun answer() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pingsTheMainThreadAndCapturesItsStackWhenItDoesNotAnswer() {
        val errors = RumMonitorHolder.monitor.errors
        val watchdog = AnrWatchdog(mainHandler)
        val thread = start(watchdog)
        nextPing()
        answer()
        val unanswered = nextPing()
        // The error count before the timeout, so only the error raised by this unanswered ping is
        // examined.
        val reported = errors.size
        // Ends the 5 s wait early, as its timeout would, while the main thread stays silent.
        synchronized(unanswered) { (unanswered as java.lang.Object).notifyAll() }
        // Polls up to 100 times at 50 ms, about 5 s, for the watchdog thread to report.
        for (i in 0 until 100) if (errors.size == reported) Thread.sleep(50)
        val error = errors.drop(reported).first() as ThreadBlockException
        // The captured stack is the main thread's, which under Robolectric is the test thread, so
        // this test method appears in it.
        assertTrue(error.stackTrace.any { it.methodName.startsWith("pingsTheMainThread") })
        // Reporting a block does not end the watchdog; it keeps pinging.
        assertTrue(thread.isAlive)
        answer()
        nextPing()
        // The stop flag takes effect once the current ping is answered, so the looper is idled
        // again before joining.
        watchdog.stopped = true
        answer()
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun stopsWhenInterruptedOrWhenTheLooperRefusesThePost() {
        val thread = start(AnrWatchdog(mainHandler))
        nextPing()
        // An interrupt during the wait for an answer ends the watchdog loop.
        thread.interrupt()
        thread.join(5000)
        assertFalse(thread.isAlive)

        val looper = HandlerThread("quitting").apply { start() }.looper
        // A quit looper refuses posts, and the watchdog stops at once rather than waiting for an
        // answer that cannot come.
        looper.quit()
        val refused = start(AnrWatchdog(Handler(looper)))
        refused.join(5000)
        assertFalse(refused.isAlive)
    }
}
