package app.ui.callbacks

import U3.v_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import story.StoryFragment

@RunWith(RobolectricTestRunner::class)
class NavigationActionTest {
    @Test
    fun debugRefreshesList() {
        val debug = launch<DebugFragment>().screen
        val count = refreshes(debug.binding.recyclerView)
        NavigationAction(debug, 0)()
        assertEquals(1, count[0])
    }

    @Test
    fun savedStateOnlyWhileOnBackStack() {
        val entry = v_2("story")
        assertThrows(IllegalStateException::class.java) { NavigationAction(entry, 1)() }
        entry.X.i = true
        entry.X.j.currentState = Lifecycle.State.CREATED
        val handle = NavigationAction(entry, 1)() as SavedStateHandle
        assertSame(handle, NavigationAction(entry, 1)())
        entry.X.j.currentState = Lifecycle.State.DESTROYED
        assertThrows(IllegalStateException::class.java) { NavigationAction(entry, 1)() }
    }

    @Test
    fun storyReloadsNavRefreshesAndFunctionRuns() {
        val story = launch<StoryFragment>().screen
        NavigationAction(story, 2)()
        assertEquals(2, story.viewModel().loads.value)

        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        NavigationAction(activity, 3)()
        assertEquals(1, activity.navVm().refreshes.value)

        var runs = 0
        NavigationAction({ runs++ }, 4)()
        assertEquals(1, runs)
    }
}
