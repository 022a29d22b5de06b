/*
 * Holds a static slot for a reflectively looked-up View method with a flag beside it, and an API
 * 29 helper that applies a view's public system window inset computation to a Rect in place. The
 * helper turns the Rect into WindowInsets, lets the view split them, and writes the remainder back
 * into the same Rect.
 */
package utils;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/** Fits system window insets to a view: the public call from API 29, the hidden method before. */
public final class ViewUtils {
    /** The hidden View.computeFitSystemWindows, once looked up. */
    public static Method computeFitSystemWindowsMethod;
    /**
     * A flag kept beside the Method field, since a null Method alone cannot show whether a lookup
     * was tried.
     */
    public static boolean computeMethodFetched;

    private ViewUtils() {
    }

    public static final class Api29 {
        private Api29() {
        }

        /** Leaves in inoutInsets the insets left for the view's children, in outLocalInsets the view's own. */
        public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
            // Only system window insets are set, so the view splits just those: its own share goes
            // into outLocalInsets and the returned insets hold what is left for children.
            WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
            Insets remaining = view.computeSystemWindowInsets(in, outLocalInsets).getSystemWindowInsets();
            // The Rect is both input and output, so callers must not rely on its earlier values
            // after the call.
            inoutInsets.set(remaining.left, remaining.top, remaining.right, remaining.bottom);
        }
    }
}
