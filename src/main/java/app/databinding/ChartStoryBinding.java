/*
 * Abstract base for the chart layout, holding an optional included binding, a label and a divider,
 * all set once by a subclass constructor.
 */
package app.databinding;

public abstract class ChartStoryBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.Nullable
    public final views.IncludedViewBinding mBinding;
    @androidx.annotation.NonNull
    public final android.widget.TextView mLabel;
    @androidx.annotation.NonNull
    public final android.view.View mDivider;

    public ChartStoryBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , views.IncludedViewBinding Binding
        , android.widget.TextView Label
        , android.view.View Divider
        ) {
        // 0 local fields, so the base class tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.mBinding = Binding;
        this.mLabel = Label;
        this.mDivider = Divider;
    }

}
