package campaign.sync

import activation.ActivationCallback
import android.provider.Settings
import app.MainApplication
import com.google.firebase.database.FirebaseDatabase
import listeners.TaskOutcomeListener
import prefs.UserPreferences
import startup.Step
import com.google.android.gms.tasks.TaskExecutors

/** Reads this device's dateOfFirstActivate node for the current campaign. */
class FirstActivationWriter(
    val context: MainApplication,
    val preferences: UserPreferences,
) : Step {

    override fun execute() {
        // Path is devices/<ANDROID_ID>/campaigns/<campaign id>/dateOfFirstActivate, so each device
        // keeps one value per campaign.
        val field = FirebaseDatabase.getInstance()
            .reference
            .child("devices")
            .child(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            .child("campaigns")
            .child(preferences.campaignId())
            .child("dateOfFirstActivate")

        // The callback runs on TaskExecutors.MAIN_THREAD and receives this step and the same node
        // reference.
        field.get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, ActivationCallback(1, this, field)).addOnFailureListener(TaskOutcomeListener())
    }
}
