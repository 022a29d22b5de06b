// Stands in for Firebase Remote Config's settings: the minimum fetch interval, in seconds.
package com.google.firebase.remoteconfig

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class FirebaseRemoteConfigSettings(builder: Builder) {
    val minimumFetchInterval = builder.minimumFetchInterval

    class Builder {
        var minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
    }
}
