/*
 * Shows a diffed list of stories and picks a row holder for each story type: the type's ordinal
 * becomes the view type, onCreateViewHolder turns it back into the type and inflates the matching
 * layout, and onBindViewHolder hands the story to the holder's bind. The ad types share one
 * holder, which hosts a view that the story brings along.
 */
package stories

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.R
import app.databinding.StoryBadgeBinding
import app.databinding.StoryFullContentBinding
import app.databinding.StoryTextImplBinding
import app.databinding.StoryTitleBinding
import app.ixsavo.CardStoryViewHolder
import app.ixsavo.DetailedStoryViewHolder
import app.ixsavo.ImageStoryViewHolder
import app.ixsavo.PromoViewHolder
import app.ixsavo.SimpleStoryViewHolder
import app.ixsavo.StandardStoryViewHolder
import app.ixsavo.TagsStoryViewHolder
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.ui.stories.StoryItemType
import databinding.StoryCardBinding
import databinding.StorySimpleBinding
import kotlinx.coroutines.CoroutineScope
import layouts.TagsStoryBinding
import recycler.BaseStoryViewHolder

/** The story list: each row gets the holder of its story's type. */
class StoryAdapter(
    val analytics: tracking.Analytics,
    val screenName: String,
    val onClick: (StoryItem) -> Any?,
    val adProvider: ads.AdProvider?,
    val scope: CoroutineScope,
) : ListAdapter<StoryItem, BaseStoryViewHolder>(StoryDiff) {

    /**
     * One empty component is shared by every binding the adapter creates.
     */
    private val component = object : androidx.databinding.DataBindingComponent {}

    /**
     * Uses the enum ordinal so that onCreateViewHolder can recover the type with
     * entries[viewType].
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStoryViewHolder {
        val context = parent.context
        fun row(layout: Int) = LayoutInflater.from(context).inflate(layout, parent, false)
        // Wraps onClick so that holders get a callback with no result; whatever onClick returns is
        // dropped.
        val openArticle: (StoryItem) -> Unit = { onClick(it) }
        // Opens a promo url in a viewer; the new-task flag lets startActivity work whatever kind
        // of context the parent holds.
        val openPromo: (String) -> Unit = {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return when (StoryItemType.entries[viewType]) {
            StoryItemType.STANDARD ->
                StandardStoryViewHolder(StoryTitleBinding(component, row(R.layout.story_title_row)), openArticle)
            // Both types use the same detailed holder and layout.
            StoryItemType.DETAILED, StoryItemType.SECONDARY ->
                DetailedStoryViewHolder(StoryFullContentBinding(component, row(R.layout.story_full_row)), openArticle)
            StoryItemType.CARD ->
                CardStoryViewHolder(StoryCardBinding(component, row(R.layout.story_card_row)), openArticle, openPromo)
            StoryItemType.PROMO ->
                PromoViewHolder(StoryBadgeBinding(component, row(R.layout.story_badge_row)), openArticle, openPromo)
            StoryItemType.IMAGE -> row(R.layout.story_text_row).let {
                // This binding also needs the story_text view, which is looked up in the row just
                // inflated.
                ImageStoryViewHolder(StoryTextImplBinding(component, it, it.findViewById(R.id.story_text)), openArticle)
            }
            StoryItemType.SIMPLE ->
                SimpleStoryViewHolder(StorySimpleBinding(component, row(R.layout.story_simple_row)), openArticle)
            StoryItemType.TAGS -> row(R.layout.tags_story_row).let {
                TagsStoryViewHolder(TagsStoryBinding(it, it.findViewById<LinearLayout>(R.id.tags_container)), openArticle)
            }
            // All ad types get a bare FrameLayout rather than an inflated layout.
            StoryItemType.AD, StoryItemType.PUBMATIC, StoryItemType.NIMBUS, StoryItemType.NATIVO ->
                EmbeddedViewHolder(FrameLayout(context))
        }
    }

    override fun onBindViewHolder(holder: BaseStoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /** An ad row: shows the view that its story brings along. */
    private class EmbeddedViewHolder(val frame: FrameLayout) : BaseStoryViewHolder(frame) {
        override fun bind(story: StoryItem) {
            // Clearing first keeps a recycled frame from still showing the previous story's view.
            frame.removeAllViews()
            // A story with no view leaves the frame empty.
            val view = story.view ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            // By now the view has been detached from any earlier parent, which addView needs,
            // since it throws an IllegalStateException for a child that still has one.
            frame.addView(view)
        }
    }

    private object StoryDiff : DiffUtil.ItemCallback<StoryItem>() {
        /**
         * Two rows are the same item when their ids match and unchanged when equals holds, so only
         * rows that changed are rebound.
         */
        override fun areItemsTheSame(oldItem: StoryItem, newItem: StoryItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StoryItem, newItem: StoryItem) = oldItem == newItem
    }
}
