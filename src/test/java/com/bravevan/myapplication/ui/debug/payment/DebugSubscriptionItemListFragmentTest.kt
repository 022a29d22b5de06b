/*
 * Checks that the debug subscription list screen shows one card per offering from the shared
 * Purchases instance and none when there are no offerings. It also checks that the cards stay when
 * a later fetch fails. Each show call builds a fresh navigation activity with a new fragment and
 * idles the main looper, so the fetch and composition finish. Offerings are set only before the
 * second show, so only that screen loads them.
 */
package com.bravevan.myapplication.ui.debug.payment

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.lifecycleScope
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.launch
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class DebugSubscriptionItemListFragmentTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * This is the instance the repository reads, so setting offerings or error here changes what
     * the next fetch returns.
     */
    private val purchases = Purchases.sharedInstance
    /**
     * Fields expected across both cards; the sub-offer line numbers from 0.
     */
    private val fields = listOf("ID: monthly", "Description: Monthly plan", "Price: $4.99", "Billed monthly",
        "ID: annual", "Description: Annual plan", "Price: $49.99", "subOffer 0 trial")

    /** Shows a new list screen in the app's activity. */
    private fun show() = DebugSubscriptionItemListFragment().also {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        // Without idling, the repository's fetch and the first composition would not have run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Asserts that no card shows, or that both offerings' cards show with their fields. */
    private fun assertCards(shown: Boolean) {
        // Substring matching counts every ID line, one per card, so the count is 2 or 0.
        compose.onAllNodesWithText("ID: ", substring = true).assertCountEquals(if (shown) 2 else 0)
        if (shown) for (text in fields) compose.onNodeWithText(text).assertExists()
    }

    @Test
    fun showsTheRepositorysOfferingsAsCardsAndKeepsThemAfterALaterError() {
        show()
        // No offerings have been set yet, so the first screen shows no card.
        assertCards(false)

        purchases.offerings = Offerings(mapOf(
            "monthly" to Offering("monthly", "Monthly plan", mapOf("price" to "$4.99", "footer" to "Billed monthly")),
            "annual" to Offering("annual", "Annual plan", mapOf("price" to "$49.99", "subOffers" to listOf("trial"))),
        ))
        val screen = show()
        assertCards(true)

        purchases.error = PurchasesError("offline")
        // Refetches on the screen's view lifecycle scope after setting an error. Cards still
        // showing afterwards mean a failed fetch leaves the shown list as it was.
        screen.viewLifecycleOwner.lifecycleScope.launch { screen.revenuecatRepository.fetchItems() }
        shadowOf(Looper.getMainLooper()).idle()
        assertCards(true)
    }
}
