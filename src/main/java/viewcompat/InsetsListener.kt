/*
 * Declared as a fun interface so a lambda can be passed wherever a listener is needed.
 */
package viewcompat

import android.view.View

/** Handles the window insets dispatched to a view and returns the insets handed on. */
fun interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
