package campaign.sync

import database.Reference
import database.Snapshot

/** Writes the given value to the campaign's "complete" node when none is stored yet, so the first one is kept. */
class CampaignCompleteCallback(
    val field: Reference,
    val value: Long,
    val writer: ActivationCompleteWriter,
) : Function1<Snapshot, Unit> {

    override fun invoke(snapshot: Snapshot) {
        if (!snapshot.exists()) {
            field.write(value)
        }
    }
}
