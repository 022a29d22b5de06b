/*
 * Routes a card tap: a non-blank promo link opens the promo, otherwise the story opens as an
 * article.
 */
package app.ixsavo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.domain.model.newStory.StoryItem

class ArticleClickListener(val holder: CardStoryViewHolder, val story: StoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored while the holder is detached from its adapter.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val link = story.promoLink
            if (!link.isNullOrBlank()) {
                holder.openPromo(link)
            } else holder.openArticle(story)
        }
    }
}
