// Stand-in for the Google Mobile Ads internal pair OK: an id (a) and a value (b).
package com.google.android.gms.internal.ads

class OK(@JvmField val a: Any?, @JvmField val b: Any?)
