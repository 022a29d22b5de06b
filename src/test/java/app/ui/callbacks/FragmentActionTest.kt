package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.interest.InterestFragment
import n0.f0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stories.StoryAdapter

@RunWith(RobolectricTestRunner::class)
class FragmentActionTest {
    @Test
    fun debugGoesToFeeds() {
        val debug = launch<DebugFragment>()
        FragmentAction(debug.screen, 0)()
        assertEquals(R.id.feeds_dest, debug.nav.currentDestination!!.id)
    }

    @Test
    fun interestAdapterBuiltForItsLifecycle() {
        val interest = launch<InterestFragment>().screen
        val adapter = interest.adapter
        assertSame(adapter, interest.binding.content.adapter)
        assertSame(interest.lifecycleScope, adapter.scope)
        assertSame(interest.analytics, adapter.analytics)
        assertEquals("", adapter.screenName)
        assertNotSame(adapter, FragmentAction(interest, 1)() as StoryAdapter)
    }

    @Test
    fun stateValueMaps() {
        assertEquals(Lifecycle.State.CREATED, FragmentAction(f0_2(2), 2)())
        assertEquals(Lifecycle.State.RESUMED, FragmentAction(f0_2(4.0), 2)())
    }
}
