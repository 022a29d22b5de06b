// Stand-in for the Google Mobile Ads SDK's custom-event listener: what a custom event reports.
package mediation

interface CustomEventCallback {
    fun notifyAdOpened()
    fun notifyAdLeftApplication()
    fun notifyAdFailedToLoad(errorCode: Int)
    fun onAdClicked()
    fun onAdClosed()
}
