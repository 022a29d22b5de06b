/*
 * A subclass passes in the root and spacer views. The 0 given to ViewDataBinding means no
 * observable local fields are tracked.
 */
package app.databinding;

/**
 * Holds the spacer view of a content footer. It has no data variable or setter.
 */
public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.view.View mSpacer;

    public ContentBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.view.View Spacer
        ) {
        super(_bindingComponent, _root, 0);
        this.mSpacer = Spacer;
    }

}
