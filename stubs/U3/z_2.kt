// Stands in for the obfuscated U3.z_2: a navigation controller's back handling and back stack.
package U3

class z_2(@JvmField val g: Boolean) {
    /** The back callback: a is whether it is enabled, c the listener told after each change. */
    @JvmField val f = Callback()
    @JvmField val b_4 = BackStack()

    class Callback {
        @JvmField var a = false
        @JvmField var c: Function0<*>? = null
    }

    class BackStack {
        @JvmField val f = ArrayList<v_2>()
    }
}
