// Stands in for Firebase Remote Config's end of a fetch: drops the fetched configs, leaving a task
// that only tells success.
package continuations

import com.google.firebase.remoteconfig.internal.b
import tasks.Task
import tasks.TaskUtils

class FetchContinuations(kind: Int) : (b) -> Task<Unit?> {
    override fun invoke(fetched: b) = TaskUtils.forResult<Unit?>(null)
}
