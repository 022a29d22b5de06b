// Stands in for Firebase Remote Config's fetch step: fetches unless the cached configs are younger
// than the minimum interval.
package fetch

import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.android.gms.tasks.Task

class FetchTaskContinuation(
    val handler: ConfigFetchHandler,
    val minimumFetchInterval: Long,
    val headers: Map<String, String>,
) : (Task<ConfigContainer>) -> Task<ConfigContainer> {
    override fun invoke(cached: Task<ConfigContainer>) = handler.fetchIfCacheExpired(cached, minimumFetchInterval, headers)
}
