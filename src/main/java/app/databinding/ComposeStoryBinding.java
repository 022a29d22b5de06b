/*
 * Abstract base holding a card's ComposeView, its container and content frames, and its label;
 * subclasses pass them in a fixed order: compose view, container, content, label.
 */
package app.databinding;

public abstract class ComposeStoryBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.NonNull
    public final androidx.compose.ui.platform.ComposeView mComposeView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mContainer;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mContent;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mLabel;

    public ComposeStoryBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , androidx.compose.ui.platform.ComposeView ComposeView
        , android.widget.FrameLayout Container
        , android.widget.FrameLayout Content
        , androidx.appcompat.widget.AppCompatTextView Label
        ) {
        // 0 local fields, so the base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        // Both frames share one type, so swapping container and content still compiles but wires
        // the wrong views.
        this.mComposeView = ComposeView;
        this.mContainer = Container;
        this.mContent = Content;
        this.mLabel = Label;
    }

}
