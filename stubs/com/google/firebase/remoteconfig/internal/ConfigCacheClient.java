// Stands in for Firebase Remote Config's config cache: holds one config container in memory.
package com.google.firebase.remoteconfig.internal;

import tasks.Task;
import tasks.TaskUtils;

public class ConfigCacheClient {
    private b container;

    /** Stores the container. */
    public synchronized Task<b> d(b container) {
        this.container = container;
        return TaskUtils.forResult(container);
    }

    /** The stored container, null when none is stored. */
    public synchronized Task<b> b() {
        return TaskUtils.forResult(container);
    }
}
