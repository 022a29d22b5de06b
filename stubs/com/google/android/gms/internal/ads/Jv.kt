// Stand-in for the Google Mobile Ads internal class Jv: f0 is the list of asset keys that count as
// a click target; d is its size. The stand-in's list starts empty.
package com.google.android.gms.internal.ads

class Jv : ArrayList<Any?>() {
    val d: Int get() = size

    companion object {
        @JvmField
        val f0 = Jv()
    }
}
