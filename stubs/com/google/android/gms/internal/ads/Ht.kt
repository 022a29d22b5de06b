// Stand-in for the Google Mobile Ads internal interface Ht: the ad's assets and clicks as JSON.
package com.google.android.gms.internal.ads

import org.json.JSONObject

interface Ht {
    fun zza(): JSONObject
    fun zzb(): JSONObject
}
