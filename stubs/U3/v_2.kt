// Stands in for the obfuscated U3.v_2: a back stack entry with its destination b and its state X.
package U3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.a0_2

class v_2(@JvmField val b: Any?) : LifecycleOwner, ViewModelStoreOwner {
    @JvmField val X = State(this)
    override val lifecycle: Lifecycle get() = X.j
    override val viewModelStore = ViewModelStore()

    class State(@JvmField val a: v_2) {
        /** Set once the entry is on the back stack (its saved state is attached). */
        @JvmField var i = false
        @JvmField val j = LifecycleRegistry(a)
        /** Makes the view model holding the entry's saved state. */
        @JvmField val m: Lazy<a0_2.c_2> = lazy {
            object : a0_2.c_2 {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = Z3.d_2.a_2(SavedStateHandle()) as T
            }
        }
    }
}
