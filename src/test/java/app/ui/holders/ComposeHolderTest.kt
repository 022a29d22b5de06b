/*
 * Checks that the compose-backed row holder shows the stored preference entries, whatever list
 * item it is bound to. The test writes two values into the activity's default shared preferences
 * file and inflates the compose row. It then binds each item and lets the main looper run so
 * composition happens. Finally it walks the unmerged semantics tree to collect every text in
 * order.
 */
package app.ui.holders

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import composables.ComposeRowBinding
import items.TextActionItem
import items.WebLinkItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import prefs.Preferences
import tracking.Analytics

@RunWith(RobolectricTestRunner::class)
class ComposeHolderTest {
    /**
     * Collects texts depth-first: a node's own Text entries come before its children's, so the
     * result follows tree order. A node without text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun composeRowShowsThePreferencesContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // commit writes synchronously, so the Preferences object built below already sees theme
        // and alerts.
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit()
            .putString("theme", "dark").putBoolean("alerts", true).commit()
        val root = LayoutInflater.from(activity).inflate(R.layout.compose_row, null) as ComposeView
        activity.setContentView(root)
        val holder = ComposeHolder(ComposeRowBinding(root, root), Preferences(activity), Analytics())
        for (item in listOf(TextActionItem("x"), WebLinkItem("y"))) {
            holder.bind(item)
            // Without idling, the composition triggered by bind has not run, and the tree would
            // still show the previous state.
            ShadowLooper.idleMainLooper()
            val semantics = (root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            // The same two lines are expected after both item kinds, with alerts before theme
            // although theme was written first. So the shown text depends on the stored
            // preferences, not on the bound item.
            assertEquals(listOf("alerts: true", "theme: dark"), texts(semantics))
        }
    }
}
