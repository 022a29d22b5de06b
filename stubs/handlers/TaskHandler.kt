// Stands in for Firebase Remote Config's activate step after a fetch: the fetched configs become
// the active ones when newer; the task tells whether they did.
package handlers

import provider.RemoteConfigProvider
import tasks.Task
import tasks.TaskUtils

class TaskHandler(val remoteConfig: RemoteConfigProvider, kind: Int) : (Any?) -> Task<Boolean> {
    override fun invoke(unused: Any?): Task<Boolean> {
        val fetched = remoteConfig.fetchHandler.e.b().result
        val active = remoteConfig.activatedCache.b().result
        if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
            return TaskUtils.forResult(false)
        }
        remoteConfig.activatedCache.d(fetched)
        return TaskUtils.forResult(true)
    }
}
