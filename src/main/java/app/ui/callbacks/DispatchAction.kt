/*
 * Runs one of three no-argument actions chosen by kind: starting the debug image reset,
 * recomputing whether back presses are intercepted, or calling the activity's main component
 * holder.
 */
package app.ui.callbacks

import androidx.navigation.NavGraph
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import navcontroller.BackHandling

class DispatchAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val debugFragment = target as DebugFragment
                debugFragment.loadingDialog.show()
                debugFragment.vm().clearImage()
                Unit
            }
            1 -> {
                val controller = target as BackHandling
                val callback = controller.onBackPressedCallback
                // Back handling is enabled only with more than one non-graph destination on the back stack.
                callback.isEnabled =
                    controller.enableOnBackPressedCallback &&
                    controller
                        .backQueue
                        .entries
                        .count { it.destination !is NavGraph } > 1
                val onEnabledChanged = callback.enabledChangedCallback
                // The listener runs after every recompute, whether or not the value changed.
                if (onEnabledChanged != null) {
                    onEnabledChanged.invoke()
                }
                Unit
            }
            else -> {
                (target as NavActivity).mainComponentHolder?.invoke()
                Unit
            }
        }
    }
}
