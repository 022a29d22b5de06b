// Stands in for Firebase Remote Config's activate step after a fetch: the fetched configs become
// the active ones when newer; the task tells whether they did.
package handlers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TaskHandler(val remoteConfig: FirebaseRemoteConfig, kind: Int) : (Any?) -> Task<Boolean> {
    override fun invoke(unused: Any?): Task<Boolean> {
        val fetched = remoteConfig.fetchHandler.fetchedConfigsCache.get().result
        val active = remoteConfig.activatedConfigsCache.get().result
        // Needs a strictly newer fetch; Firebase activates whenever the fetch times differ.
        if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
            return Tasks.forResult(false)
        }
        remoteConfig.activatedConfigsCache.put(fetched)
        return Tasks.forResult(true)
    }
}
