/*
 * Writes the identifier from the preferences only when the stored value differs, so repeat runs
 * cause no write.
 */
package campaign.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

/** Writes the user identifier from the preferences unless the node already holds it. */
class UserIdentifierCallback(
    val writer: InstallIdentifierWriter,
    val field: DatabaseReference,
) : Function1<DataSnapshot, Unit> {

    override fun invoke(snapshot: DataSnapshot) {
        val identifier = writer.preferences.userIdentifier()
        // != uses equals(), so a missing node (null) or a non-string value leads to a write.
        if (snapshot.value != identifier) {
            field.setValue(identifier)
        }
    }
}
