// Stands in for the obfuscated androidx.lifecycle.a0_2: a view model provider over ViewModelProvider.
package androidx.lifecycle

import kotlin.reflect.KClass

class a0_2(private val provider: ViewModelProvider) {
    fun <T : ViewModel> a(modelClass: KClass<T>): T = provider[modelClass]

    /** A factory of view models. */
    interface c_2 : ViewModelProvider.Factory

    object b {
        /** mask is the callers' default-argument mask: the creation extras are the default ones. */
        @JvmStatic
        fun a(owner: ViewModelStoreOwner, factory: c_2, mask: Int): a0_2 =
            a0_2(ViewModelProvider.create(owner, factory))
    }
}
