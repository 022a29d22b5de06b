/*
 * Runs with the snapshot of the date node. An empty node gets the current time, formatted with
 * DateFormats.DEFAULT; a filled node's date is only copied into the preferences.
 */
package activation

import campaign.sync.FirstActivationWriter
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import dates.DateFormats
import org.joda.time.DateTime
import com.google.android.gms.tasks.TaskExecutors

/** Writes today's date when no activation date is stored for the campaign; either way keeps the date in the preferences. */
class ActivationCallback(
    kind: Int,
    val writer: FirstActivationWriter,
    val field: DatabaseReference,
) : Function1<DataSnapshot, Unit> {

    override fun invoke(snapshot: DataSnapshot) {
        if (!snapshot.exists()) {
            val now = DateFormats.DEFAULT.format(DateTime())
            // The preferences take the date only after the write succeeds, and the listener runs
            // on the main thread. A failed write leaves the preferences unchanged.
            field.setValue(now).addOnSuccessListener(TaskExecutors.MAIN_THREAD) { writer.preferences.setFirstActivationDate(now) }
        } else {
            // A stored value that is not a String makes this cast throw ClassCastException.
            writer.preferences.setFirstActivationDate(snapshot.value as String)
        }
    }
}
