// Stands in for the data-binding library's base of generated bindings,
// androidx.databinding.ViewDataBinding (the data-binding runtime is not served here). Its
// mapBindings takes neither the component nor included layouts, which these bindings do not use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG = "binding_";

    /** The binding's root view. */
    protected final View mRoot;
    private boolean rebindPending;
    private boolean executing;

    /**
     * Keeps only root; the library's constructor also stores bindingComponent and makes
     * localFieldCount observer slots.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Maps root and the views under it into numBindings slots: the root is slot 0, a view tagged
     * "binding_N" is slot N, and a view whose id viewsWithIds holds goes to that slot. A slot whose
     * view is missing stays null.
     */
    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Marks root as the root of this binding. */
    protected void setRootTag(View root) {
        // Sets the plain tag; the library sets the keyed tag R.id.dataBinding and leaves the plain
        // tag free.
        root.setTag(this);
    }

    /** Schedules the pending bindings for the next turn of the main loop. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts to a main-looper Handler; the library posts a Choreographer frame callback and
        // defers while its lifecycle owner is not started.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            executePendingBindings();
        });
    }

    /** Tells property observers that a bound value changed; this app registers none. */
    public void notifyChange() {
    }

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Applies the pending bindings to the views. */
    protected abstract void executeBindings();

    /** Applies the pending bindings now rather than on the next turn of the main loop. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }
}
