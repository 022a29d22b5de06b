/*
 * Binds a story into the detailed row layout. Data binding receives the story first. The code then
 * sets the panel, date, count-line and row visibility, and finally rebuilds one inflated tag row
 * per tag inside the left panel. The left panel also serves as the tag container, so it is made
 * visible first and may be hidden again at the tag step. Existing tag rows are removed before new
 * ones are added, because RecyclerView reuses holders for other stories.
 */
package app.ixsavo

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.R
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.ui.stories.StoryItemType
import app.databinding.StoryFullBinding
import features.FeatureFlags
import recycler.BaseStoryViewHolder
import textformat.LinkTransformationMethod
import theme.ThemeUtils

class DetailedStoryViewHolder(
    val binding: StoryFullBinding,
    val openArticle: (StoryItem) -> Unit
) : BaseStoryViewHolder(binding.root) {

    override fun bind(story: StoryItem) {
        binding.story = story

        binding.mLeftPanel.visibility = View.VISIBLE
        // The icon panel and the date are exclusive: with an icon the date stays hidden, and
        // without one the date shows only when it is non-blank.
        if (story.iconVisible || story.hasIcon()) {
            binding.mRightPanel.visibility = View.VISIBLE
            binding.mDate.visibility = View.GONE
        } else {
            binding.mRightPanel.visibility = View.GONE
            if (!story.date.isNullOrBlank()) {
                binding.mDate.visibility = View.VISIBLE
                binding.mDate.text = story.date
            } else binding.mDate.visibility = View.GONE
        }

        binding.executePendingBindings()

        val view = binding.root
        // The count line formats the byline and display time into the detailed_view_row_right
        // string resource.
        binding.mCount.text =
            view.context.getString(R.string.detailed_view_row_right, story.byline, story.displayTime())

        if (story.type == StoryItemType.SECONDARY) {
            binding.mRow.visibility = View.VISIBLE
        } else binding.mRow.visibility = View.GONE

        binding.mIcon.setOnClickListener(DetailedClickListener(this, story))

        val tagsContainer = binding.mLeftPanel
        val tags = story.tags
        // Only an empty list hides the container; a missing list leaves it shown without rows
        if (tags?.isEmpty() == true || !FeatureFlags.areTagsEnabled()) {
            tagsContainer.visibility = View.GONE
            return
        }
        tagsContainer.visibility = View.VISIBLE
        tagsContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(view.context)
        // Each row is inflated with a null parent, so the layout params of its root are not
        // applied before addView.
        tags?.forEach { model ->
            val tagView = layoutInflater.inflate(R.layout.detailed_tag_row, null)
            val tvDesc = tagView.findViewById<TextView>(R.id.detailed_description)
            tvDesc.transformationMethod = LinkTransformationMethod()
            tvDesc.movementMethod = LinkMovementMethod.getInstance()
            tvDesc.text = model.descriptionText(tvDesc.context)
            tvDesc.setLinkTextColor(
                ThemeUtils.linkColor(view.context)
            )
            tvDesc.setOnClickListener(DetailedTagClickListener(model, this))
            // Resolves the theme's selectableItemBackground so each description shows the standard
            // pressed state.
            val outValue = TypedValue()
            view.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            tvDesc.setBackgroundResource(outValue.resourceId)
            tagsContainer.addView(tagView)
        }
    }
}
