/*
 * Binds a two-label layout that carries no data. The constructor maps the views, clears the tags
 * of the root and both labels, and schedules one pass; executeBindings() then sets both texts to
 * null once. hasPendingBindings() is true only until that pass runs.
 */
package app.databinding;

import android.view.View;
import com.bravevan.myapplication.R;

public final class TwoLabelContentBinding extends TwoLabelBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.two_label_start, 3);
        sViewsWithIds.put(R.id.two_label_end, 4);
        sViewsWithIds.put(R.id.two_label_badge, 5);
        sViewsWithIds.put(R.id.story_date, 6);
    }

    public TwoLabelContentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots: 0 is read as the root layout, 1 and 2 as the two labels, and 3 to 6 come from
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 7, sViewsWithIds));
    }
    private TwoLabelContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-pass bit is set, so the first executeBindings() blanks both texts.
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

    // applies the pending bindings to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so hasPendingBindings()
            // sees 0 as soon as the pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No method here raises the flags again, so after the first pass this test fails.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
