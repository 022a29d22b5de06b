/*
 * Forwards a platform back gesture to one of two targets chosen by kind: kind 0 runs the Action if
 * it is non-null, and every other kind casts the target to BackHandler and calls handleBack.
 */
package app.media.render;

import android.window.OnBackInvokedCallback;

import lambdas.Action;

import navigation.BackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            default:
                ((BackHandler) target).handleBack();
                return;

            case 0:
                Action callback = (Action) target;
                if (callback != null) callback.invoke();
        }
    }
}
