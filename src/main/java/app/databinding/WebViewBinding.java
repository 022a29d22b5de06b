package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import com.bravevan.myapplication.R;

/**
 * Receives its views ready-made and binds no data. Flags start at 0 and executeBindings() only
 * clears them.
 */
public final class WebViewBinding extends WebBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_progress, 1);
        sViewsWithIds.put(R.id.web_view, 2);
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
     * Arguments pass straight to WebBinding in the order progress, web view.
     */
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ProgressBar progress, WebView webView) {
        super(bindingComponent, root, progress, webView);
    }
}
