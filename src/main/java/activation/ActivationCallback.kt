package activation

import campaign.sync.FirstActivationWriter
import database.Reference
import database.Snapshot
import dates.DateFormats
import org.joda.time.DateTime
import tasks.MainThread

/** Writes today's date when no activation date is stored for the campaign; either way keeps the date in the preferences. */
class ActivationCallback(
    kind: Int,
    val writer: FirstActivationWriter,
    val field: Reference,
) : Function1<Snapshot, Unit> {

    override fun invoke(snapshot: Snapshot) {
        if (!snapshot.exists()) {
            val now = DateFormats.DEFAULT.format(DateTime())
            field.write(now).addOnSuccessListener(MainThread.EXECUTOR) { writer.preferences.setFirstActivationDate(now) }
        } else {
            writer.preferences.setFirstActivationDate(snapshot.value() as String)
        }
    }
}
