/*
 * Bundles a window's context and content root with mutable slots for the views and rects that the
 * insets code reads and writes; every slot stays null or false until something assigns it.
 */
package delegate

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * A window's content root and the views its insets listener keeps in place: the view whose margins
 * follow the system insets and the status guard drawn under the status bar.
 */
class WindowDelegate(val context: Context, val contentRoot: ViewGroup) {
    var marginView: View? = null
    var overlayEnabled = false
    var statusGuard: View? = null
    var insetsRect: Rect? = null
    var fitRect: Rect? = null
}
