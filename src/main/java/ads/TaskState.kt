/*
 * Holds one Listener, exposed to Java as a plain field.
 */
package ads

/** A pending task's state: the listener that its success completes. */
class TaskState(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onComplete()
    }
}
