/*
 * Checks that NavControllerInitializer, at index 1, gives a NavHostFragment's controller the graph
 * named in the host's arguments. The controller starts on the feeds destination and makes the
 * container fragment primary. Its state is saved so a recreated host restores it. The host's own
 * saved state providers are unregistered first, so the state saved under those keys comes from the
 * controller built here.
 */
package app.ui.support

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavControllerInitializerTest {
    @Test
    fun controllerGetsTheGivenGraphOnTheHostsContainerAndSavesItsState() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host, "host").commitNow()
        // The host's own controller gives up its saved state to this one.
        host.savedStateRegistry.unregisterSavedStateProvider("android-support-nav:fragment:navControllerState")
        host.savedStateRegistry.unregisterSavedStateProvider("android-support-nav:fragment:graphId")
        // The graph id is read from the host's arguments under the same key NavHostFragment uses.
        host.arguments = Bundle().apply { putInt("android-support-nav:fragment:graphId", R.xml.main_nav_graph) }

        val navController = NavControllerInitializer(host, 1).invoke() as NavController
        // Idling lets the navigation to the start destination finish before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.main_nav_graph, navController.graph.id)
        assertEquals(R.id.feeds_dest, navController.currentDestination?.id)
        assertEquals(android.R.id.content, host.childFragmentManager.primaryNavigationFragment?.id)

        // The recreated host reads back what this one saved.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("host") as NavHostFragment
        // With arguments cleared, the restored graph can only come from saved state.
        restored.arguments = null
        assertEquals(R.id.main_nav_graph, restored.navController.graph.id)
        assertEquals(R.id.feeds_dest, restored.navController.currentDestination?.id)

        // A host that was never added to an activity makes invoke throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { NavControllerInitializer(NavHostFragment(), 1).invoke() }
    }
}
