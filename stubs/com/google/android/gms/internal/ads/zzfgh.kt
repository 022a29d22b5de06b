// Stand-in for the Google Mobile Ads internal id type zzfgh.
package com.google.android.gms.internal.ads

class zzfgh
