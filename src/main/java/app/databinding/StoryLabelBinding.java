package app.databinding;

/**
 * Holds a single title view. Subclasses supply the binding logic.
 */
public abstract class StoryLabelBinding extends j2.d_2 {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;

    public StoryLabelBinding(j2.b _bindingComponent, android.view.View _root
        , android.widget.TextView Title
        ) {
        super(_bindingComponent, _root, 0);
        this.mTitle = Title;
    }

}
