// Stands in for Firebase Remote Config's set-settings task: stores the settings where the fetch
// handler reads them.
package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

class ApplySettingsTask(val remoteConfig: FirebaseRemoteConfig, val settings: FirebaseRemoteConfigSettings) : Callable<Unit> {
    override fun call() {
        remoteConfig.fetchHandler.g.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval)
    }
}
