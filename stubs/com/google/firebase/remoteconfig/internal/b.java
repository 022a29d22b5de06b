// Stands in for Firebase Remote Config's config container: a set of values (as JSON) and the time
// they were fetched (0 for defaults).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    public final JSONObject configs;
    public final long fetchTime;

    public b(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    /** Builder: a holds the values; a() builds a container of a copy of them. */
    public static class c {
        public JSONObject a = new JSONObject();

        public b a() throws JSONException {
            return new b(new JSONObject(a.toString()), 0L);
        }
    }
}
