/*
 * Runs with the snapshot of the complete node and writes value only when the node holds nothing.
 */
package campaign.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

/** Writes the given value to the campaign's "complete" node when none is stored yet, so the first one is kept. */
class CampaignCompleteCallback(
    val field: DatabaseReference,
    val value: Long,
    val writer: ActivationCompleteWriter,
) : Function1<DataSnapshot, Unit> {

    override fun invoke(snapshot: DataSnapshot) {
        // An existing value, even a different one, is never overwritten.
        if (!snapshot.exists()) {
            field.setValue(value)
        }
    }
}
