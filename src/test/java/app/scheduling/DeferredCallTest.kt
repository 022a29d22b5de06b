/*
 * Posts two DeferredCall runnables to the main looper and checks that the last constructor
 * argument picks the target. 0 calls a ServiceDispatcher, and 1 reaches a StateSink wrapped in
 * ListenerHolder, Callback and Outer. Each target must receive the slot, start and end unchanged.
 */
package app.scheduling

import android.os.Handler
import android.os.Looper
import listeners.ListenerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.dispatch.registry.ServiceDispatcher

@RunWith(RobolectricTestRunner::class)
class DeferredCallTest {
    @Test
    fun passesSlotAndTimesToTheDispatcherOrTheStateSink() {
        val calls = mutableListOf<String>()
        val dispatcher = ServiceDispatcher { slot, start, end -> calls += "dispatch $slot $start $end" }
        val sink = ListenerHolder.StateSink { slot, start, end -> calls += "state $slot $start $end" }
        val holder = ListenerHolder(ListenerHolder.Callback(ListenerHolder.Outer(sink)))
        val handler = Handler(Looper.getMainLooper())
        handler.post(DeferredCall(dispatcher, 2, 10L, 20L, 0))
        handler.post(DeferredCall(holder, 3, 30L, 40L, 1))
        // Nothing runs until the main looper is drained, and the posting order fixes the expected
        // order of the calls.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("dispatch 2 10 20", "state 3 30 40"), calls)
    }
}
