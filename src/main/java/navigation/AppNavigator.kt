/*
 * Packs the story ids, the index to open at and the source into a Bundle, then sends the
 * fragment's NavController to articles_dest; the index points into articleIds, so it is 0 when
 * there is a single id.
 */
package navigation

import android.os.Bundle
import com.bravevan.myapplication.R
import navutil.Navigator

object AppNavigator {
    /** Opens the article pager over the given stories, at the given index. */
    @JvmStatic
    fun openArticles(navigator: Navigator, articleIds: Array<String>, index: Int, source: String) {
        val args = Bundle()
        args.putStringArray("articleIds", articleIds)
        args.putInt("index", index)
        args.putString("source", source)
        navigator.router().navController.navigate(R.id.articles_dest, args)
    }
}
