/*
 * Wraps a card that hosts a ComposeView. It takes its four views ready-made rather than mapping
 * them from the root, and it binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import com.bravevan.myapplication.R;

public final class ComposeCardBinding extends ComposeStoryBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.compose_card_view, 1);
        sViewsWithIds.put(R.id.compose_card_content, 2);
        sViewsWithIds.put(R.id.compose_card_footer, 3);
        sViewsWithIds.put(R.id.compose_card_label, 4);
        sViewsWithIds.put(R.id.compose_card_container, 5);
    }

    // dirty flag
    public long mDirtyFlags;

    /**
     * Sets no root tag and requests no rebind; mDirtyFlags keeps its default of 0.
     */
    public ComposeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView, FrameLayout container,
            FrameLayout content, AppCompatTextView label) {
        super(bindingComponent, root, composeView, container, content, label);
    }

    // true while bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings() uses to clear them; since
        // nothing in this class raises them, it reports false until a flag is set.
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
}
