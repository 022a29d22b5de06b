/*
 * Renders the AnimatedDialog composable inside a real ComponentActivity and inspects it through
 * the compose rule's semantics tree. The first test drives one dialog through showing, a close
 * click and hiding, with a Compose state variable that controls its visibility. The second test
 * checks that the dialog uses the dark color scheme under a night qualifier. Both tests read the
 * scrollable node's background modifier through inspector info, which is why
 * isDebugInspectorInfoEnabled is turned on before any content is set.
 */
package app.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.R
import app.theme.DarkColorScheme
import app.theme.LightColorScheme
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Draws the activity's window into target/<name>.png, to be looked at by eye. */
internal fun savePng(activity: Activity, name: String) {
    // Uses the decor view's current size, so the activity must already be laid out; a zero width
    // or height makes createBitmap throw.
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory, and the target directory must already exist
    // or opening the stream fails.
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1100dp")
class DialogComposablesTest {
    /**
     * An empty rule launches no activity of its own: each test builds its own activity, and the
     * rule only finds and drives nodes in it.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun closeDialogShowsItsContentOnlyWhileVisibleAndCloseIconCallsOnClose() {
        // This must be set before setContent so that modifiers record their inspector values;
        // background() reads those values.
        isDebugInspectorInfoEnabled = true
        var closed = 0
        // Because this is Compose state, assigning false later recomposes AnimatedDialog with the
        // dialog hidden.
        var visible by mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AnimatedDialog(visible) { closed++ } }

        for (id in listOf(R.string.closing_dialog_header_text, R.string.closing_dialog_paragraph_1,
                R.string.closing_dialog_paragraph_2, R.string.closing_dialog_paragraph_3, R.string.closing_dialog_paragraph_4)) {
            compose.onNodeWithText(activity.getString(id)).assertExists()
        }
        // A substring match, so any text that contains this phrase satisfies the check.
        compose.onNodeWithText("Scroll to see available topics", substring = true).assertExists()
        // Searched in the unmerged tree, where each child keeps its own content description
        // instead of having it folded into a merged parent.
        compose.onNodeWithContentDescription(activity.getString(R.string.plus_icon_description), useUnmergedTree = true).assertExists()
        compose.onNodeWithContentDescription(activity.getString(R.string.minus_icon_description), useUnmergedTree = true).assertExists()
        assertEquals(LightColorScheme.surface, background())
        savePng(activity, "close_dialog")

        assertEquals(0, closed)
        // onNode requires exactly one matching node, so the close icon must be the dialog's only
        // clickable element; one click must run onClose exactly once.
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, closed)
        // runOnIdle sets the state once composition is idle, and after that the header text must
        // no longer exist.
        compose.runOnIdle { visible = false }
        compose.onNodeWithText(activity.getString(R.string.closing_dialog_header_text)).assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "+night")
    fun closeDialogTakesTheDarkSchemeWhenTheSystemIsDark() {
        isDebugInspectorInfoEnabled = true
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AnimatedDialog(true) {} }
        // The class's h1100dp qualifier and this method's +night qualifier combine, so the system
        // is dark and the dialog must draw on DarkColorScheme.surface.
        assertEquals(DarkColorScheme.surface, background())
    }

    /**
     * Takes the single scrollable node, walks its modifiers, keeps those that expose inspector
     * info and returns the valueOverride of the first one named background; first() throws if
     * there is none.
     */
    private fun background(): Any? = compose.onNode(hasScrollAction()).fetchSemanticsNode().layoutInfo
        .getModifierInfo().map { it.modifier }.filterIsInstance<InspectableValue>()
        .first { it.nameFallback == "background" }.valueOverride
}
