// Stand-in for the obfuscated NavHostController of Navigation: the real NavHostController, with
// the obfuscated names its callers use (e, f, c, b_4, h).
package U3

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

class S_2(context: Context) : NavHostController(context) {
    val b_4 = Impl()
    val h: Lazy<T_2> = lazy { T_2(navInflater) }

    fun e(owner: LifecycleOwner) = setLifecycleOwner(owner)
    fun f(store: ViewModelStore) = setViewModelStore(store)
    fun c(state: Bundle?) = restoreState(state)

    inner class Impl {
        val s = Navigators()
        fun q(graph: NavGraph, startDestinationArgs: Bundle?) = setGraph(graph, startDestinationArgs)
    }

    inner class Navigators {
        fun a(navigator: Navigator<*>) {
            navigatorProvider.addNavigator(navigator)
        }
    }
}
