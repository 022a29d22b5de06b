package campaign.sync

import database.Reference
import database.Snapshot

/** Writes the user identifier from the preferences unless the node already holds it. */
class UserIdentifierCallback(
    val writer: InstallIdentifierWriter,
    val field: Reference,
) : Function1<Snapshot, Unit> {

    override fun invoke(snapshot: Snapshot) {
        val identifier = writer.preferences.userIdentifier()
        if (snapshot.value() != identifier) {
            field.write(identifier)
        }
    }
}
