// Stand-in for the Google Mobile Ads internal ad view delegate fw: its asset views by key and its
// assets and clicks as JSON.
package com.google.android.gms.internal.ads

import org.json.JSONObject

interface fw {
    fun m(): Map<String?, *>?
    fun r(): JSONObject
    fun p(): JSONObject
}
