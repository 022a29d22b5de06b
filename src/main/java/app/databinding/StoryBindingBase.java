/*
 * Abstract story-row binding: the subclass supplies the root, subtitle and title views and
 * implements setStory. getStory only reads mStory, which stays null until something assigns it.
 */
package app.databinding;

import com.bravevan.domain.model.newStory.StoryItem;

/**
 * Holds the title and subtitle views and the current story. StoryTitleBinding shows the story's
 * resolved title in mTitle.
 */
public abstract class StoryBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;

    @androidx.annotation.Nullable
    public StoryItem mStory;

    public StoryBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.TextView Subtitle
        , android.widget.TextView Title
        ) {
        super(_bindingComponent, _root, 0);
        this.mSubtitle = Subtitle;
        this.mTitle = Title;
    }

    @androidx.annotation.Nullable
    public StoryItem getStory() {
        return mStory;
    }

    /**
     * Null is an accepted argument; what it shows is left to the implementing subclass.
     */
    public abstract void setStory(@androidx.annotation.Nullable StoryItem story);

}
