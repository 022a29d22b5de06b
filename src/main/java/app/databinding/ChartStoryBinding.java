package app.databinding;

public abstract class ChartStoryBinding extends j2.d_2 {
    public static final int DEFAULT_VALUE = 0;

    // views
    @androidx.annotation.Nullable
    public final views.IncludedViewBinding mBinding;
    @androidx.annotation.NonNull
    public final android.widget.TextView mLabel;
    @androidx.annotation.NonNull
    public final android.view.View mDivider;

    /**
     * binding is null when ChartBinding finds no view in slot 1. label and divider are stored as
     * passed.
     */
    public ChartStoryBinding(j2.b _bindingComponent, android.view.View _root
        , views.IncludedViewBinding Binding
        , android.widget.TextView Label
        , android.view.View Divider
        ) {
        super(_bindingComponent, _root, 0);
        this.mBinding = Binding;
        this.mLabel = Label;
        this.mDivider = Divider;
    }

}
