// Stand-in for the Google Mobile Ads internal listener Sc: a value, a click check and a touch.
package com.google.android.gms.internal.ads

import android.view.MotionEvent

interface Sc_2 {
    fun a(obj: Any?)
    fun c()
    fun e(p0: MotionEvent?)
}
