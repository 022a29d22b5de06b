/*
 * Starts empty and can be changed; @JvmField exposes the map to Java as a static field.
 */
package defaults

/** The remote config values the app uses until a fetch brings others. */
object RemoteDefaults {
    @JvmField
    val VALUES = HashMap<String, Any>()
}
