// Stands in for the private parts of Navigation's NavController behind its back handling: whether
// it may be enabled, its back callback and its back stack.
package navcontroller

class BackHandling(@JvmField val enableOnBackPressedCallback: Boolean) {
    /** The back callback: whether it is enabled, and the listener told after each change. */
    @JvmField val onBackPressedCallback = Callback()
    @JvmField val backQueue = BackStack()

    class Callback {
        @JvmField var isEnabled = false
        @JvmField var enabledChangedCallback: Function0<*>? = null
    }

    class BackStack {
        @JvmField val entries = ArrayList<BackStackEntry>()
    }
}
