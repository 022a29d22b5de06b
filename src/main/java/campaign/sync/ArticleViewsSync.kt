/*
 * A startup step that reads the minArticleViews counter stored under devices/<ANDROID_ID> and
 * leaves the new count to CounterUpdateListener.
 */
package campaign.sync

import android.provider.Settings
import app.MainApplication
import callbacks.ArticleViewsFailureListener
import com.google.firebase.database.FirebaseDatabase
import prefs.UserPreferences
import startup.Step
import com.google.android.gms.tasks.TaskExecutors

/** Reads this device's minArticleViews counter and hands it to [CounterUpdateListener]. */
class ArticleViewsSync(
    val context: MainApplication,
    val preferences: UserPreferences,
) : Step {

    override fun execute() {
        val counterNode = FirebaseDatabase.getInstance()
            .reference
            .child("devices")
            .child(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            .child("minArticleViews")

        // The listener gets this step and the very node that was read, so its write lands on the
        // same path. It runs on the main thread, and read failures go to
        // ArticleViewsFailureListener.
        counterNode
            .get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, CounterUpdateListener(this, counterNode))
            .addOnFailureListener(ArticleViewsFailureListener())
    }
}
