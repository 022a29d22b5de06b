/*
 * Base class for story list rows; a holder receives its story through bind each time its row is
 * shown or reused.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.domain.model.newStory.StoryItem

/** A row of a story list; StoryAdapter hands each row its story. */
abstract class BaseStoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(story: StoryItem)
}
