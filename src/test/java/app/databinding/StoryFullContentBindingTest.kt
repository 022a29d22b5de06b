/*
 * Checks the data-binding classes for story rows against layouts inflated under a Material light
 * theme in Robolectric. Each test wraps an inflated root in a binding with an empty
 * DataBindingComponent, calls setStory and then executePendingBindings, and reads the bound views
 * back. The same binding is reused for every case, and the last case is always a null story, which
 * must blank every field.
 */
package app.databinding

import android.graphics.Bitmap
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.R
import com.bravevan.domain.model.newStory.StoryItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, for the overlap check
class StoryFullContentBindingTest {
    /**
     * Every row is inflated through this themed wrapper, so style attributes in the layouts
     * resolve against the Material Components light theme.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    /**
     * An anonymous DataBindingComponent that adds no members of its own; every binding constructor
     * below receives it.
     */
    private val component = object : androidx.databinding.DataBindingComponent {}
    /**
     * Inflating with a null parent means the root gets no layout params from a container.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun showsAvatarTextAndCountOfEachStoryAndClearsThemForNull() {
        // Writes a real 4x4 PNG to a temp file, so the first story has a readable file URI for its
        // avatar; the other two cases have no avatar at all.
        val png = File.createTempFile("avatar", ".png")
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val binding = StoryFullContentBinding(component, inflate(R.layout.story_full_row))
        val cases = listOf(
            StoryItem("1").apply { text = "Rates rise"; count = "3 comments"; avatarUrl = png.toURI().toString() },
            StoryItem("2").apply { text = "Storm ahead"; count = "1 comment" }, null)
        // The cases must run in this order because the binding is reused: story 2 and null also
        // prove that values left by the story before them are replaced or cleared.
        for (story in cases) {
            binding.setStory(story)
            binding.executePendingBindings()
            // With the elvis fallback, a null story expects both the subtitle and the count to
            // read as empty text.
            assertEquals(listOf(story?.text ?: "", story?.count ?: ""), listOf(binding.mSubtitle, binding.mCount).map { it.text.toString() })
            // Polls up to 200 rounds, draining the main looper and sleeping about 10 ms each
            // round, and stops as soon as a drawable appears or when no avatar is expected.
            for (i in 0 until 200) { // the image loads off the main thread
                shadowOf(Looper.getMainLooper()).idle()
                if (binding.mAvatar.drawable != null || story?.avatarUrl == null) break
                Thread.sleep(10)
            }
            // Only the story with an avatarUrl may end with a drawable, so a stale image left from
            // story 1 would fail for story 2 or for null.
            assertEquals(story?.avatarUrl != null, binding.mAvatar.drawable != null)
            // The overlap check over the row's view tree must come back as an empty list for each
            // case, whether the text is set or blank.
            assertEquals(emptyList<String>(), app.textOverlaps(binding.root as android.view.ViewGroup))
        }
        // After the last case has been executed, nothing may still be pending on the binding.
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun headerTitleAndTextBindingsShowTheStoryAndClearForNull() {
        val header = StoryHeaderBinding(component, inflate(R.layout.story_header_row))
        val title = StoryTitleBinding(component, inflate(R.layout.story_title_row))
        val textRoot = inflate(R.layout.story_text_row)
        // The text binding takes the story_text view as an extra constructor argument, found in
        // the same inflated root.
        val text = StoryTextImplBinding(component, textRoot, textRoot.findViewById(R.id.story_text))
        // Each case pairs a story with its expected title and text: a blank title " " must show as
        // "Untitled", and a null story clears both to empty.
        val cases = listOf(
            StoryItem("1", "Budget passes").apply { this.text = "Vote at noon" } to listOf("Budget passes", "Vote at noon"),
            StoryItem("2", " ").apply { this.text = "No headline" } to listOf("Untitled", "No headline"),
            null to listOf("", ""),
        )
        for ((story, expected) in cases) {
            header.setStory(story)
            title.setStory(story)
            text.setStory(story)
            listOf(header, title, text).forEach { it.executePendingBindings() }
            // The header and title bindings both show the title, so expected[0] is checked twice
            // and expected[1] only on the text binding.
            assertEquals(listOf(expected[0], expected[0], expected[1]),
                listOf(header.mTitle!!, title.mTitle, text.mTitle).map { it.text.toString() })
        }
    }
}
