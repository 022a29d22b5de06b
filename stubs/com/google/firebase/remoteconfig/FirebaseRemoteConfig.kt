// Stands in for Firebase Remote Config's instance: in-memory defaults, fetched and activated
// configs, fetch settings and the realtime update handler, all run on the calling thread.
package com.google.firebase.remoteconfig

import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    val executor: Executor = FirebaseExecutors.directExecutor()
    val defaultConfigsCache = ConfigCacheClient()
    val activatedConfigsCache = ConfigCacheClient()
    val fetchHandler = ConfigFetchHandler(executor)
    val configRealtimeHandler = ConfigRealtimeHandler()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
