/*
 * Drives the app's multi-branch handler classes, each built from a receiver and an integer branch
 * index and then invoked like a function, against real screens. launch puts the chosen fragment in
 * as the start destination of a NavHostFragment inside a FragmentActivity, with extra destinations
 * so that navigation calls have somewhere to land, and returns the screen together with its
 * NavController. Each test class covers one handler type: it calls a branch, then reads views,
 * dialogs, toasts, started intents or the back stack. idle drains the main looper between steps,
 * and refreshes counts full data refreshes of a RecyclerView.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavigatorProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.subscription.model.SubscriptionItem
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.debug.payment.DebugSubscriptionItemListFragment
import com.bravevan.myapplication.ui.interest.InterestFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.payment.PromoFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import com.bravevan.myapplication.ui.survey.SurveyFragment
import com.bravevan.myapplication.user.UserService
import dialogs.AppDialog
import navcontroller.BackHandling
import navcontroller.BackStackEntry
import layers.DrawingLayer
import navigation.ArticleFragment
import nl.adaptivity.xmlutil.SimpleNamespaceContext
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import promo.PromoState
import stories.StoryAdapter
import story.StoryFragment

// A screen as the app shows it: the start destination of a NavHostFragment in an activity.
class Hosted<F : Fragment>(val screen: F, val nav: NavController)

/**
 * Because F is reified, fragment<F>(1) can register the screen class as destination 1, which is
 * the start destination.
 */
