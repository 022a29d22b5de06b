package app.databinding;

import android.view.View;

import com.bravevan.domain.model.newStory.StoryItem;
import com.bravevan.myapplication.R;

/**
 * Binds story.avatarUrl, story.text and story.count into mAvatar, mSubtitle and mCount.
 */
public final class StoryFullContentBinding extends StoryFullBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_panel, 4);
        sViewsWithIds.put(R.id.icon_panel, 5);
        sViewsWithIds.put(R.id.story_meta, 6);
        sViewsWithIds.put(R.id.story_icon, 7);
        sViewsWithIds.put(R.id.story_date, 8);
        sViewsWithIds.put(R.id.story_title, 9);
        sViewsWithIds.put(R.id.story_row, 10);
    }

    public StoryFullContentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is one more than the highest slot read, bindings[10]. Slots 4 to 10 come from
        // sViewsWithIds; slots 1 to 3 are the three views executeBindings() writes.
        this(bindingComponent, root, mapBindings(root, 11, sViewsWithIds));
    }
    private StoryFullContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order is not slot order: the icon is slot 7, the title slot 9 and the date
        // slot 8.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared only on the root and the three views that executeBindings() writes.
        this.mAvatar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mSubtitle.setTag(null);
        this.mCount.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-pass bit is set. executeBindings() masks 0x3L, so all three views are set
            // once even without setStory.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // true while bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setStory(@androidx.annotation.Nullable StoryItem Story) {
        this.mStory = Story;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    // applies the pending bindings to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravevan.domain.model.newStory.StoryItem story = mStory;
        java.lang.String storyAvatarUrl = null;
        java.lang.String storyCount = null;
        java.lang.String storyText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null story leaves all three values null, and null is still passed to each view.
            if (story != null) {
                // read story.avatarUrl
                storyAvatarUrl = story.avatarUrl;
                // read story.text
                storyText = story.text;
                // read story.count
                storyCount = story.count;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            images.ImageBindingAdapter.loadImage(this.mAvatar, storyAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, storyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCount, storyCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null
    flag mapping end*/
}
