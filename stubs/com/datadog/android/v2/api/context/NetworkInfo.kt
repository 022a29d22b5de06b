// Stand-in for the Datadog SDK's NetworkInfo: the connectivity and carrier read from its JSON form.
package com.datadog.android.v2.api.context

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * The SDK's connectivity is an enum, and its NetworkInfo has more fields.
 */
data class NetworkInfo(val connectivity: String, val carrierName: String?) {
    companion object {
        /** Throws JsonParseException when a field is missing or of the wrong type. */
        @JvmStatic
        fun fromJsonObject(jsonObject: JsonObject): NetworkInfo = try {
            NetworkInfo(jsonObject.get("connectivity").asString, jsonObject.get("carrier_name")?.asString)
        } catch (e: RuntimeException) {
            throw JsonParseException("Unable to parse json into type NetworkInfo", e)
        }
    }
}
