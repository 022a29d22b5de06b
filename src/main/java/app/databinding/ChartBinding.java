/*
 * Binds a chart story layout that carries no data. The constructor maps the inflated views into an
 * array, hands them to ChartStoryBinding and marks one pass pending; executeBindings() only clears
 * the flags, which hasPendingBindings() reads under the same object lock.
 */
package app.databinding;

import android.view.View;
import com.bravevan.myapplication.R;

public final class ChartBinding extends ChartStoryBinding {
    /**
     * Maps view ids to slots in the array that mapBindings() fills; the three entries cover slots
     * 1 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_panel, 1);
        sViewsWithIds.put(R.id.story_label, 2);
        sViewsWithIds.put(R.id.story_divider, 3);
    }

    public ChartBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: slot 0 is read as the root ConstraintLayout, and slots 1 to 3 hold the three
        // mapped views.
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }
    private ChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 may be empty, so the included binding is created only when a view was found
        // there; otherwise null is passed.
        super(bindingComponent, root
            , bindings[1] != null ? views.IncludedViewBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Replaces the all-ones initializer. executeBindings() only clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
