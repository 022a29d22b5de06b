/*
 * Logs dismiss and action clicks at info level with the message id and the activity's local class
 * name. It opens a link through an ACTION_VIEW intent.
 */
package com.bravevan.myapplication.ui.firebas_messages

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel

/** Reports the modal message's clicks and opens the links that are not web URLs (deep links). */
class ModalMessageViewModel(application: Application) : AndroidViewModel(application) {
    fun onDismissClick(messageId: String, activity: Activity) = report("dismiss", messageId, activity)

    fun onActionClick(messageId: String, activity: Activity) = report("action", messageId, activity)

    fun openLink(url: String) {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. If
        // nothing handles the URI, startActivity throws ActivityNotFoundException.
        getApplication<Application>().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private fun report(click: String, messageId: String, activity: Activity) {
        Log.i("ModalMessage", "$click click on message $messageId in ${activity.localClassName}")
    }
}
