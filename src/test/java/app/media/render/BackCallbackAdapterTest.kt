/*
 * Checks that BackCallbackAdapter's second argument picks what onBackInvoked runs: 0 runs an
 * Action and 1 runs a BackHandler. A null Action under 0 runs nothing.
 */
package app.media.render

import lambdas.Action
import navigation.BackHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackCallbackAdapterTest {
    @Test
    fun backInvokedRunsTheActionOrTheBackHandler() {
        val calls = mutableListOf<String>()
        BackCallbackAdapter(Action { calls += "action" }, 0).onBackInvoked()
        BackCallbackAdapter(null, 0).onBackInvoked()
        BackCallbackAdapter(BackHandler { calls += "back" }, 1).onBackInvoked()
        // Exactly two entries show that the null case neither recorded a call nor threw.
        assertEquals(listOf("action", "back"), calls)
    }
}
