/*
 * Clicks the action button through clickModalButton and checks where the link goes. An http URL
 * starts an activity with that URL as its data, another scheme is logged as an action click and
 * also started, and a null link starts nothing. The fragment is closed in every case.
 */
package ui.message

import com.bravevan.myapplication.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ModalLinkClickListenerTest {
    @Test
    fun validUrlOpensThroughTheLinkHandler() {
        val (activity, fragment) = clickModalButton("https://example.com/a", R.id.actionButton)
        // nextStartedActivity pops the next intent that the shadow recorded.
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun otherLinksAreReportedAndOpenedByTheViewModelAndNoLinkOnlyCloses() {
        val (activity, fragment) = clickModalButton("bravevan://alerts", R.id.actionButton)
        assertTrue(ShadowLog.getLogsForTag("ModalMessage").any { it.msg.startsWith("action click on message m1") })
        assertEquals("bravevan://alerts", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(fragment.isAdded)

        val (other, noLink) = clickModalButton(null, R.id.actionButton)
        assertNull(shadowOf(other).nextStartedActivity)
        assertFalse(noLink.isAdded)
    }
}
