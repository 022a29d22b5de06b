// Stands in for Firebase Remote Config's end of set-defaults: drops the stored defaults, leaving a
// task that only tells success.
package handlers

import com.google.firebase.remoteconfig.internal.ConfigContainer
import tasks.Task
import tasks.TaskUtils

class DefaultsSavedContinuation : (ConfigContainer) -> Task<Unit?> {
    override fun invoke(defaults: ConfigContainer) = TaskUtils.forResult<Unit?>(null)
}
