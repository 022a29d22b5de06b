package campaign.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import dates.DateFormats
import org.joda.time.DateTime
import results.InstallDateWriteFailureListener
import com.google.android.gms.tasks.TaskExecutors

/** Writes the current date when no install date is stored yet; otherwise keeps the stored one in the preferences. */
class InstallDateListener(
    val preferenceHolder: PreferenceHolder,
    val dateRef: DatabaseReference,
) : Function1<DataSnapshot, Unit> {

    override fun invoke(snapshot: DataSnapshot) {
        // Only a missing node gets today's date, so the first stored install date is kept on later
        // runs.
        if (!snapshot.exists()) {
            val now = DateFormats.DEFAULT.format(DateTime())
            dateRef.setValue(now).addOnSuccessListener(TaskExecutors.MAIN_THREAD, InstallDateSavedCallback(0, preferenceHolder, now)).addOnFailureListener(InstallDateWriteFailureListener())
        } else {
            // The cast expects the string written above; any other stored type throws.
            preferenceHolder.preferences.setFirstInstallDate(snapshot.value as String)
        }
    }
}
