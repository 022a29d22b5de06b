/*
 * Holds one switch, on by default, that Java can read and write statically; areTagsEnabled returns
 * its current value.
 */
package features

object FeatureFlags {
    /** Whether story rows show their tags. */
    @JvmStatic
    var tagsEnabled = true

    @JvmStatic
    fun areTagsEnabled() = tagsEnabled
}
