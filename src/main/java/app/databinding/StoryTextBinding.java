/*
 * Abstract base that pairs one title view with the current story; subclasses implement setStory
 * and decide when the text is rewritten.
 */
package app.databinding;

import com.bravevan.domain.model.newStory.StoryItem;

public abstract class StoryTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Public, so assigning it directly skips setStory and its dirty flag.
     */
    @androidx.annotation.Nullable
    public StoryItem mStory;

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;

    public StoryTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.TextView Title
        ) {
        super(_bindingComponent, _root, 0);
        this.mTitle = Title;
    }

    /**
     * Returns the stored story as is, or null until one is set.
     */
    @androidx.annotation.Nullable
    public StoryItem getStory() {
        return mStory;
    }

    public abstract void setStory(@androidx.annotation.Nullable StoryItem story);

}
