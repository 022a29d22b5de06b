package app.ui.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.widget.ImageView
import androidx.navigation.NavHostController
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.payment.PromoFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import n0.d0_2
import navigation.ArticleFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import promo.PromoState
import story.StoryFragment

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    @Test
    fun debugTagOpensItsStories() {
        for (tag in listOf("politics", "sports")) {
            val (debug, nav) = launch<DebugFragment>().let { it.screen to it.nav }
            debug.loadingDialog.show()
            ClickHandler(debug, 0)(tag)
            assertFalse(debug.loadingDialog.isShowing)
            assertEquals(R.id.feeds_dest, nav.currentDestination!!.id)
            assertArrayEquals(arrayOf(tag), nav.currentBackStackEntry!!.arguments!!.getStringArray("tags"))
        }
    }

    @Test
    fun settingsConfirmationShowsAndDismisses() {
        val settings = launch<SettingsFragment>().screen
        settings.t0()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Confirm", shadowOf(dialog).title)
        assertEquals("Are you sure?", shadowOf(dialog).message)
        assertEquals(1, settings.viewModel().dialogRequests.value)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun promoStateFillsTextsAndSignInTap() {
        for ((plan, span) in listOf("Please sign in now" to true, "sign in to read" to false, "Please <b>sign in</b>" to false)) {
            val promo = launch<PromoFragment>().screen
            val b = promo.binding
            ClickHandler(promo, 5)(PromoState("f", "a", "u", "d", plan))
            val views = listOf(b.premiumFeaturesListView, b.premiumAdFreeDesc, b.premiumUnlimitedAccess, b.subscriptionItemDescription)
            assertEquals("f,a,u,d", views.joinToString(",") { it.text })
            val text = b.tvSubsPlan.text
            val spans = SpannableString(text).getSpans(0, text.length, ClickableSpan::class.java)
            assertEquals(span, spans.size == 1 && text.indexOf("sign in") == SpannableString(text).getSpanStart(spans[0]))
            assertEquals(!span, b.tvSubsPlan.hasOnClickListeners())
            if (span) spans[0].onClick(b.tvSubsPlan) else b.tvSubsPlan.performClick()
            assertTrue(promo.signInRequested)
            ClickHandler(promo, 5)(PromoState("f2", "a", "u", "d", null))
            assertEquals("f2" to text, b.premiumFeaturesListView.text.toString() to b.tvSubsPlan.text)
        }
    }

    @Test
    fun storyGiftArticleLinkAndRemainingBranches() {
        val story = launch<StoryFragment>()
        ClickHandler(story.screen, 2)(Unit)
        assertEquals("GIFT", story.nav.currentDestination!!.route)

        val article = launch<ArticleFragment>().screen
        for (link in listOf("https://example.com/a", "https://example.com/b")) {
            ClickHandler(article, 4)(link)
            val sent = shadowOf(article.requireActivity()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to link, sent.action to sent.dataString)
        }

        for (bundle in listOf(null, Bundle())) assertTrue(ClickHandler(article.context, 1)(bundle) is NavHostController)
        val icon = ImageView(article.context)
        ClickHandler(d0_2(icon), 3)(android.R.drawable.ic_delete)
        assertEquals(android.R.drawable.ic_delete, shadowOf(icon.drawable).createdFromResId)
    }
}
