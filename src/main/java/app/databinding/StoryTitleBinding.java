/*
 * Binds a story's title into the title view of a layout that also has a subtitle. The constructor
 * maps the views, clears the tags on the root and the title, sets one pending bit and requests a
 * rebind. setStory stores the item, raises 0x1L and requests another rebind. executeBindings()
 * takes and clears the flags under the lock, then writes the title resolved with the root view's
 * context, or null when there is no story.
 */
package app.databinding;

import android.view.View;

import com.bravevan.domain.model.newStory.StoryItem;
import com.bravevan.myapplication.R;

public final class StoryTitleBinding extends StoryBindingBase {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.story_subtitle, 2);
    }

    public StoryTitleBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots: 0 is read as the root layout, 2 is the view with the subtitle id, and 1 is
        // filled without an sViewsWithIds entry.
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }
    private StoryTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-pass bit is set. executeBindings() masks 0x3L, so the title is written
            // even if setStory is never called.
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
        // Setting null also raises the bit, so the next pass clears the title.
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
        java.lang.String storyTitle = null;

        // Example: a story given before the first pass leaves the flags at 0x3L; one pass handles
        // both bits and resolves the title once.
        if ((dirtyFlags & 0x3L) != 0) {

            if (story != null) {
                // read story.title
                storyTitle = story.resolveTitle(mRoot.getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, storyTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null
    flag mapping end*/
}
