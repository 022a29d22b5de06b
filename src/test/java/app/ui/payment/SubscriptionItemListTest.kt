/*
 * Renders the subscription card list from offerings served by the shared Purchases instance. It
 * checks both the card content and which button reports which offering. The view model fetches
 * through the repository on the main looper, so the looper is idled before data is read. The
 * resulting list goes straight to the composable, with two callbacks that record offering ids.
 */
package app.ui.payment

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import app.dialog.savePng
import app.subscription.repository.RevenuecatRepository
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1400dp")
class SubscriptionItemListTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun listShowsACardPerRepositoryItemAndReportsWhichPreviewWasTapped() {
        // The shared instance keeps its state between tests, and another test sets error. Clearing
        // it here lets the fetch return the offerings below.
        Purchases.sharedInstance.error = null
        Purchases.sharedInstance.offerings = Offerings(mapOf(
            "monthly" to Offering("monthly", "Monthly plan", mapOf("price" to "$4.99", "footer" to "Billed monthly", "subOffers" to listOf("trial"))),
            "annual" to Offering("annual", "Annual plan", mapOf("price" to "$49.99", "footer" to "Billed yearly")),
        ))
        val viewModel = SubscriptionItemListViewModel(RevenuecatRepository())
        // The view model loads on the main looper, and data stays unset until the looper runs. The
        // !! below depends on this idle.
        shadowOf(Looper.getMainLooper()).idle()
        val list = viewModel.data.value!!
        val subscriber = mutableListOf<String>()
        val trial = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SubscriptionItemList(list, { subscriber += it.id }, { trial += it.id }) }

        // The fields come from both cards: the monthly id and price, the annual description and
        // footer, and the sub-offer line numbered from 0.
        for (text in listOf("ID: monthly", "Description: Annual plan", "Price: $4.99", "Billed yearly", "subOffer 0 trial")) {
            compose.onNodeWithText(text).assertExists()
        }
        // savePng writes a picture of the activity under the name subscription_list.
        savePng(activity, "subscription_list")

        // Button lists follow card order with monthly first. So index 1 is annual's subscribe
        // button and index 0 is monthly's trial button, giving annual and monthly below.
        compose.onAllNodesWithText("Preview in Subscribe view")[1].performClick()
        compose.onAllNodesWithText("Preview in Trial view")[0].performClick()
        assertEquals(listOf("annual"), subscriber)
        assertEquals(listOf("monthly"), trial)
    }
}
