// Stand-in for the Google Mobile Ads internal failure sink WK: takes an id, a value and the error.
package com.google.android.gms.internal.ads

fun interface WK {
    fun d(id: zzfgh, value: Any?, error: Throwable)
}
