/*
 * Handles the result of ArticleViewsSync's read by logging the raw value and writing the next
 * count back to the same node. After a successful write, ArticleViewsSavedCallback gets the step
 * and the written number on the main thread.
 */
package campaign.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import handlers.CounterWriteFailureListener
import logging.AppLog
import com.google.android.gms.tasks.TaskExecutors

/** Starts the counter at 0 when it is missing, otherwise writes the read value plus one. */
class CounterUpdateListener(
    val sync: ArticleViewsSync,
    val counterNode: DatabaseReference,
) : Function1<DataSnapshot, Unit> {

    override fun invoke(snapshot: DataSnapshot): Unit {
        AppLog.DEFAULT.log("Got value ${snapshot.value}")
        // A missing node is written as 0, not 1, so the first visit only creates the counter.
        if (!snapshot.exists()) {
            counterNode
                .setValue(0L)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ArticleViewsSavedCallback(sync, 0L))
                .addOnFailureListener(CounterWriteFailureListener())
        } else {
            // Realtime Database returns whole numbers as Long, so a stored 4 is written back as 5,
            // while a non-integer value makes this cast throw.
            val incremented = snapshot.value as Long + 1L
            counterNode
                .setValue(incremented)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ArticleViewsSavedCallback(sync, incremented))
                .addOnFailureListener(CounterWriteFailureListener())
        }
    }
}
