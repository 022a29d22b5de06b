/*
 * Builds the path devices/<ANDROID_ID>/campaigns/<campaign id>/complete and starts an asynchronous
 * read of it. When the read succeeds, CampaignCompleteCallback runs on the main thread with that
 * node reference, the passed value and this writer. A failed read goes to
 * CompleteReadFailureListener.
 */
package campaign.sync

import android.provider.Settings
import app.MainApplication
import com.google.firebase.database.FirebaseDatabase
import outcomes.CompleteReadFailureListener
import prefs.UserPreferences
import com.google.android.gms.tasks.TaskExecutors

/** Reads this device's "complete" node for the current campaign and hands the given value on. */
class ActivationCompleteWriter(
    val context: MainApplication,
    val preferences: UserPreferences,
) {
    fun markComplete(value: Long) {
        val field = FirebaseDatabase.getInstance()
            .reference
            .child("devices")
            .child(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            .child("campaigns")
            .child(preferences.campaignId())
            .child("complete")

        field.get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, CampaignCompleteCallback(field, value, this)).addOnFailureListener(CompleteReadFailureListener())
    }
}
