// Stands in for Firebase Remote Config's set-settings task: stores the settings where the fetch
// handler reads them.
package remote

import java.util.concurrent.Callable
import provider.RemoteConfigProvider

class ApplySettingsTask(val remoteConfig: RemoteConfigProvider, val settings: ConfigSettings) : Callable<Unit> {
    override fun call() {
        remoteConfig.fetchHandler.g.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval)
    }
}
