/*
 * Drives two composables on a Robolectric ComponentActivity and checks what they show and which
 * callbacks they call. The first test toggles a flag state. It checks that SubscribeContent shows
 * the sign-in row only while the flag is false, and that each tap reaches its own callback. The
 * second test records the calls of two SubscribeEventListeners listeners while the loading state
 * of InArticleSubscribeScreen flips. State changes go through runOnIdle, so each assertion sees
 * the recomposed tree.
 */
package subscribe

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dialog.savePng
import events.SubscribeEventListeners
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class SubscribeScreenTest {
    /**
     * Empty because content is set on the activity itself; the rule still waits for composition to
     * go idle before it finds nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun signInRowShowsOnlyWhenTheFlagIsFalseAndTapsCallTheirCallbacks() {
        var signIns = 0
        var subscribes = 0
        var flag by mutableStateOf(false)
        activity.setContent { SubscribeContent({ signIns++ }, flag, { subscribes++ }) }

        compose.onNodeWithText("sign in").performClick()
        compose.onNodeWithText("Subscribe Now").performClick()
        // The counts are compared as a pair, so a tap that reached the wrong callback fails as (2,
        // 0) or (0, 2).
        assertEquals(1 to 1, signIns to subscribes)
        savePng(activity, "subscribe_content")

        compose.runOnIdle { flag = true }
        compose.onNodeWithText("sign in").assertDoesNotExist()
        compose.onNodeWithText("Already a subscriber", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Subscribe Now").assertExists()
    }

    @Test
    fun inArticleScreenAttachesEveryListenerBeforeAnyStartEachTimeLoadingTurnsTrue() {
        val calls = mutableListOf<String>()
        val events = SubscribeEventListeners()
        // This alias is needed because inside the listener the parameter named activity hides this
        // property.
        val screen = activity
        for (n in 1..2) events.listeners += object : SubscribeEventListeners.Listener {
            override fun onAttach(activity: ComponentActivity) { calls += "attach $n ${activity === screen}" }
            override fun onStart(activity: ComponentActivity) { calls += "start $n ${activity === screen}" }
        }
        var loading by mutableStateOf(false)
        activity.setContent { InArticleSubscribeScreen(isSubscribed = true, loading = loading, events, {}, {}) }
        compose.waitForIdle()
        assertEquals(emptyList<String>(), calls)

        val once = listOf("attach 1 true", "attach 2 true", "start 1 true", "start 2 true")
        compose.runOnIdle { loading = true }
        compose.runOnIdle { assertEquals(once, calls) }
        // Going false and back to true repeats the whole attach-then-start sequence, so the log
        // then holds it twice.
        compose.runOnIdle { loading = false }
        compose.runOnIdle { loading = true }
        compose.runOnIdle { assertEquals(once + once, calls) }
        compose.onNodeWithText("sign in").assertDoesNotExist()
    }
}
