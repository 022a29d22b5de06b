/*
 * Abstract base for the full story layout that keeps nine view references, fixed at construction,
 * and the current story. A subclass maps the views from the inflated layout, passes them in this
 * constructor's order and implements setStory. getStory() then returns whatever was last stored,
 * or null before any call. The story field is public, so writing mStory directly skips the dirty
 * flag, and no rebind follows.
 */
package app.databinding;

import android.widget.ImageView;

import com.bravevan.domain.model.newStory.StoryItem;

public abstract class StoryFullBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.NonNull
    public final ImageView mIcon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView mAvatar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mRow;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLeftPanel;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRightPanel;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mTitle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mSubtitle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mDate;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mCount;

    @androidx.annotation.Nullable
    public StoryItem mStory;

    public StoryFullBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.ImageView Icon
        , androidx.appcompat.widget.AppCompatImageView Avatar
        , android.widget.LinearLayout Row
        , androidx.constraintlayout.widget.ConstraintLayout LeftPanel
        , androidx.constraintlayout.widget.ConstraintLayout RightPanel
        , androidx.appcompat.widget.AppCompatTextView Title
        , androidx.appcompat.widget.AppCompatTextView Subtitle
        , androidx.appcompat.widget.AppCompatTextView Date
        , androidx.appcompat.widget.AppCompatTextView Count
        ) {
        // 0 local fields, so the base class watches no observable fields and does not track edits
        // inside a stored story.
        super(_bindingComponent, _root, 0);
        this.mIcon = Icon;
        this.mAvatar = Avatar;
        this.mRow = Row;
        this.mLeftPanel = LeftPanel;
        this.mRightPanel = RightPanel;
        // The four text views share one type, so their argument order decides which view each
        // field holds.
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
        this.mDate = Date;
        this.mCount = Count;
    }

    @androidx.annotation.Nullable
    public StoryItem getStory() {
        return mStory;
    }

    /**
     * Implementations store the story, raise bit 0x1L, then call notifyChange() and requestRebind().
     */
    public abstract void setStory(@androidx.annotation.Nullable StoryItem story);

}
