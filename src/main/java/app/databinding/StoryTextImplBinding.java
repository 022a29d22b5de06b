/*
 * Binds a story's text into a title view that it receives ready-made. setStory stores the item,
 * raises 0x1L and requests a rebind. executeBindings() takes and clears the flags under the lock,
 * then writes story.text, or null when no story is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.bravevan.domain.model.newStory.StoryItem;

public final class StoryTextImplBinding extends StoryTextBinding {
    // dirty flag
    public long mDirtyFlags;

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
        java.lang.String storyText = null;

        // 0x2L is never raised in this class, so only bit 0x1L from setStory passes this test.
        if ((dirtyFlags & 0x3L) != 0) {

            if (story != null) {
                // read story.text
                storyText = story.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, storyText);
        }
    }

    /**
     * Maps and tags no views and requests no first pass; mDirtyFlags starts at 0, so the title
     * stays as inflated until setStory runs.
     */
    public StoryTextImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView title) {
        super(bindingComponent, root, title);
    }
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null
    flag mapping end*/
}
