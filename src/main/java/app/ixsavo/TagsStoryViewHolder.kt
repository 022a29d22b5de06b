/*
 * Builds one header-and-description row per story tag inside the tags container. The container is
 * hidden when the tag list is empty or when the feature flag turns tags off. Rows are cleared
 * before each rebuild, since a reused holder would otherwise keep the previous story's tags. Each
 * row's description renders tappable links, and the header and the description each get their own
 * click listener carrying this holder and the tag.
 */
package app.ixsavo

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.R
import com.bravevan.domain.model.newStory.StoryItem
import features.FeatureFlags
import layouts.TagsStoryBinding
import recycler.BaseStoryViewHolder
import textformat.LinkTransformationMethod

class TagsStoryViewHolder(
    val binding: TagsStoryBinding,
    val openArticle: (StoryItem) -> Unit
) : BaseStoryViewHolder(binding.root) {

    override fun bind(story: StoryItem) {
        val tags = story.tags
        // Only an empty list hides the container; a missing list leaves it shown without rows
        if (tags?.isEmpty() == true || !FeatureFlags.areTagsEnabled()) {
            binding.tagsContainer.visibility = View.GONE
            return
        }
        binding.tagsContainer.visibility = View.VISIBLE
        val container = binding.tagsContainer
        container.removeAllViews()
        val context = binding.root.context
        val layoutInflater = LayoutInflater.from(context)
        tags?.forEach { model ->
            val tagView = layoutInflater.inflate(R.layout.tag_row, null)
            val headerTv = tagView.findViewById<TextView>(R.id.title)
            val descTv = tagView.findViewById<TextView>(R.id.description)
            // The row id comes from the tag's hashCode, so equal tags get equal ids.
            tagView.id = model.hashCode()
            // Description
            descTv.transformationMethod = LinkTransformationMethod()
            descTv.movementMethod = LinkMovementMethod.getInstance()
            descTv.text = model.descriptionText(headerTv.context)
            headerTv.text = model.titleText()
            descTv.setOnClickListener(TagClickListener(this, model))
            headerTv.setOnClickListener(TagTitleClickListener(this, model))
            val outValue = TypedValue()
            // Resolves the theme's selectableItemBackground once per row and applies it to both
            // text views for pressed feedback.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            headerTv.setBackgroundResource(outValue.resourceId)
            descTv.setBackgroundResource(outValue.resourceId)
            container.addView(tagView)
        }
    }
}
