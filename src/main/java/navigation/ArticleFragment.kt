/*
 * Lets an article open links through an ACTION_VIEW intent and close through the activity's back
 * dispatcher, so any registered back callbacks run before the default back behaviour.
 */
package navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class ArticleFragment : Fragment() {
    /** Opens a link of the article in the app that handles it. */
    fun handleLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** Closes the article as the back button does. */
    fun handleClose() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
