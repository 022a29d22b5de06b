/*
 * Abstract base holding a progress bar and a web view for a web screen, both fixed by the subclass
 * constructor.
 */
package app.databinding;

public abstract class WebBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar mProgress;
    @androidx.annotation.NonNull
    public final android.webkit.WebView mWebView;

    public WebBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.ProgressBar Progress
        , android.webkit.WebView WebView
        ) {
        // 0, so the base class tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.mProgress = Progress;
        this.mWebView = WebView;
    }

}
