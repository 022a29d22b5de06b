package stories

import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.R
import app.ixsavo.CardStoryViewHolder
import app.ixsavo.DetailedStoryViewHolder
import app.ixsavo.ImageStoryViewHolder
import app.ixsavo.PromoViewHolder
import app.ixsavo.SimpleStoryViewHolder
import app.ixsavo.StandardStoryViewHolder
import app.ixsavo.TagsStoryViewHolder
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.newStory.StoryTag
import com.bravevan.domain.model.ui.stories.StoryItemType
import features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoryAdapterTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val context = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val opened = mutableListOf<StoryItem>()
    private val adapter = StoryAdapter(tracking.Analytics(), "", { opened += it }, null, CoroutineScope(Job()))
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@StoryAdapterTest.adapter }

    private fun story(id: String, type: StoryItemType, title: String? = null) = StoryItem(id, title, type)
    private fun show(vararg stories: StoryItem): List<Any?> {
        // A list submitted after none is shown at once (no background diff).
        adapter.submitList(null)
        if (stories.isNotEmpty()) adapter.submitList(stories.toList())
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return stories.indices.map { list.findViewHolderForAdapterPosition(it) }
    }

    @Test
    fun eachRowShowsItsStory() {
        val secondary = story("2", StoryItemType.SECONDARY).apply { date = "Mon 3"; byline = "Ann Lee"; tags = emptyList() }
        val rows = show(
            story("1", StoryItemType.STANDARD, "Rates rise"), secondary,
            story("3", StoryItemType.DETAILED).apply { iconUrl = "https://img.example/i.png"; date = "Tue" },
            story("4", StoryItemType.CARD, "Long title").apply { shortTitle = "Short"; iconVisible = true },
            story("5", StoryItemType.PROMO, "Promo title"),
            story("6", StoryItemType.IMAGE).apply { text = "Photo caption" },
            story("7", StoryItemType.SIMPLE, "Simple title"))
        assertEquals("Rates rise", (rows[0] as StandardStoryViewHolder).binding.mTitle.text.toString())
        with((rows[1] as DetailedStoryViewHolder).binding) {
            assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
                listOf(mDate, mRightPanel, mRow, mLeftPanel).map { it.visibility })
            assertEquals("Mon 3", mDate.text.toString())
            assertEquals("Ann Lee · " + secondary.displayTime(), mCount.text.toString())
        }
        with((rows[2] as DetailedStoryViewHolder).binding) {
            assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(mDate, mRightPanel, mRow).map { it.visibility })
        }
        with((rows[3] as CardStoryViewHolder).binding) {
            assertEquals("Short", mTitle.text.toString())
            assertEquals(View.VISIBLE, mIcon.root.visibility)
        }
        assertEquals("Promo title", (rows[4] as PromoViewHolder).binding.mTitle.text.toString())
        assertEquals("Photo caption", (rows[5] as ImageStoryViewHolder).binding.mTitle.text.toString())
        assertEquals("Simple title", (rows[6] as SimpleStoryViewHolder).binding.mTitle.text.toString())
        val plainCard = show(story("8", StoryItemType.CARD, "Only title"))[0] as CardStoryViewHolder
        assertEquals("Only title", plainCard.binding.mTitle.text.toString())
        assertEquals(View.GONE, plainCard.binding.mIcon.root.visibility)
    }

    @Test
    fun tapOpensArticleOrPromoLinkAndRemovedRowsDoNothing() {
        val standard = story("1", StoryItemType.STANDARD, "A")
        val promo = story("2", StoryItemType.PROMO, "B").apply { promoLink = " " }
        val detailed = story("3", StoryItemType.DETAILED)
        val rows = show(standard, promo, detailed, story("4", StoryItemType.CARD).apply { promoLink = "https://promo.example/x" })
        rows.take(2).forEach { (it as RecyclerView.ViewHolder).itemView.performClick() }
        (rows[2] as DetailedStoryViewHolder).binding.mIcon.performClick()
        assertEquals(listOf(standard, promo, detailed), opened)
        (rows[3] as CardStoryViewHolder).itemView.performClick()
        assertEquals(Uri.parse("https://promo.example/x"), shadowOf(app).nextStartedActivity.data)
        assertEquals(3, opened.size)

        show()
        (rows[0] as StandardStoryViewHolder).itemView.performClick()
        (rows[3] as CardStoryViewHolder).itemView.performClick()
        assertEquals(3, opened.size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun tagRowsShowEachTagWithLinkedDescriptionAndHideWhenEmptyOrOff() {
        val withTags = story("1", StoryItemType.TAGS)
        withTags.tags = listOf(StoryTag("Economy", "More at https://news.example/economy", withTags), StoryTag("Rates", null, withTags))
        val detailed = story("2", StoryItemType.DETAILED)
        detailed.tags = listOf(StoryTag("World", "Map", detailed))
        val rows = show(withTags, detailed, story("3", StoryItemType.TAGS).apply { tags = emptyList() })
        val container = (rows[0] as TagsStoryViewHolder).binding.tagsContainer
        assertEquals(2, container.childCount)
        val title = container.getChildAt(0).findViewById<TextView>(R.id.title)
        val description = container.getChildAt(0).findViewById<TextView>(R.id.description)
        assertEquals("Economy", title.text.toString())
        val links = (description.layout.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals("https://news.example/economy", links.single().url)
        assertEquals("No description", container.getChildAt(1).findViewById<TextView>(R.id.description).text.toString())
        title.performClick()
        description.performClick()
        val leftPanel = (rows[1] as DetailedStoryViewHolder).binding.mLeftPanel
        assertEquals(View.VISIBLE, leftPanel.visibility)
        leftPanel.getChildAt(0).findViewById<TextView>(R.id.detailed_description).performClick()
        assertEquals(listOf(withTags, withTags, detailed), opened)
        assertEquals(View.GONE, (rows[2] as TagsStoryViewHolder).binding.tagsContainer.visibility)

        FeatureFlags.tagsEnabled = false
        try {
            val off = show(story("4", StoryItemType.TAGS).apply { tags = withTags.tags })[0] as TagsStoryViewHolder
            assertEquals(View.GONE, off.binding.tagsContainer.visibility)
        } finally {
            FeatureFlags.tagsEnabled = true
        }
    }
}
