// Stand-in for the Google Mobile Ads SDK's custom-event listener: what a custom event reports.
package com.google.android.gms.ads.mediation.customevent

interface CustomEventListener {
    fun onAdOpened()
    fun onAdLeftApplication()
    fun onAdFailedToLoad(errorCode: Int)
    fun onAdClicked()
    fun onAdClosed()
}
