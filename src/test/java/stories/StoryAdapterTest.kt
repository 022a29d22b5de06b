/*
 * Drives the story list adapter inside a RecyclerView. Each test submits stories of different
 * types, lays the list out at a fixed size and inspects the view holder made for each position.
 * The holder class follows the story type. Taps reach the opened list through the adapter's
 * callback, while promo links start an activity instead. The show helper clears the list before
 * each submission, so positions always map to the stories just given.
 */
package stories

import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.view.ContextThemeWrapper
import android.view.View.GONE
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.R
import app.ixsavo.*
import app.textOverlaps
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.newStory.StoryTag
import com.bravevan.domain.model.ui.stories.StoryItemType
import com.bravevan.domain.model.ui.stories.StoryItemType.*
import features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoryAdapterTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Item layouts inflate through this Material light theme.
     */
    private val context = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val opened = mutableListOf<StoryItem>()
    /**
     * The open callback appends each story to opened, which the tap tests compare in order.
     */
    private val adapter = StoryAdapter(tracking.Analytics(), "", { opened += it }, null, CoroutineScope(Job()))
    private val list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }

    /**
     * Stories take an id, an optional title and a type; every other field is set per test.
     */
    private fun story(id: String, type: StoryItemType, title: String? = null) = StoryItem(id, title, type)
    private fun TextView.str() = text.toString()
    private fun show(vararg stories: StoryItem): List<RecyclerView.ViewHolder?> {
        adapter.submitList(null) // a list submitted after none is shown at once, with no background diff
        // Calling show with no stories leaves the list empty, which the tap test uses to remove
        // every row.
        if (stories.isNotEmpty()) adapter.submitList(stories.toList())
        // An exact 1080 by 20000 pixel size is tall enough that every submitted row is laid out,
        // so each position finds a holder. The mode bits sit above the size bits, so or combines
        // them.
        list.measure(1080 or EXACTLY, 20000 or EXACTLY)
        list.layout(0, 0, 1080, 20000)
        // A position with no laid-out holder gives null.
        return stories.indices.map { list.findViewHolderForAdapterPosition(it) }
    }

    @Test
    fun eachRowShowsItsStory() {
        // SECONDARY stories use DetailedStoryViewHolder. With a date and no tags or icon, the date
        // and row show and both panels hide.
        val secondary = story("2", SECONDARY).apply { date = "Mon 3"; byline = "Ann Lee"; tags = emptyList() }
        val rows = show(story("1", STANDARD, "Rates rise"), secondary,
            story("3", DETAILED).apply { iconUrl = "https://img.example/i.png"; date = "Tue" },
            story("4", CARD, "Long title").apply { shortTitle = "Short"; iconVisible = true },
            story("5", PROMO, "Promo title"), story("6", IMAGE).apply { text = "Photo caption" },
            story("7", SIMPLE, "Simple title"))
        assertEquals("Rates rise", (rows[0] as StandardStoryViewHolder).binding.mTitle.str())
        with((rows[1] as DetailedStoryViewHolder).binding) {
            assertEquals(listOf(VISIBLE, GONE, VISIBLE, GONE), listOf(mDate, mRightPanel, mRow, mLeftPanel).map { it.visibility })
            // The count line joins the byline and the display time with a middle dot.
            assertEquals(listOf("Mon 3", "Ann Lee · " + secondary.displayTime()), listOf(mDate.str(), mCount.str()))
        }
        with((rows[2] as DetailedStoryViewHolder).binding) {
            // With an icon url and no byline, the right panel shows, while the date and row hide
            // even though a date is set.
            assertEquals(listOf(GONE, VISIBLE, GONE), listOf(mDate, mRightPanel, mRow).map { it.visibility })
        }
        val card = (rows[3] as CardStoryViewHolder).binding
        // The card shows its short title over the long one, promo and simple rows show their
        // title, and the image row shows its text.
        assertEquals(listOf("Short", "Promo title", "Photo caption", "Simple title"), listOf(card.mTitle,
            (rows[4] as PromoViewHolder).binding.mTitle, (rows[5] as ImageStoryViewHolder).binding.mTitle,
            (rows[6] as SimpleStoryViewHolder).binding.mTitle).map { it.str() })
        assertEquals(VISIBLE, card.mIcon.root.visibility)
        // subList(1, 4) covers positions 1 to 3, which must have no overlapping text views.
        assertEquals(emptyList<String>(), rows.subList(1, 4).flatMap { textOverlaps(it!!.itemView as ViewGroup) })
        // A card whose iconVisible is left unset hides its icon.
        assertEquals(GONE, (show(story("8", CARD))[0] as CardStoryViewHolder).binding.mIcon.root.visibility)
    }

    @Test
    fun tapOpensArticleOrPromoLinkAndRemovedRowsDoNothing() {
        val standard = story("1", STANDARD, "A")
        // A blank promo link counts as none, so tapping this promo opens the story through the
        // callback.
        val promo = story("2", PROMO, "B").apply { promoLink = " " }
        val detailed = story("3", DETAILED)
        val rows = show(standard, promo, detailed, story("4", CARD).apply { promoLink = "https://promo.example/x" })
        rows[0]!!.itemView.performClick()
        rows[1]!!.itemView.performClick()
        (rows[2] as DetailedStoryViewHolder).binding.mIcon.performClick()
        rows[3]!!.itemView.performClick()
        assertEquals(listOf(standard, promo, detailed), opened)
        // The card's promo link starts an activity whose data is that link, and the card never
        // reaches the callback.
        assertEquals(Uri.parse("https://promo.example/x"), shadowOf(app).nextStartedActivity.data)

        // Emptying the list leaves the old holders unbound, so their taps must neither add to
        // opened nor start an activity.
        show()
        rows[0]!!.itemView.performClick()
        rows[3]!!.itemView.performClick()
        assertEquals(3, opened.size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun tagRowsShowEachTagWithLinkedDescriptionAndHideWhenEmptyOrOff() {
        val tagged = story("1", TAGS)
        // The first tag's description contains a web address; the second tag has no description.
        tagged.tags = listOf(StoryTag("Economy", "More at https://news.example/economy", tagged), StoryTag("Rates", null, tagged))
        val detailed = story("2", DETAILED).apply { tags = listOf(StoryTag("World", "Map", this)) }
        val rows = show(tagged, detailed, story("3", TAGS).apply { tags = emptyList() })
        val container = (rows[0] as TagsStoryViewHolder).binding.tagsContainer
        assertEquals(2, container.childCount)
        val title = container.getChildAt(0).findViewById<TextView>(R.id.title)
        val description = container.getChildAt(0).findViewById<TextView>(R.id.description)
        assertEquals("Economy", title.str())
        // The address inside the description becomes a single URLSpan, read from the laid-out
        // text.
        val links = (description.layout.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals("https://news.example/economy", links.single().url)
        title.performClick()
        // Tapping a tag's title or description opens the story owning the tag, so tagged is added
        // twice.
        description.performClick()
        val leftPanel = (rows[1] as DetailedStoryViewHolder).binding.mLeftPanel
        assertEquals(VISIBLE, leftPanel.visibility)
        // Detailed rows list their tags in the left panel, and tapping a description there opens
        // the detailed story.
        leftPanel.getChildAt(0).findViewById<TextView>(R.id.detailed_description).performClick()
        assertEquals(listOf(tagged, tagged, detailed), opened)
        // A tags row with an empty tag list hides its container.
        assertEquals(GONE, (rows[2] as TagsStoryViewHolder).binding.tagsContainer.visibility)

        // FeatureFlags.tagsEnabled is shared state, so the finally block sets it back. While it is
        // off, a tags row hides even when it has tags.
        FeatureFlags.tagsEnabled = false
        try {
            val off = show(story("4", TAGS).apply { tags = tagged.tags })[0] as TagsStoryViewHolder
            assertEquals(GONE, off.binding.tagsContainer.visibility)
        } finally {
            FeatureFlags.tagsEnabled = true
        }
    }
}
