package app.databinding;

import android.view.View;
import com.bravevan.myapplication.R;

/**
 * Binds no data. Flags start at 0 with no initializer, and executeBindings() only clears them.
 */
public final class ProgressBinding extends BaseStoryBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.story_progress, 1);
        sViewsWithIds.put(R.id.story_progress_label, 2);
    }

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

    // applies the pending bindings to the views
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Arguments go to BaseStoryBinding unchanged, so the caller picks localFieldCount.
     */
    public ProgressBinding(java.lang.Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
