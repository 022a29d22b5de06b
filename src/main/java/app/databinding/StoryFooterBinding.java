package app.databinding;

import android.view.View;

/**
 * Binds no data. Its only flag, 0x1L, is set at construction, and z() just clears it.
 */
public final class StoryFooterBinding extends ContentBindingBase {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131362806, 1);
        sViewsWithIds.put(2131362268, 2);
    }

    public StoryFooterBinding(@androidx.annotation.NonNull j2.b bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is one more than the highest slot in sViewsWithIds, which is 2.
        this(bindingComponent, root, j2.d_2.E(root, 3, sViewsWithIds));
    }
    private StoryFooterBinding(j2.b bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        G(root);
        synchronized(this) {
            // Replaces the all-ones initializer. B() reports pending until the first z().
            mDirtyFlags = 0x1L;
        }
        F();
    }

    // true while bindings are still pending
    @Override
    public final boolean B() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // applies the pending bindings to the views
    @Override
    public final void z() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
