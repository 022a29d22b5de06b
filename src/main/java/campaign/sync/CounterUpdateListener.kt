package campaign.sync

import database.Reference
import database.Snapshot
import handlers.CounterWriteFailureListener
import logging.AppLog
import tasks.MainThread

/** Starts the counter at 0 when it is missing, otherwise writes the read value plus one. */
class CounterUpdateListener(
    val sync: ArticleViewsSync,
    val counterNode: Reference,
) : Function1<Snapshot, Unit> {

    override fun invoke(snapshot: Snapshot): Unit {
        AppLog.DEFAULT.log("Got value ${snapshot.value()}")
        // A missing counter starts at 0, not 1, so the first read records no view.
        if (!snapshot.exists()) {
            counterNode
                .write(0L)
                .addOnSuccessListener(MainThread.EXECUTOR, ArticleViewsSavedCallback(sync, 0L))
                .addOnFailureListener(CounterWriteFailureListener())
        } else {
            // The cast expects a stored Long; e.g. a stored 4 is written back as 5.
            val incremented = snapshot.value() as Long + 1L
            counterNode
                .write(incremented)
                .addOnSuccessListener(MainThread.EXECUTOR, ArticleViewsSavedCallback(sync, incremented))
                .addOnFailureListener(CounterWriteFailureListener())
        }
    }
}
