// Stands in for the data-binding library's base of generated bindings (ViewDataBinding).
package j2;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class d_2 {
    private static final String BINDING_TAG = "binding_";

    /** The binding's root view. */
    protected final View c0;
    private boolean rebindPending;
    private boolean executing;

    protected d_2(Object bindingComponent, View root, int localFieldCount) {
        this.c0 = root;
    }

    public View getRoot() {
        return c0;
    }

    /**
     * Maps root and the views under it into numBindings slots: the root is slot 0, a view tagged
     * "binding_N" is slot N, and a view whose id viewsWithIds holds goes to that slot. A slot whose
     * view is missing stays null.
     */
    public static Object[] E(View root, int numBindings, SparseIntArray viewsWithIds) {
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
    protected void G(View root) {
        root.setTag(this);
    }

    /** Schedules the pending bindings for the next turn of the main loop. */
    protected void F() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            executePendingBindings();
        });
    }

    /** Tells property observers that a bound value changed; this app registers none. */
    protected void t() {
    }

    /** Whether bindings are pending. */
    public abstract boolean B();

    /** Applies the pending bindings to the views. */
    public abstract void z();

    /** Applies the pending bindings now rather than on the next turn of the main loop. */
    public void executePendingBindings() {
        if (executing) {
            F();
            return;
        }
        if (!B()) {
            return;
        }
        executing = true;
        try {
            z();
        } finally {
            executing = false;
        }
    }
}
