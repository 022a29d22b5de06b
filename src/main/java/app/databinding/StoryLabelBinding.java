/*
 * Abstract base holding a single title view for a label layout; the title is fixed by the subclass
 * constructor.
 */
package app.databinding;

public abstract class StoryLabelBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;

    public StoryLabelBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.TextView Title
        ) {
        // 0, so no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.mTitle = Title;
    }

}
