/*
 * Serves as both an exception callback and a task completion listener, logging one App-tagged line
 * per call; a failed task without an exception logs a null message.
 */
package listeners

import logging.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs a failed task, or the outcome of a completed one. */
class TaskOutcomeListener : Function1<Exception, Unit>, OnCompleteListener {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Task failed: ${e.message}")
    }

    override fun onComplete(task: Task<*>) {
        AppLog.DEFAULT.log(if (task.isSuccessful) "Task succeeded" else "Task failed: ${task.exception?.message}")
    }
}
