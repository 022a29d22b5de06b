package app.ixsavo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.newStory.StoryTag

// The row listeners open their story as ArticleClickListener does, ignoring taps on a row that no
// longer has an adapter position. A tag opens the story it belongs to.

class DetailedClickListener(val holder: DetailedStoryViewHolder, val story: StoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(story)
    }
}

class DetailedTagClickListener(val tag: StoryTag, val holder: DetailedStoryViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(tag.story)
    }
}

class ImageClickListener(val holder: ImageStoryViewHolder, val story: StoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(story)
    }
}

class SimpleClickListener(val holder: SimpleStoryViewHolder, val story: StoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(story)
    }
}

class StandardClickListener(val holder: StandardStoryViewHolder, val story: StoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(story)
    }
}

class TagClickListener(val holder: TagsStoryViewHolder, val tag: StoryTag) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(tag.story)
    }
}

class TagTitleClickListener(val holder: TagsStoryViewHolder, val tag: StoryTag) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.openArticle(tag.story)
    }
}
