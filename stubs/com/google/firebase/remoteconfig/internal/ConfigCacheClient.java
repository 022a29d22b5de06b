// Stands in for Firebase Remote Config's config cache: holds one config container in memory.
package com.google.firebase.remoteconfig.internal;

import tasks.Task;
import tasks.TaskUtils;

public class ConfigCacheClient {
    private ConfigContainer container;

    /** Stores the container. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return TaskUtils.forResult(container);
    }

    /** The stored container, null when none is stored. */
    public synchronized Task<ConfigContainer> get() {
        return TaskUtils.forResult(container);
    }
}
