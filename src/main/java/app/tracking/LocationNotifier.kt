/*
 * Holds its listeners in a public mutable list; Listener is a fun interface, so lambdas fit.
 */
package app.tracking

/** Tells its listeners, in the order added, which page the user is on. */
class LocationNotifier {
    val listeners = mutableListOf<Listener>()

    fun interface Listener {
        fun onLocationChanged(location: String)
    }
}
