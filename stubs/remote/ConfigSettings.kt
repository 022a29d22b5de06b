// Stands in for Firebase Remote Config's settings: the minimum fetch interval, in seconds.
package remote

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class ConfigSettings(builder: Builder) {
    val minimumFetchInterval = builder.minimumFetchInterval

    class Builder {
        var minimumFetchInterval = ConfigFetchHandler.i
    }
}
