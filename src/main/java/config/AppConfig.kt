/*
 * Gives Kotlin and Java code one constant version name string to read.
 */
package config

/** The app's build values. */
object AppConfig {
    const val VERSION_NAME = "1.0"
}
