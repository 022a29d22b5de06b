// Stand-in for the obfuscated SavedStateRegistry: a consumes a key's restored state, c registers a
// provider, both on the real registry it wraps.
package m4

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class c_2(private val registry: SavedStateRegistry) {
    fun a(key: String): Bundle? = registry.consumeRestoredStateForKey(key)
    fun c(key: String, provider: SavedStateRegistry.SavedStateProvider) = registry.registerSavedStateProvider(key, provider)
}
