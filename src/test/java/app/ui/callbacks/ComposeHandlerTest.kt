package app.ui.callbacks

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.subscription.model.SubscriptionItem
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.debug.payment.DebugSubscriptionItemListFragment
import com.bravevan.myapplication.ui.survey.SurveyFragment
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeHandlerTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun debugArcIdToast() {
        val debug = launch<DebugFragment>().screen
        debug.loadingDialog.show()
        ComposeHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("having trouble extracting arc id,"))
    }

    @Test
    fun subscriptionListShownAndReplaced() {
        val screen = launch<DebugSubscriptionItemListFragment>().screen
        val item = SubscriptionItem("monthly", null, "Monthly plan", null, null, "$4.99", null, null, "Billed monthly", listOf("trial"))
        ComposeHandler(screen, 1)(listOf(item))
        compose.onNodeWithText("ID: monthly").assertExists()
        compose.onNodeWithText("subOffer 0 trial").assertExists()
        ComposeHandler(screen, 1)(null)
        compose.onNodeWithText("ID: monthly").assertDoesNotExist()
    }

    @Test
    fun surveyIndicatorShownOrHiddenKeepingSpace() {
        val survey = launch<SurveyFragment>().screen
        ComposeHandler(survey, 4)(false)
        assertEquals(View.INVISIBLE, survey.binding.indicator.visibility)
        ComposeHandler(survey, 4)(true)
        assertEquals(View.VISIBLE, survey.binding.indicator.visibility)
    }
}
