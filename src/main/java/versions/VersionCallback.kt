/*
 * Acts as a one-argument function on a DataSnapshot, so it can be handed wherever a snapshot
 * callback is expected; the store and database reference come in through the constructor.
 */
package versions

import campaign.sync.VersionStore
import config.AppConfig
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.android.gms.tasks.TaskExecutors

/** Writes this app's version when no first version is stored; either way keeps the version in the preferences. */
class VersionCallback(
    kind: Int,
    val versionStore: VersionStore,
    val field: DatabaseReference,
) : Function1<DataSnapshot, Unit> {

    override fun invoke(snapshot: DataSnapshot) {
        if (!snapshot.exists()) {
            // The preference is written on the main thread, and only once the database write
            // succeeds, so a failed write leaves the preference unset.
            field.setValue(AppConfig.VERSION_NAME).addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                versionStore.preferences.setFirstVersionInstalled(AppConfig.VERSION_NAME)
            }
        } else {
            // The stored value must be a String; any other type makes this cast throw
            // ClassCastException.
            versionStore.preferences.setFirstVersionInstalled(snapshot.value as String)
        }
    }
}
