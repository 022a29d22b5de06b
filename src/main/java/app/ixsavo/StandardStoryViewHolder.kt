/*
 * Binds a story into the standard row, sets the title from the story's titleText before flushing
 * the bindings, and routes taps to StandardClickListener.
 */
package app.ixsavo

import com.bravevan.domain.model.newStory.StoryItem
import app.databinding.StoryBindingBase
import recycler.BaseStoryViewHolder

class StandardStoryViewHolder(
    val binding: StoryBindingBase,
    val openArticle: (StoryItem) -> Unit
) : BaseStoryViewHolder(binding.root) {

    override fun bind(story: StoryItem) {
        binding.story = story

        binding.mTitle.text = story.titleText()

        binding.executePendingBindings()

        itemView.setOnClickListener(StandardClickListener(this, story))
    }
}
