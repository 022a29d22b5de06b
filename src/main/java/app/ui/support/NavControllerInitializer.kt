package app.ui.support

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.p_2
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AppConfig
import com.bravevan.myapplication.R
import U3.S_2
import U3.T_2
import Y3.S0
import Y3.i_2
import Y3.j_2

// caseIndex selects which of the bundled callback bodies runs.
class NavControllerInitializer (private val target: Any?, private val caseIndex: Int): () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                ((target as AdEventListener).delegate as AppConfig).statusView.setVisibility(View.GONE)
                Unit
            }
            1 -> {
                val hostFragment = target as NavHostFragment
                // The controller needs a context, so a null one aborts with IllegalStateException.
                val context = hostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = S_2(context)
                navController.e(hostFragment)
                navController.f(hostFragment.viewModelStore)
                val controllerImpl = navController.b_4
                controllerImpl.s.a(DialogFragmentNavigator(
                    hostFragment.requireContext(),
                    hostFragment.childFragmentManager
                ))
                val navigator = controllerImpl.s
                val hostContext = hostFragment.requireContext()
                val childFragmentManager = hostFragment.childFragmentManager
                val hostId = hostFragment.id
                // Fall back to the default container when the host has no usable id.
                val container_id: Int = when(hostId) {
                    // Both 0 and -1 (View.NO_ID) count as no id.
                    0, -1 -> R.id.fragmentContainerView
                    else -> hostId
                }
                navigator.a(FragmentNavigator(hostContext, childFragmentManager, container_id))
                // Saved state under this key is read before the key is registered again below, so
                // this restore must come first.
                val state = m4.c_2(hostFragment.savedStateRegistry).a("android-support-nav:fragment:navControllerState")
                if (state != null) {
                    navController.c(state)
                }
                m4.c_2(hostFragment.savedStateRegistry).c(
                    "android-support-nav:fragment:navControllerState",
                    i_2(navController)
                )
                val graphState: Bundle? = m4.c_2(hostFragment.savedStateRegistry).a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A saved graph id replaces S0, so after recreation the restored graph wins
                    // over the arguments.
                    hostFragment.S0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                m4.c_2(hostFragment.savedStateRegistry).c("android-support-nav:fragment:graphId", j_2(hostFragment))
                val i: Int = hostFragment.S0
                val h = navController.h

                // A nonzero S0 is applied with no start arguments. Otherwise the arguments supply
                // both the graph id and the start arguments, and a zero id there leaves no graph
                // set.
                if (i != 0) {
                    controllerImpl.q((h.value as T_2).b(i), null)
                } else {
                    val args = hostFragment.arguments
                    val graphId: Int = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                    val startDestinationArgs = if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                    if (graphId != 0) {
                        controllerImpl.q((h.value as T_2).b(graphId), startDestinationArgs)
                    }
                }
                // Leaves invoke directly with the controller.
                return navController
            }
            else -> p_2.g((target as String))
        }
    }
}
