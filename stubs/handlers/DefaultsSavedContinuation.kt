// Stands in for Firebase Remote Config's end of set-defaults: drops the stored defaults, leaving a
// task that only tells success.
package handlers

import com.google.firebase.remoteconfig.internal.b
import tasks.Task
import tasks.TaskUtils

class DefaultsSavedContinuation : (b) -> Task<Unit?> {
    override fun invoke(defaults: b) = TaskUtils.forResult<Unit?>(null)
}
