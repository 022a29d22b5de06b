package app.ui.callbacks

import android.view.View
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.interest.InterestFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import com.bravevan.myapplication.user.UserService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentValueHandlerTest {
    @Test
    fun debugLoadsOnlyWebUrls() {
        val debug = launch<DebugFragment>().screen
        FragmentValueHandler(0, debug)("not a link")
        assertTrue(debug.loadingDialog.isShowing)
        Thread.sleep(200)
        assertNull(debug.vm().url.value)
        FragmentValueHandler(0, debug)("https://example.com/news/1")
        for (i in 0..50) if (debug.vm().url.value == null) Thread.sleep(20)
        assertEquals("https://example.com/news/1", debug.vm().url.value)
    }

    @Test
    fun interestShowsLoadedItemsAndSettingsOpensSaved() {
        val interest = launch<InterestFragment>().screen
        val items = listOf(StoryItem("a"), StoryItem("b"))
        interest.viewModel().items.value = items
        idle()
        assertEquals(items, interest.adapter.currentList)
        val b = interest.binding
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf(b.content, b.loadingView, b.errorView).map { it.visibility })

        val settings = launch<SettingsFragment>()
        FragmentValueHandler(2, settings.screen)(Unit)
        assertEquals(R.id.saved_stories_dest, settings.nav.currentDestination!!.id)
    }

    @Test
    fun feedsTapOpensPagerOverOpenStories() {
        val stories = listOf(StoryItem("a"), StoryItem("ad", type = StoryItemType.NATIVO), StoryItem("p", premium = true),
            StoryItem("l", locked = true), StoryItem("d"))
        for ((full, tapped, ids) in listOf(Triple(false, "d", "a,d"), Triple(false, "p", "a,p,d"), Triple(true, "d", "a,p,l,d"))) {
            val feeds = launch<FeedsFragment>()
            feeds.screen.userService = UserService { full }
            feeds.screen.adapter.submitList(stories)
            feeds.screen.adapter.onClick(stories.first { it.id == tapped })
            val args = feeds.nav.currentBackStackEntry!!.arguments!!
            assertEquals(R.id.articles_dest, feeds.nav.currentDestination!!.id)
            assertEquals(ids, args.getStringArray("articleIds")!!.joinToString(","))
            assertEquals(ids.split(",").indexOf(tapped), args.getInt("index"))
        }
        val feeds = launch<FeedsFragment>().screen
        feeds.adapter.submitList(stories)
        assertThrows(NoSuchElementException::class.java) { FragmentValueHandler(3, feeds)(stories[1]) }
    }
}
