/*
 * Bundles callbacks selected by caseIndex. Case 0 hides a status view reached through an
 * AdEventListener, case 1 builds a NavHostController for a NavHostFragment, and any other index
 * throws IllegalStateException with target as its message. Case 1 ties the controller to the
 * fragment's lifecycle and view model store and adds dialog and fragment navigators over the child
 * fragment manager. It then restores the controller state and graph id from the saved state
 * registry, registers providers so both are saved again, and sets the graph. Because it needs a
 * context, it must run after the fragment is attached.
 */
package app.ui.support

import android.os.Bundle
import android.view.View
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AppConfig
import com.bravevan.myapplication.R
import navhost.GraphIdStateProvider
import navhost.NavControllerStateProvider
import navhost.graphId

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
                val context = hostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)
                navController.setLifecycleOwner(hostFragment)
                navController.setViewModelStore(hostFragment.viewModelStore)
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(
                    hostFragment.requireContext(),
                    hostFragment.childFragmentManager
                ))
                val hostContext = hostFragment.requireContext()
                val childFragmentManager = hostFragment.childFragmentManager
                val hostId = hostFragment.id
                // Fall back to the default container when the host has no usable id.
                val containerId: Int = when(hostId) {
                    // Both 0 and View.NO_ID count as no id.
                    0, View.NO_ID -> R.id.fragmentContainerView
                    else -> hostId
                }
                navController.navigatorProvider.addNavigator(FragmentNavigator(hostContext, childFragmentManager, containerId))
                // consumeRestoredStateForKey hands back the bundle once and returns null after
                // that, so this restore happens on the first call only.
                val state = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (state != null) {
                    navController.restoreState(state)
                }
                // The key must match the one consumed above, or the state saved here is never read
                // back after recreation.
                hostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    NavControllerStateProvider(navController)
                )
                val graphState: Bundle? = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A saved graph id replaces graphId, so after recreation the restored graph wins
                    // over the arguments.
                    hostFragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                hostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", GraphIdStateProvider(hostFragment))
                val hostGraphId: Int = hostFragment.graphId

                // A nonzero graphId is applied with no start arguments. Otherwise the arguments supply
                // both the graph id and the start arguments, and a zero id there leaves no graph
                // set.
                if (hostGraphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(hostGraphId), null)
                } else {
                    val args = hostFragment.arguments
                    val graphId: Int = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                    val startDestinationArgs = if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                    // For example, arguments holding graph id 5 inflate graph 5 and pass their
                    // start destination bundle, while missing arguments give 0 and leave no graph
                    // set.
                    if (graphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(graphId), startDestinationArgs)
                    }
                }
                // The result is typed Any?, so callers must cast it back to NavHostController.
                return navController
            }
            else -> error(target as String)
        }
    }
}
