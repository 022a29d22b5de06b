/*
 * Groups two static helpers used by insets listeners: one reads a view's root insets into the
 * app's wrapper, the other runs the view's default handling.
 */
package viewcompat

import android.view.View
import android.view.WindowInsets

/** View calls made by the insets listeners. */
object ViewHelper {
    object RootInsetsReader {
        /** The insets last dispatched to the view's window, or null while it has none. */
        @JvmStatic
        fun getRootWindowInsets(view: View): WindowInsetsWrapper? =
            view.rootWindowInsets?.let { WindowInsetsWrapper.wrap(view, it) }
    }

    /**
     * Calling View.onApplyWindowInsets directly skips any listener set on the view, so a listener
     * can fall back to default handling without calling itself again.
     */
    object InsetsDispatcher {
        /** The view's own insets handling, as when no listener is set. */
        @JvmStatic
        fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
    }
}
