/*
 * Abstract base holding the title and subtitle text views of a two-label layout, both fixed by the
 * subclass constructor.
 */
package app.databinding;

public abstract class TwoLabelBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView mSubtitle;

    public TwoLabelBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.TextView Title
        , android.widget.TextView Subtitle
        ) {
        // 0, so no observable fields are tracked by the base class.
        super(_bindingComponent, _root, 0);
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
    }

}
