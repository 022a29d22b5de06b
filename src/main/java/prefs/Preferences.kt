/*
 * Reads the default shared preferences file, named after the package name plus _preferences; all
 * returns a copy of every entry, sorted by key.
 */
package prefs

import android.content.Context

/** The app's default shared preferences, as the settings screen shows them. */
class Preferences(context: Context) {
    private val store = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Every stored value by key, in key order. */
    fun all(): Map<String, Any?> = store.all.toSortedMap()
}
