/*
 * A startup step that starts three independent Firebase operations for this device: reading
 * dateOfFirstInstall, reading firstVersionInstalled, and sending the user identifier.
 */
package campaign.sync

import android.provider.Settings
import app.MainApplication
import callbacks.FailureCallbacks
import com.google.firebase.database.FirebaseDatabase
import handlers.InstallDateFailureListener
import startup.Step
import com.google.android.gms.tasks.TaskExecutors
import versions.VersionCallback

/** Reads the first-install date and the first installed version of this device, then sends the user identifier. */
class InstallInfoWriter(
    val context: MainApplication,
    val preferenceHolder: PreferenceHolder,
    val versionStore: VersionStore,
    val identifierWriter: InstallIdentifierWriter,
) : Step {

    override fun execute() {
        val installNode = FirebaseDatabase.getInstance()
            .reference
            .child("devices")
            .child(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))

        // InstallDateListener writes the current date here when the node is empty, or otherwise
        // copies the stored date into the preferences.
        val installDate = installNode.child("dateOfFirstInstall")
        installDate
            .get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, InstallDateListener(preferenceHolder, installDate))
            .addOnFailureListener(InstallDateFailureListener())

        val version = installNode.child("firstVersionInstalled")
        version.get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, VersionCallback(1, versionStore, version)).addOnFailureListener(FailureCallbacks(1))

        // This call does not wait for the two reads above, and their callbacks may run before or
        // after it, so nothing here depends on their order.
        identifierWriter.send()
    }
}
