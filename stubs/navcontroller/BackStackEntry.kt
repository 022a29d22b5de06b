// Stands in for Navigation's NavBackStackEntry: its destination and the private state behind its
// savedStateHandle.
package navcontroller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BackStackEntry(@JvmField val destination: Any?) : LifecycleOwner, ViewModelStoreOwner {
    @JvmField val state = State(this)
    override val lifecycle: Lifecycle get() = state.lifecycleRegistry
    override val viewModelStore = ViewModelStore()

    class State(@JvmField val entry: BackStackEntry) {
        /** Set once the entry is on the back stack (its saved state is attached). */
        @JvmField var savedStateRegistryAttached = false
        @JvmField val lifecycleRegistry = LifecycleRegistry(entry)
        /** Makes the view model holding the entry's saved state. */
        @JvmField val defaultFactory: Lazy<ViewModelProvider.Factory> = lazy {
            // Each handle starts empty here; Navigation's entry restores the handle from its saved
            // state.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateViewModel(SavedStateHandle()) as T
            }
        }
    }
}
