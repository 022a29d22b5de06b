/*
 * Ignores its argument and saves the date captured at construction as the first install date.
 */
package campaign.sync

/** Keeps the install date that was just written in the preferences. */
class InstallDateSavedCallback(
    kind: Int,
    val preferenceHolder: PreferenceHolder,
    val date: String,
) : Function1<Any?, Unit> {

    override fun invoke(unused: Any?) {
        preferenceHolder.preferences.setFirstInstallDate(date)
    }
}
