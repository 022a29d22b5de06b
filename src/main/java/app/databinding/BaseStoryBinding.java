package app.databinding;

/**
 * Forwards all three arguments unchanged. The component is typed Object, not j2.b.
 */
public abstract class BaseStoryBinding extends j2.d_2 {

    public BaseStoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
