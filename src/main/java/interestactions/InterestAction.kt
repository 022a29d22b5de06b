/*
 * Serves as the interest screen's story click callback: it opens the article pager with only the
 * tapped story's id, at index 0, with source "undefined", and returns Unit.
 */
package interestactions

import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.myapplication.ui.interest.InterestFragment
import navigation.AppNavigator
import navutil.FragmentNavigation

/** kind 0: a tapped story of the interest screen opens in the article pager. */
class InterestAction(val fragment: InterestFragment, val kind: Int) : (StoryItem) -> Any? {
    override fun invoke(item: StoryItem): Any? {
        AppNavigator.openArticles(FragmentNavigation.navigator(fragment), arrayOf(item.id), 0, "undefined")
        return Unit
    }
}
