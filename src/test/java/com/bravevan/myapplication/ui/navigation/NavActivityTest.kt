/*
 * Starts the navigation activity and checks that it opens on the feeds screen, resumed inside the
 * fragment container. It then navigates by id to the saved stories and articles destinations, and
 * by route to two destinations named only by route.
 */
package com.bravevan.myapplication.ui.navigation

import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavActivityTest {
    @Test
    fun startsOnTheFeedsScreenAndReachesEachDestination() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.feeds_dest, activity.navController().currentDestination?.id)
        // The host's primary navigation fragment is the screen currently shown.
        val screen = host.childFragmentManager.primaryNavigationFragment as FeedsFragment
        assertTrue(screen.isResumed)
        // The shown fragment sits in the host's container, so it carries the container's id.
        assertEquals(R.id.fragmentContainerView, screen.id)

        val nav = activity.navController()
        for (id in intArrayOf(R.id.saved_stories_dest, R.id.articles_dest)) {
            nav.navigate(id)
            assertEquals(id, nav.currentDestination?.id)
        }
        // These destinations are reached by route string, so the check reads route instead of id.
        for (route in listOf("GIFT", "ALERTS")) {
            nav.navigate(route)
            assertEquals(route, nav.currentDestination?.route)
        }
    }
}
