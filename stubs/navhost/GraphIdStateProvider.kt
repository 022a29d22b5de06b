// Stand-in for Navigation's obfuscated provider that saves a NavHostFragment's graph id. The real
// NavHostFragment keeps that id private, so graphId holds it here, per fragment.
package navhost

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import java.util.WeakHashMap

private val graphIds = WeakHashMap<NavHostFragment, Int>()

var NavHostFragment.graphId: Int
    get() = graphIds[this] ?: 0
    set(value) {
        graphIds[this] = value
    }

class GraphIdStateProvider(private val host: NavHostFragment) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val graphId = host.graphId
        return if (graphId != 0) Bundle().apply { putInt("android-support-nav:fragment:graphId", graphId) } else Bundle()
    }
}
