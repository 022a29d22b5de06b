/*
 * Reads the mobile_user_identifier node under devices/<ANDROID_ID>, and InstallInfoWriter calls
 * send() after starting its own reads. On success, UserIdentifierCallback runs on the main thread
 * with this writer and the same node, and failures go to FailureResponses(2).
 */
package campaign.sync

import android.provider.Settings
import app.MainApplication
import com.google.firebase.database.FirebaseDatabase
import prefs.UserPreferences
import responses.FailureResponses
import com.google.android.gms.tasks.TaskExecutors

/** Reads this device's mobile_user_identifier node. */
class InstallIdentifierWriter(
    val context: MainApplication,
    val preferences: UserPreferences,
) {
    fun send() {
        val field = FirebaseDatabase.getInstance()
            .reference
            .child("devices")
            .child(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            .child("mobile_user_identifier")

        field.get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, UserIdentifierCallback(this, field))
            .addOnFailureListener(FailureResponses(2))
    }
}
