/*
 * Checks the story view factory used by the subscription content. When an AndroidView is created
 * from it, every registered location listener hears the page type. The story view is then freed
 * from its old parent so compose can attach it.
 */
package app.ui.payment

import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.viewinterop.AndroidView
import app.dialog.savePng
import app.tracking.LocationNotifier
import app.widget.StoryView
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.domain.model.newStory.StoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionListContentTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun storyViewFactoryTellsEveryListenerThePageThenHandsOutTheDetachedView() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = StoryView(activity).apply { addView(TextView(activity).apply { text = "Story view" }) }
        // Giving the view a parent first shows that the factory detaches it; Android throws when a
        // view that still has a parent is added elsewhere.
        val oldParent = FrameLayout(activity).apply { addView(view) }
        val item = StoryItem("1").apply { this.view = view }
        val heard = mutableListOf<String>()
        val notifier = LocationNotifier()
        // Each listener records its number, the page and the view's parent at call time. So the
        // expected null parent means the view was already detached and not yet attached when
        // listeners ran.
        for (n in 1..2) notifier.listeners += LocationNotifier.Listener { heard += "$n $it ${view.parent}" }

        activity.setContent { AndroidView(factory = storyViewFactory(item, notifier, PageType.APP_ARTICLE)) }
        compose.waitForIdle()

        // Listeners run in registration order, 1 then 2, each hearing APP_ARTICLE.
        assertEquals(listOf("1 APP_ARTICLE null", "2 APP_ARTICLE null"), heard)
        assertEquals(0, oldParent.childCount)
        assertNotEquals(null, view.parent)
        savePng(activity, "story_view")
    }
}
