// Stands in for Firebase Remote Config's end of set-defaults: drops the stored defaults, leaving a
// task that only tells success.
package handlers

import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DefaultsSavedContinuation : (ConfigContainer) -> Task<Unit?> {
    override fun invoke(defaults: ConfigContainer) = Tasks.forResult<Unit?>(null)
}
