package databinding;

import android.view.View;
import android.widget.TextView;

import com.bravevan.domain.model.newStory.StoryItem;

import app.R;

/**
 * The simple row: shows the story's title in mTitle.
 */
public final class StorySimpleBinding extends j2.d_2 {

    @androidx.annotation.NonNull
    public final TextView mTitle;
    @androidx.annotation.Nullable
    public StoryItem mStory;
    // dirty flag
    public long mDirtyFlags;

    public StorySimpleBinding(@androidx.annotation.NonNull j2.b bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        this.mTitle = root.findViewById(R.id.simple_title);
        G(root);
    }

    @androidx.annotation.Nullable
    public StoryItem getStory() {
        return mStory;
    }

    public void setStory(@androidx.annotation.Nullable StoryItem story) {
        this.mStory = story;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        F();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void z() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        StoryItem story = mStory;
        k2.a_2.a(mTitle, story != null ? story.title : null);
    }
}
