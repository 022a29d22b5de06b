/*
 * Binds a story header whose only data-driven view is the title. The constructor maps the root,
 * title and spacer, sets one pending bit and asks for a rebind. setStory stores the item and
 * raises bit 0x1L. executeBindings() takes and clears the flags under the lock, then writes the
 * title resolved from the story, or null when there is none.
 */
package app.databinding;

import android.view.View;

import com.bravevan.domain.model.newStory.StoryItem;
import com.bravevan.myapplication.R;

public final class StoryHeaderBinding extends StoryDetailBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.story_spacer, 2);
    }

    public StoryHeaderBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots: 0 is read as the root layout, 1 as the title, and 2, the only slot given by id,
        // as the spacer.
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }
    private StoryHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-pass bit is set. executeBindings() masks 0x3L, so the title is set even if
            // setStory is never called.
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
            // Taking and clearing the flags in one locked step means that a setStory during the
            // rest of this pass raises its bit again and is handled by a later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravevan.domain.model.newStory.StoryItem story = mStory;
        java.lang.String storyTitle = null;

        // Example: on the first pass, flags 0x2L & 0x3L = 2 and the story is null, so the title is
        // set to null; after setStory, 0x1L passes the same test.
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
