package app.databinding

import android.graphics.Bitmap
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.R
import com.bravevan.domain.model.newStory.StoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StoryFullContentBindingTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val component = object : j2.b {}
    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun showsAvatarTextAndCountOfEachStoryAndClearsThemForNull() {
        val png = File.createTempFile("avatar", ".png")
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val binding = StoryFullContentBinding(component, inflate(R.layout.story_full_row))

        binding.setStory(StoryItem("1").apply { text = "Rates rise"; count = "3 comments"; avatarUrl = png.toURI().toString() })
        binding.executePendingBindings()
        assertEquals("Rates rise", binding.mSubtitle.text.toString())
        assertEquals("3 comments", binding.mCount.text.toString())
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (binding.mAvatar.drawable != null) break
            Thread.sleep(10)
        }
        assertNotNull(binding.mAvatar.drawable)

        binding.setStory(StoryItem("2").apply { text = "Storm ahead"; count = "1 comment" })
        binding.executePendingBindings()
        assertEquals("Storm ahead", binding.mSubtitle.text.toString())
        assertEquals("1 comment", binding.mCount.text.toString())
        assertNull(binding.mAvatar.drawable)

        binding.setStory(null)
        binding.executePendingBindings()
        assertEquals("", binding.mSubtitle.text.toString())
        assertEquals("", binding.mCount.text.toString())
        assertFalse(binding.B())
    }

    @Test
    fun headerTitleAndTextBindingsShowTheStoryAndClearForNull() {
        val header = StoryHeaderBinding(component, inflate(R.layout.story_header_row))
        val title = StoryTitleBinding(component, inflate(R.layout.story_title_row))
        val textRoot = inflate(R.layout.story_text_row)
        val text = StoryTextImplBinding(component, textRoot, textRoot.findViewById(R.id.story_text))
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
            assertEquals(expected[0], header.mTitle!!.text.toString())
            assertEquals(expected[0], title.mTitle.text.toString())
            assertEquals(expected[1], text.mTitle.text.toString())
        }
    }
}
