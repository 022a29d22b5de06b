package com.bravevan.myapplication.ui.navigation

import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavActivityTest {
    @Test
    fun startsOnTheFeedsScreen() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.feeds_dest, activity.G().currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(screen.isResumed)
        assertEquals(R.id.fragmentContainerView, screen.id)
    }
}
