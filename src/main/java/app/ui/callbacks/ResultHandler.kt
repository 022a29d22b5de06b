/*
 * Handles seven callbacks chosen by kind. They show a debug error toast, share a story link, close
 * an article, open alerts from settings, and update a drawing layer from Compose state. Two
 * branches return values instead of Unit: kind 4 returns the target as an XmlSerializer, and the
 * last branch returns a namespace lookup.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.compose.runtime.State
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import layers.DrawingLayer
import navigation.ArticleFragment
import navutil.FragmentNavigation
import navutil.ShareHelper
import nl.adaptivity.xmlutil.SimpleNamespaceContext
import nl.adaptivity.xmlutil.XmlSerializer
import routes.DestinationRoute
import story.StoryFragment

class ResultHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as Unit
                val debugFragment = target as DebugFragment
                debugFragment.loadingDialog.dismiss()
                Toast.makeText(debugFragment.requireContext(), "Edit text is null", Toast.LENGTH_LONG).show()
                Unit
            }
            1 -> {
                value as Unit?
                val storyFragment = target as StoryFragment
                val context = storyFragment.requireContext()
                val link = storyFragment.viewModel().shareLink()
                val title = storyFragment.getString(R.string.story_share_title)
                // The link is read from the story view model at the moment of the call, and false
                // and an empty string are passed as the last two arguments.
                ShareHelper.share(context, link, title, false, "")
                Unit
            }
            2 -> {
                value as Unit
                (target as ArticleFragment).handleClose()
                Unit
            }
            3 -> {
                value as Unit
                val settingsFragment = target as SettingsFragment
                FragmentNavigation
                    .navigator(settingsFragment)
                    .router()
                    .navigate(DestinationRoute("ALERTS"))
                Unit
            }
            4 -> {
                // The list is only type-checked, and the result is the target itself, which may be
                // null.
                value as List<*>
                target as XmlSerializer<*>?
            }
            5 -> {
                val layer = value as DrawingLayer
                // The state's number is read at each call, so a state holding 0.5 passes 0.5f to
                // the layer.
                layer.update(((target as State<*>).value as Number).toFloat())
                Unit
            }
            else -> {
                // value must be an Int, and the result of getNamespaceURI is returned unchanged.
                val index = value as Int
                (target as SimpleNamespaceContext).getNamespaceURI(index)
            }
        }
    }
}
