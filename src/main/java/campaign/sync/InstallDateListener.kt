package campaign.sync

import database.Reference
import database.Snapshot
import dates.DateFormats
import org.joda.time.DateTime
import results.InstallDateWriteFailureListener
import tasks.MainThread

/** Writes the current date when no install date is stored yet; otherwise keeps the stored one in the preferences. */
class InstallDateListener(
    val preferenceHolder: PreferenceHolder,
    val dateRef: Reference,
) : Function1<Snapshot, Unit> {

    override fun invoke(snapshot: Snapshot) {
        // Only a missing node gets today's date, so the first stored install date is kept on later
        // runs.
        if (!snapshot.exists()) {
            val now = DateFormats.DEFAULT.format(DateTime())
            dateRef.write(now).addOnSuccessListener(MainThread.EXECUTOR, InstallDateSavedCallback(0, preferenceHolder, now)).addOnFailureListener(InstallDateWriteFailureListener())
        } else {
            // The cast expects the string written above; any other stored type throws.
            preferenceHolder.preferences.setFirstInstallDate(snapshot.value() as String)
        }
    }
}
