package versions

import campaign.sync.VersionStore
import config.AppConfig
import database.Reference
import database.Snapshot
import tasks.MainThread

/** Writes this app's version when no first version is stored; either way keeps the version in the preferences. */
class VersionCallback(
    kind: Int,
    val versionStore: VersionStore,
    val field: Reference,
) : Function1<Snapshot, Unit> {

    override fun invoke(snapshot: Snapshot) {
        if (!snapshot.exists()) {
            field.write(AppConfig.VERSION_NAME).addOnSuccessListener(MainThread.EXECUTOR) {
                versionStore.preferences.setFirstVersionInstalled(AppConfig.VERSION_NAME)
            }
        } else {
            versionStore.preferences.setFirstVersionInstalled(snapshot.value() as String)
        }
    }
}
