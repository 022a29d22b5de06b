// Stand-in for the Google Mobile Ads SDK's custom-event forwarder: holds the mediation listener
// [a] that the custom-event callbacks reach; a() reports a click to it.
package com.google.android.gms.internal.ads

import adlog.AdLog
import adutil.MainThreadLog
import android.os.RemoteException

class dh_2(@JvmField val a: Listener) {
    fun a() {
        MainThreadLog.checkAndLog(this, "#008 Must be called on the main UI thread.", "Adapter called onAdClicked.")
        try {
            a.b()
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    /** The mediation listener: p opened, j left application, u failed to load, a closed, b clicked. */
    interface Listener {
        fun p()
        fun j()
        fun u(errorCode: Int)
        fun a()
        fun b()
    }
}
