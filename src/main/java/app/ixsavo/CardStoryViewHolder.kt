/*
 * Binds a story into a card row. The icon shows when the story asks for one or has one, and taps
 * are routed through ArticleClickListener.
 */
package app.ixsavo

import android.view.View
import com.bravevan.domain.model.newStory.StoryItem
import databinding.StoryCardBinding
import recycler.BaseStoryViewHolder

class CardStoryViewHolder(
    val binding: StoryCardBinding,
    val openArticle: (StoryItem) -> Unit,
    val openPromo: (String) -> Unit
) : BaseStoryViewHolder(binding.root) {

    override fun bind(story: StoryItem) {
        binding.executePendingBindings()

        if (story.iconVisible || story.hasIcon()) {
            binding.mIcon.root.visibility = View.VISIBLE
        } else binding.mIcon.root.visibility = View.GONE

        // A null short title falls back to the full title.
        binding.mTitle.text = story.shortTitle ?: story.title

        itemView.setOnClickListener(ArticleClickListener(this, story))
    }
}
