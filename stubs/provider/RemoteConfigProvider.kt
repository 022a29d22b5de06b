// Stands in for Firebase Remote Config's instance: in-memory defaults, fetched and activated
// configs, fetch settings and the realtime update handler, all run on the calling thread.
package provider

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import defaults.ConfigUpdateListener
import executors.DirectExecutor
import java.util.concurrent.Executor

class RemoteConfigProvider private constructor() {
    val executor: Executor = DirectExecutor.INSTANCE
    val defaultsCache = ConfigCacheClient()
    val activatedCache = ConfigCacheClient()
    val fetchHandler = ConfigFetchHandler(executor)
    val realtimeHandler = RealtimeHandler()

    /** Realtime updates: started once a listener is added; the in-memory backend pushes none. */
    class RealtimeHandler {
        val listeners = LinkedHashSet<ConfigUpdateListener>()
        var started = false
            private set

        fun start() {
            if (listeners.isNotEmpty()) started = true
        }
    }

    companion object {
        private val instance = RemoteConfigProvider()

        fun get() = instance
    }
}
