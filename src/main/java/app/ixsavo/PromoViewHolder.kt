/*
 * Binds a promo label row, titled with the short title or else the full title, and routes taps
 * through PromoClickListener with this holder and story.
 */
package app.ixsavo

import com.bravevan.domain.model.newStory.StoryItem
import app.databinding.StoryLabelBinding
import recycler.BaseStoryViewHolder

class PromoViewHolder(
        val binding: StoryLabelBinding,
        val openArticle: (StoryItem) -> Unit,
        val openPromo: (String) -> Unit
) : BaseStoryViewHolder(binding.root) {

    override fun bind(story: StoryItem) {
        binding.executePendingBindings()

        binding.mTitle.text = story.shortTitle ?: story.title

        itemView.setOnClickListener(PromoClickListener(this, story))
    }
}
