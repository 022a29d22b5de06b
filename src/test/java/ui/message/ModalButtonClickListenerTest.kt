/*
 * Shows a modal message fragment for message m1 in a new FragmentActivity, clicks one of its
 * buttons and checks the outcome; ModalLinkClickListenerTest also uses clickModalButton. The other
 * test calls ModalButtonClickListener directly and counts the runs of its ClickAction.
 */
package ui.message

import actions.ClickAction
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.firebas_messages.ModalMessage
import com.bravevan.myapplication.ui.firebas_messages.ModalMessageFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

fun clickModalButton(url: String?, button: Int): Pair<FragmentActivity, ModalMessageFragment> {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = ModalMessageFragment()
    fragment.message = ModalMessage(ModalMessage.Metadata("m1"), ModalMessage.Action(url))
    // showNow commits at once, so the fragment's view exists for the lookup on the next line.
    fragment.showNow(activity.supportFragmentManager, "modal")
    fragment.requireView().findViewById<View>(button)!!.performClick()
    // Runs work posted to the main looper, such as the dismissal and any started activity, before
    // the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
    return activity to fragment
}

@RunWith(RobolectricTestRunner::class)
class ModalButtonClickListenerTest {
    @Test
    fun dismissButtonReportsTheDismissAndClosesTheMessage() {
        val (_, fragment) = clickModalButton("https://example.com", R.id.dismissButton)
        assertTrue(ShadowLog.getLogsForTag("ModalMessage").any { it.msg.startsWith("dismiss click on message m1") })
        assertFalse(fragment.isAdded)
    }

    @Test
    fun actionButtonRunsTheAction() {
        var runs = 0
        // A bare View is enough here, since the test calls the listener directly.
        ModalButtonClickListener(ClickAction { runs++ }, 1).onClick(View(ApplicationProvider.getApplicationContext()))
        assertEquals(1, runs)
    }
}
