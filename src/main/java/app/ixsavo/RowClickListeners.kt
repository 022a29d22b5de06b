/*
 * Each listener here is an OpenStoryListener that hands one story to the holder's openArticle. The
 * tag variants hand over the story their tag belongs to. Subclasses only choose the holder type
 * and where the story comes from.
 */
package app.ixsavo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.newStory.StoryTag

/**
 * Opens its story as ArticleClickListener does, ignoring taps on a row that no longer has an
 * adapter position. The row listeners below are this one; a tag opens the story it belongs to.
 */
open class OpenStoryListener(
    private val holder: RecyclerView.ViewHolder,
    private val story: StoryItem,
    private val open: (StoryItem) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The adapter position serves only as a check that the row is still bound. The story
        // opened is the one captured when the listener was built, not the row's current item.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) open(story)
    }
}

class DetailedClickListener(holder: DetailedStoryViewHolder, story: StoryItem) :
    OpenStoryListener(holder, story, holder.openArticle)

/**
 * Takes its arguments as tag then holder, the reverse of TagClickListener.
 */
class DetailedTagClickListener(tag: StoryTag, holder: DetailedStoryViewHolder) :
    OpenStoryListener(holder, tag.story, holder.openArticle)

class ImageClickListener(holder: ImageStoryViewHolder, story: StoryItem) :
    OpenStoryListener(holder, story, holder.openArticle)

class SimpleClickListener(holder: SimpleStoryViewHolder, story: StoryItem) :
    OpenStoryListener(holder, story, holder.openArticle)

class StandardClickListener(holder: StandardStoryViewHolder, story: StoryItem) :
    OpenStoryListener(holder, story, holder.openArticle)

class TagClickListener(holder: TagsStoryViewHolder, tag: StoryTag) :
    OpenStoryListener(holder, tag.story, holder.openArticle)

class TagTitleClickListener(holder: TagsStoryViewHolder, tag: StoryTag) :
    OpenStoryListener(holder, tag.story, holder.openArticle)
