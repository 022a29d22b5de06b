package app.databinding;

/**
 * Forwards all three arguments unchanged. The component is typed Object, not DataBindingComponent.
 */
public abstract class BaseStoryBinding extends androidx.databinding.ViewDataBinding {

    public BaseStoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
