/*
 * Binds a story into the image row through data binding, flushes the bindings at once, and routes
 * taps to ImageClickListener with this holder and story.
 */
package app.ixsavo

import com.bravevan.domain.model.newStory.StoryItem
import app.databinding.StoryTextBinding
import recycler.BaseStoryViewHolder

class ImageStoryViewHolder(
        val binding: StoryTextBinding,
        val openArticle: (StoryItem) -> Unit
) : BaseStoryViewHolder(binding.root) {

    override fun bind(story: StoryItem) {
        binding.story = story

        binding.executePendingBindings()

        itemView.setOnClickListener(ImageClickListener(this, story))
    }
}
