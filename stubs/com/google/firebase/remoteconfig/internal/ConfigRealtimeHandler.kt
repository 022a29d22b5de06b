// Stands in for Firebase Remote Config's realtime handler: started once a listener is added; the
// in-memory backend pushes no updates.
package com.google.firebase.remoteconfig.internal

import defaults.ConfigUpdateListener

class ConfigRealtimeHandler {
    val listeners = LinkedHashSet<ConfigUpdateListener>()
    var started = false
        private set

    fun beginRealtime() {
        if (listeners.isNotEmpty()) started = true
    }
}
