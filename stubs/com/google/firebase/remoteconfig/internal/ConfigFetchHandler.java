// Stands in for Firebase Remote Config's fetch handler: fetches from an in-memory backend (the
// template it serves, and the headers each request came with) into the fetched-configs cache.
package com.google.firebase.remoteconfig.internal;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {
    /** The default minimum fetch interval: 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public enum FetchType {
        /**
         * The SDK's FetchType also has REALTIME.
         */
        BASE("BASE");

        private final String value;

        FetchType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The settings store; a holds minimum_fetch_interval_in_seconds. */
    public static final class Settings {
        public final Bundle a = new Bundle();
    }

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Settings g = new Settings();
    /** Headers sent with every fetch. */
    public final Map<String, String> customHttpHeaders = new HashMap<>();
    public final JSONObject template = new JSONObject();
    public final List<Map<String, String>> requests = new ArrayList<>();

    public ConfigFetchHandler(Executor executor) {
        this.executor = executor;
    }

    /** Keeps the cached container while younger than the interval, else fetches with the headers. */
    public synchronized Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cached, long minimumFetchIntervalInSeconds,
            Map<String, String> headers) throws JSONException {
        long now = System.currentTimeMillis();
        ConfigContainer last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now - last.fetchTime < minimumFetchIntervalInSeconds * 1000L) {
            return cached;
        }
        // The SDK fetches over the network with throttling and backoff; here a fetch always
        // succeeds at once with a copy of template.
        requests.add(new HashMap<>(headers));
        return fetchedConfigsCache.put(new ConfigContainer(new JSONObject(template.toString()), now));
    }
}
