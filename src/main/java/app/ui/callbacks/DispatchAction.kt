package app.ui.callbacks

import U3.O_2
import U3.z_2
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.navigation.NavActivity

/**
 * kind picks the branch and the runtime type target must have.
 */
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
                val controller = target as z_2
                val state = controller.f
                // Back handling is enabled only with more than one non-graph destination on the back stack.
                state.a =
                    controller.g &&
                    controller
                        .b_4
                        .f
                        .count { it.b !is O_2 } > 1
                // The listener, when set, runs after every recomputation, even if the value did
                // not change.
                val onEnabledChanged = state.c
                if (onEnabledChanged != null) {
                    (onEnabledChanged as Function0<*>).invoke()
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
