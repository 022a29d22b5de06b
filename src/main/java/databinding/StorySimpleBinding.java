/*
 * Binds one story to the title view: setStory records the story, marks bit 0x1 dirty and asks for
 * a rebind, and executeBindings later clears the flags and writes the title.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.bravevan.domain.model.newStory.StoryItem;

import app.R;

/**
 * The simple row: shows the story's title in mTitle.
 */
public final class StorySimpleBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView mTitle;
    @androidx.annotation.Nullable
    public StoryItem mStory;
    // dirty flag
    public long mDirtyFlags;

    public StorySimpleBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        this.mTitle = root.findViewById(R.id.simple_title);
        setRootTag(root);
    }

    @androidx.annotation.Nullable
    public StoryItem getStory() {
        return mStory;
    }

    public void setStory(@androidx.annotation.Nullable StoryItem story) {
        this.mStory = story;
        synchronized (this) {
            // The flag keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the same lock before mStory is read, so a setStory that
            // arrives during the write marks the binding dirty again.
            mDirtyFlags = 0;
        }
        StoryItem story = mStory;
        // A null story sets a null title, which empties the text view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitle, story != null ? story.title : null);
    }
}