inline fun <reified F : Fragment> launch(args: Bundle? = null): Hosted<F> {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val host = NavHostFragment()
    /**
     * commitNow adds the host synchronously and makes it the primary navigation fragment, so its
     * navController is usable on the next line.
     */
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
        .setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    /**
     * The feeds, saved stories and articles ids and the GIFT and ALERTS routes are registered as
     * plain Fragment destinations for handlers to navigate to; args go to the start destination.
     */
    nav.setGraph(nav.createGraph(startDestination = 1) {
        fragment<F>(1)
        for (id in intArrayOf(R.id.feeds_dest, R.id.saved_stories_dest, R.id.articles_dest)) fragment<Fragment>(id)
        for (route in listOf("GIFT", "ALERTS")) fragment<Fragment>(route)
    }, args)
    /**
     * Runs the work queued by setGraph before the start fragment is looked up.
     */
    idle()
    /**
     * The unchecked cast to F relies on the child manager's primary navigation fragment being the
     * start destination's fragment.
     */
    return Hosted(host.childFragmentManager.primaryNavigationFragment as F, nav)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Swaps in an empty ConcatAdapter and returns a one-element counter that onChanged increments, so
 * each full data-set change on the list's adapter counts once and range updates are not counted;
 * the array lets the caller read what the observer writes.
 */
fun refreshes(list: RecyclerView): IntArray {
    val count = intArrayOf(0)
    list.adapter = androidx.recyclerview.widget.ConcatAdapter()
    list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { count[0]++ }
    })
    return count
}

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    @Test
    fun debugTagOpensItsStories() {
        // Each tag gets a fresh launch, because the first tap navigates away from the debug
        // screen.
        for (tag in listOf("politics", "sports")) {
            val h = launch<DebugFragment>()
            h.screen.loadingDialog.show()
            // Branch 0 takes a tag: it must dismiss the loading dialog and open feeds with a tags
            // array that holds exactly that one tag, since single() throws otherwise.
            ClickHandler(h.screen, 0)(tag)
            assertFalse(h.screen.loadingDialog.isShowing)
            assertEquals(R.id.feeds_dest, h.nav.currentDestination!!.id)
            assertEquals(tag, h.nav.currentBackStackEntry!!.arguments!!.getStringArray("tags")!!.single())
        }
    }

    @Test
    fun settingsConfirmationShowsAndDismisses() {
        val settings = launch<SettingsFragment>().screen
        // Showing the dialog is also recorded on the view model, so one call must leave exactly
        // one request.
        settings.showConfirmationDialog()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Confirm" to "Are you sure?", shadowOf(dialog).title to shadowOf(dialog).message)
        assertEquals(1, settings.viewModel().dialogRequests.value)
        // Clicking the positive button and draining the looper must dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun promoStateFillsTextsAndSignInTap() {
        // Only "Please sign in now" must get a single clickable span that starts at "sign in"; for
        // the lowercase and the tagged texts, the whole tvSubsPlan view takes the click instead.
        for ((plan, span) in listOf("Please sign in now" to true, "sign in to read" to false, "Please <b>sign in</b>" to false)) {
            val promo = launch<PromoFragment>().screen
            val b = promo.binding
            // Branch 5 fills the four feature texts from the first four PromoState fields and
            // builds tvSubsPlan from the fifth.
            ClickHandler(promo, 5)(PromoState("f", "a", "u", "d", plan))
            val views = listOf(b.premiumFeaturesListView, b.premiumAdFreeDesc, b.premiumUnlimitedAccess, b.subscriptionItemDescription)
            assertEquals("f,a,u,d", views.joinToString(",") { it.text })
            val text = b.tvSubsPlan.text
            val spans = SpannableString(text).getSpans(0, text.length, ClickableSpan::class.java)
            assertEquals(span, spans.size == 1 && text.indexOf("sign in") == SpannableString(text).getSpanStart(spans[0]))
            assertEquals(!span, b.tvSubsPlan.hasOnClickListeners())
            // Either path, the span click or the view click, must set signInRequested.
            if (span) spans[0].onClick(b.tvSubsPlan) else b.tvSubsPlan.performClick()
            assertTrue(promo.signInRequested)
            // A null plan leaves tvSubsPlan as it was, while the feature text is still replaced.
            ClickHandler(promo, 5)(PromoState("f2", "a", "u", "d", null))
            assertEquals("f2" to text, b.premiumFeaturesListView.text.toString() to b.tvSubsPlan.text)
        }
    }

    @Test
    fun storyGiftArticleLinkAndRemainingBranches() {
        val story = launch<StoryFragment>()
        // Branch 2 on the story screen takes Unit and navigates to the GIFT route.
        ClickHandler(story.screen, 2)(Unit)
        assertEquals("GIFT", story.nav.currentDestination!!.route)

        val article = launch<ArticleFragment>().screen
        for (link in listOf("https://example.com/a", "https://example.com/b")) {
            // Branch 4 starts an activity whose data is the link; nextStartedActivity consumes
            // each intent, so every loop round checks only its own.
            ClickHandler(article, 4)(link)
            assertEquals(link, shadowOf(article.requireActivity()).nextStartedActivity.dataString)
        }

        // Branch 1 on a Context must yield a NavHostController whether the bundle is null or
        // empty.
        for (bundle in listOf(null, Bundle())) assertTrue(ClickHandler(article.context, 1)(bundle) is NavHostController)
        val icon = ImageView(article.context)
        // Branch 3 sets an ImageView's drawable from the given resource id.
        ClickHandler(icon, 3)(android.R.drawable.ic_delete)
        assertEquals(android.R.drawable.ic_delete, shadowOf(icon.drawable).createdFromResId)
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogHandlerTest {
    @Test
    fun debugDismissRefreshesListNativoClearedDialogDismissed() {
        val debug = launch<DebugFragment>().screen
        // refreshes replaces the list's adapter, so only refreshes made after this line are
        // counted.
        val count = refreshes(debug.binding.recyclerView)
        debug.loadingDialog.show()
        // Branch 0 must dismiss the loading dialog and refresh the list exactly once.
        DialogHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertEquals(1, count[0])

        // Branch 1 must remove both children from the layout whether its receiver is null or a URL
        // string.
        for (section in listOf(null, "https://example.com/news")) {
            val layout = FrameLayout(debug.requireContext()).apply { addView(View(context)); addView(View(context)) }
            DialogHandler(section, 1)(layout)
            assertEquals(0, layout.childCount)
        }
        val dialog = AppDialog(debug.requireContext())
        dialog.show()
        // Branch 2 gets the AppDialog as both receiver and argument, and the dialog's inner dialog
        // must end up hidden.
        DialogHandler(dialog, 2)(dialog)
        assertFalse(dialog.dialog!!.isShowing)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeHandlerTest {
    /**
     * The subscription test uses this rule to query the nodes of the fragment's composed content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun debugArcIdToast() {
        val debug = launch<DebugFragment>().screen
        debug.loadingDialog.show()
        // Branch 0 on the debug screen dismisses the loading dialog and shows a toast that starts
        // with this message.
        ComposeHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("having trouble extracting arc id,"))
    }

    @Test
    fun subscriptionListShownAndReplaced() {
        val screen = launch<DebugSubscriptionItemListFragment>().screen
        val item = SubscriptionItem("monthly", null, "Monthly plan", null, null, "$4.99", null, null, "Billed monthly", listOf("trial"))
        // A list shows each item under an "ID: " label, and a following null must remove it again.
        ComposeHandler(screen, 1)(listOf(item))
        compose.onNodeWithText("ID: monthly").assertExists()
        ComposeHandler(screen, 1)(null)
        compose.onNodeWithText("ID: monthly").assertDoesNotExist()
    }

    @Test
    fun surveyIndicatorShownOrHiddenKeepingSpace() {
        val survey = launch<SurveyFragment>().screen
        // false must make the indicator INVISIBLE, not GONE, so that it keeps its space in the
        // layout.
        ComposeHandler(survey, 4)(false)
        assertEquals(View.INVISIBLE, survey.binding.indicator.visibility)
        ComposeHandler(survey, 4)(true)
        assertEquals(View.VISIBLE, survey.binding.indicator.visibility)
    }
}

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {
    @Test
    fun debugEditTextNullToast() {
        val debug = launch<DebugFragment>().screen
        debug.loadingDialog.show()
        // Branch 0 dismisses the dialog and ends in the "Edit text is null" toast.
        ResultHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertEquals("Edit text is null", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storySharesItsLink() {
        val link = "https://example.com/story/1"
        // The link reaches the story screen as the start destination's argument.
        val story = launch<StoryFragment>(Bundle().apply { putString("link", link) }).screen
        ResultHandler(story, 1)(null)
        // A share chooser is started: its title is "Share story", and the wrapped intent's
        // EXTRA_TEXT carries the link.
        val chooser = shadowOf(story.requireActivity()).nextStartedActivity
        assertEquals("Share story", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun articleClosesAndSettingsOpensAlerts() {
        val article = launch<ArticleFragment>().screen
        // Branch 2 finishes the hosting activity.
        ResultHandler(article, 2)(Unit)
        assertTrue(article.requireActivity().isFinishing)

        val settings = launch<SettingsFragment>()
        // Branch 3 on settings navigates to the ALERTS route.
        ResultHandler(settings.screen, 3)(Unit)
        assertEquals("ALERTS", settings.nav.currentDestination!!.route)
    }

    @Test
    fun serializerLayerAndNamespaceBranches() {
        // Branch 4 with a null receiver returns null.
        assertNull(ResultHandler(null, 4)(listOf(1)))
        // Both an Int state and a Double state end up as the layer's float value: 2 becomes 2.0f,
        // and 0.5 stays 0.5f.
        for (value in listOf<Number>(2, 0.5)) {
            val layer = DrawingLayer()
            ResultHandler(mutableStateOf(value), 5)(layer)
            assertEquals(value.toFloat(), layer.value)
        }
        val namespaces = SimpleNamespaceContext(arrayOf<CharSequence>("a", "b"), arrayOf<CharSequence>("urn:a", "urn:b"))
        // Branch 6 returns the namespace URI at the given index, so 0 gives urn:a and 1 gives
        // urn:b.
        assertEquals("urn:a", ResultHandler(namespaces, 6)(0))
        assertEquals("urn:b", ResultHandler(namespaces, 6)(1))
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    @Test
    fun debugLoadingClearsImage() {
        val debug = launch<DebugFragment>().screen
        // A bitmap is set first so that clearing it can be observed.
        debug.vm().image.value = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // Branch 0 shows the loading dialog and clears the image.
        DispatchAction(debug, 0)()
        assertTrue(debug.loadingDialog.isShowing)
        assertNull(debug.vm().image.value)
    }

    @Test
    fun backHandlingFollowsNonGraphDestinations() {
        var told = 0
        for (enabled in listOf(true, false)) {
            val controller = BackHandling(enabled)
            // Eight dispatches in all must produce eight calls of enabledChangedCallback, even
            // though isEnabled changes at most once per controller.
            controller.onBackPressedCallback.enabledChangedCallback = { told++ }
            val expected = mutableListOf<Boolean>()
            // A fresh NavGraph on each call, so the two graph entries are distinct objects.
            val graph = { NavGraph(NavGraphNavigator(NavigatorProvider())) }
            // Traced: after graph, then feeds, then a second graph, the callback stays disabled;
            // only once story joins feeds as a second non-graph entry does it follow the
            // controller's enabled flag.
            for (destination in listOf(graph(), "feeds", graph(), "story")) {
                controller.backQueue.entries.add(BackStackEntry(destination))
                DispatchAction(controller, 1)()
                expected += controller.onBackPressedCallback.isEnabled
            }
            assertEquals(listOf(false, false, false, enabled), expected)
        }
        assertEquals(8, told)
    }

    @Test
    fun navActivityRunsItsMainComponentHolder() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        // The first dispatch comes before mainComponentHolder is set and must not fail; only the
        // second dispatch counts as a run.
        DispatchAction(activity, 2)()
        var runs = 0
        activity.mainComponentHolder = { runs++ }
        DispatchAction(activity, 2)()
        assertEquals(1, runs)
    }
}

@RunWith(RobolectricTestRunner::class)
class FragmentActionTest {
    @Test
    fun debugGoesToFeeds() {
        val debug = launch<DebugFragment>()
        // Branch 0 navigates from debug to feeds.
        FragmentAction(debug.screen, 0)()
        assertEquals(R.id.feeds_dest, debug.nav.currentDestination!!.id)
    }

    @Test
    fun interestAdapterBuiltForItsLifecycle() {
        val interest = launch<InterestFragment>().screen
        val adapter = interest.adapter
        // The screen's adapter is installed on its content list and bound to the fragment's
        // lifecycleScope.
        assertSame(adapter, interest.binding.content.adapter)
        assertSame(interest.lifecycleScope, adapter.scope)
        // Branch 1 builds another StoryAdapter instead of returning the one already installed.
        assertNotSame(adapter, FragmentAction(interest, 1)() as StoryAdapter)
    }

    @Test
    fun stateValueMaps() {
        // Branch 2 maps a state's numeric value to a lifecycle state, whether it is an Int or a
        // Double: 2 gives CREATED and 4.0 gives RESUMED.
        assertEquals(Lifecycle.State.CREATED, FragmentAction(mutableStateOf(2), 2)())
        assertEquals(Lifecycle.State.RESUMED, FragmentAction(mutableStateOf(4.0), 2)())
    }
}

@RunWith(RobolectricTestRunner::class)
class FragmentValueHandlerTest {
    @Test
    fun debugLoadsOnlyWebUrlsAndDismissesTheDialogForOtherText() {
        val debug = launch<DebugFragment>().screen
        val link = "https://example.com/news/1"
        // A web URL reaches the view model asynchronously, so the loop sleeps 20 ms per round for
        // up to 51 rounds until url is set.
        FragmentValueHandler(0, debug)(link)
        for (i in 0..50) if (debug.vm().url.value == null) Thread.sleep(20)
        assertTrue(debug.loadingDialog.isShowing)
        // Text that is not a link dismisses the dialog and shows the arc id toast after a short
        // delay, while the earlier url is kept.
        FragmentValueHandler(0, debug)("not a link")
        Thread.sleep(100)
        assertFalse(debug.loadingDialog.isShowing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("having trouble extracting arc id,"))
        assertEquals(link, debug.vm().url.value)
    }

    @Test
    fun interestShowsLoadedItemsAndSettingsOpensSaved() {
        val interest = launch<InterestFragment>().screen
        val items = listOf(StoryItem("a"), StoryItem("b"))
        // The loaded items reach the adapter once the looper is idle; then content is VISIBLE (0),
        // and the loading and error views are INVISIBLE (4).
        interest.viewModel().items.value = items
        idle()
        assertEquals(items, interest.adapter.currentList)
        val b = interest.binding
        assertEquals(listOf(0, 4, 4), listOf(b.content, b.loadingView, b.errorView).map { it.visibility })

        val settings = launch<SettingsFragment>()
        // Branch 2 on settings navigates to saved stories.
        FragmentValueHandler(2, settings.screen)(Unit)
        assertEquals(R.id.saved_stories_dest, settings.nav.currentDestination!!.id)
    }

    @Test
    fun feedsTapOpensPagerOverOpenStories() {
        // Five stories: plain a and d, an item ad of a different StoryItemType, a premium p and a
        // locked l.
        val stories = listOf(StoryItem("a"), StoryItem("ad", type = StoryItemType.NATIVO), StoryItem("p", premium = true),
            StoryItem("l", locked = true), StoryItem("d"))
        // Each triple holds the full-access answer, the tapped id and the ids the pager must get.
        // Without full access, only plain stories plus a tapped premium one are passed; with full
        // access, premium and locked join in. The ad is always left out, and index is the tapped
        // id's position, for example p at 1 in a,p,d.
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
        val feeds = launch<FeedsFragment>().screen.apply { adapter.submitList(stories) }
        // Branch 3 given the ad item, which never enters the pager list, must throw
        // NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { FragmentValueHandler(3, feeds)(stories[1]) }
    }
}

@RunWith(RobolectricTestRunner::class)
class NavigationActionTest {
    @Test
    fun debugRefreshesList() {
        val debug = launch<DebugFragment>().screen
        val count = refreshes(debug.binding.recyclerView)
        // Branch 0 must refresh the debug list exactly once.
        NavigationAction(debug, 0)()
        assertEquals(1, count[0])
    }

    @Test
    fun savedStateOnlyWhileOnBackStack() {
        val entry = BackStackEntry("story")
        // Branch 1 reads the entry's SavedStateHandle and throws until the saved-state registry is
        // attached and the lifecycle is CREATED; it throws again once the lifecycle is DESTROYED.
        assertThrows(IllegalStateException::class.java) { NavigationAction(entry, 1)() }
        entry.state.savedStateRegistryAttached = true
        entry.state.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        val handle = NavigationAction(entry, 1)() as SavedStateHandle
        // Repeated calls while the entry is alive return the same handle.
        assertSame(handle, NavigationAction(entry, 1)())
        entry.state.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        assertThrows(IllegalStateException::class.java) { NavigationAction(entry, 1)() }
    }

    @Test
    fun storyReloadsNavRefreshesAndFunctionRuns() {
        val story = launch<StoryFragment>().screen
        // Branch 2 reloads the story, bringing the view model's load count to 2, one above the
        // count from launch.
        NavigationAction(story, 2)()
        assertEquals(2, story.viewModel().loads.value)

        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        // Branch 3 on NavActivity refreshes its nav view model once.
        NavigationAction(activity, 3)()
        assertEquals(1, activity.navVm().refreshes.value)

        var runs = 0
        // Branch 4 runs a plain function receiver exactly once.
        NavigationAction({ runs++ }, 4)()
        assertEquals(1, runs)
    }
}
