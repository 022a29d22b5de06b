/*
 * Handles four kinds of value coming from fragments: text typed on the debug screen, a list of
 * interest stories, a settings tap, and a selected feed story. Unlike the other handlers here, the
 * target must be a Fragment and kind comes first in the constructor. The feed branch builds the
 * list of article ids to page through and the selected position, then opens the article screen
 * through AppNavigator.
 */
package app.ui.callbacks

import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.interest.InterestFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navutil.FragmentNavigation
import routing.Routes

class FragmentValueHandler(
    @JvmField val kind: Int,
    @JvmField val target: Fragment,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val urlString = value as String
                val debugFragment = target as DebugFragment
                // The dialog is shown before the check. For text that is not a URL, ComposeHandler
                // kind 0 dismisses it and shows the toast.
                debugFragment.loadingDialog.show()
                val debugVM = debugFragment.vm()
                // Only text that matches Patterns.WEB_URL starts a load, run on the IO dispatcher
                // in the view model's scope. Other text dismisses the dialog and asks for the link
                // to be checked.
                val isUrl = Patterns.WEB_URL.matcher(urlString).matches()
                if (isUrl) {
                    debugVM.viewModelScope.launch(Dispatchers.IO) {
                        debugVM.loadUrl(urlString)
                    }
                } else {
                    ComposeHandler(debugFragment, 0).invoke(Unit)
                }
                Unit
            }
            1 -> {
                val interestItems = value as List<StoryItem>?
                val interestFragment = target as InterestFragment
                // A null list is passed to submitList as is.
                interestFragment.adapter.submitList(interestItems)
                // The loading and error views are hidden with INVISIBLE, so they keep their layout
                // space.
                interestFragment.binding.content.setVisibility(View.VISIBLE)
                interestFragment.binding.loadingView.setVisibility(View.INVISIBLE)
                interestFragment.binding.errorView.setVisibility(View.INVISIBLE)
                Unit
            }
            2 -> {
                value as Unit
                val settingsFragment = target as SettingsFragment
                Routes.navigateTo(
                    R.id.saved_stories_dest,
                    FragmentNavigation.navigator(settingsFragment).router(),
                )
                Unit
            }
            else -> {
                val storyItem = value as StoryItem
                val feedsFragment = target as FeedsFragment
                // Items of the four ad types are removed first, so they never appear among the
                // paged articles.
                var stories = feedsFragment.adapter.currentList
                    .filter {
                        val type = it.type
                        type != StoryItemType.AD && type != StoryItemType.PUBMATIC &&
                            type != StoryItemType.NIMBUS && type != StoryItemType.NATIVO
                    }
                val hasFullAccess = feedsFragment.userService.hasFullAccess()
                val selectedId = storyItem.id
                if (!hasFullAccess) {
                    // Without full access only open stories are paged, plus the selected one.
                    stories = stories.filter { !it.premium && !it.isLocked() || it.id == selectedId }
                }
                val navigator = FragmentNavigation.navigator(feedsFragment)
                val articleIds = stories.map { it.id }.toTypedArray()
                // The index is taken after both filters. For [S1, S2 premium, S3, S4 premium]
                // without full access and S2 selected, the list becomes [S1, S2, S3] and the index
                // is 1. The selected item must survive the ad filter, otherwise first throws
                // NoSuchElementException.
                val selectedIndex = stories.withIndex().first { it.value.id == selectedId }.index
                AppNavigator.openArticles(navigator, articleIds, selectedIndex, "undefined")
                Unit
            }
        }
    }
}
