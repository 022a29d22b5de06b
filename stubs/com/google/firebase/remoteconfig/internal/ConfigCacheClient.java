// Stands in for Firebase Remote Config's config cache: holds one config container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    /** Stores the container. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The stored container, null when none is stored. */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
