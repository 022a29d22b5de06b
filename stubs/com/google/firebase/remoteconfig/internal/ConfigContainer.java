// Stands in for Firebase Remote Config's config container: a set of values (as JSON) and the time
// they were fetched (0 for defaults).
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    /**
     * A long here; the SDK keeps the fetch time as a Date and holds more metadata.
     */
    public final long fetchTime;

    public ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Holds the values; build() makes a container of a copy of them. */
    public static class Builder {
        private JSONObject builderConfigsJson = new JSONObject();

        private Builder() {
        }

        public Builder replaceConfigsWith(Map<String, String> configsMap) {
            builderConfigsJson = new JSONObject(configsMap);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(builderConfigsJson.toString()), 0L);
        }
    }
}
