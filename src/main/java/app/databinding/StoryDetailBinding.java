/*
 * Abstract base for a story detail layout with a spacer, an optional title and the current story;
 * subclasses fill the views and implement setStory.
 */
package app.databinding;

import com.bravevan.domain.model.newStory.StoryItem;

public abstract class StoryDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.NonNull
    public final android.view.View mSpacer;
    @androidx.annotation.Nullable
    public final android.widget.TextView mTitle;

    /**
     * Public and nullable; a subclass's setStory stores the item here, and this class has no
     * getter.
     */
    @androidx.annotation.Nullable
    public StoryItem mStory;

    public StoryDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.view.View Spacer
        , android.widget.TextView Title
        ) {
        super(_bindingComponent, _root, 0);
        this.mSpacer = Spacer;
        this.mTitle = Title;
    }

    public abstract void setStory(@androidx.annotation.Nullable StoryItem story);

}
