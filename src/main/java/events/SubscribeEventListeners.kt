/*
 * Holds a mutable list that callers add to and walk through; each listener receives the activity
 * at attach and again at start.
 */
package events

import androidx.activity.ComponentActivity

/** The listeners told when the in-article subscribe screen starts loading, in the order added. */
class SubscribeEventListeners {
    val listeners = mutableListOf<Listener>()

    interface Listener {
        fun onAttach(activity: ComponentActivity)
        fun onStart(activity: ComponentActivity)
    }
}
