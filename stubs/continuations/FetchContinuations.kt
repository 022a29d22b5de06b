// Stands in for Firebase Remote Config's end of a fetch: drops the fetched configs, leaving a task
// that only tells success.
package continuations

import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FetchContinuations(kind: Int) : (ConfigContainer) -> Task<Unit?> {
    override fun invoke(fetched: ConfigContainer) = Tasks.forResult<Unit?>(null)
}
