// Stands in for the obfuscated U3.z_2: a navigation controller's back handling and back stack.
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
