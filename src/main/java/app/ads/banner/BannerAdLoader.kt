/*
 * Creates the view for a banner slot through one of two paths chosen by isApexAd. Without the apex
 * flag, loadBanner builds an OpenWrap banner tied to a GAM event handler, attaches config, ad and
 * bid listeners, starts loading, and registers a one-shot pre-draw hook. With the flag, the view
 * comes from NimbusAd instead. showAd later hands a view to NimbusAd for display and requires that
 * view to be an AdManagerAdView.
 */
package app.ads.banner

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import app.ads.nimbus.NimbusAd
import app.ads.openwrap.BannerAdListener
import app.ads.openwrap.BannerAdRequest
import app.ads.openwrap.BannerBidEventListener
import app.ads.openwrap.BannerConfigListener
import app.ads.openwrap.OpenWrapBannerView
import app.ads.view.AdViewPreDrawRunnable
import com.bravevan.domain.ads.nimbus.AdPosition
import com.bravevan.domain.model.analytics.PageType
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.pubmatic.sdk.openwrap.eventhandler.dfp.GAMBannerEventHandler
import java.util.Locale

class BannerAdLoader(
    val nimbusAd: NimbusAd,
    val adRequest: BannerAdRequest
) {

    fun loadBanner(
        isApexAd: Boolean,
        adSize: AdSize,
        adPosition: AdPosition,
        pageType: PageType,
        channelName: String?,
        storyTitle: String?,
        galleryStoryId: String?
    ): ViewGroup {
        return if (!isApexAd) {

            val adView: OpenWrapBannerView = OpenWrapBannerView(adRequest.context).apply {

                // For example, a 320x50 AdSize yields "320x50", which ends the OpenWrap unit id.
                val size = "${adSize.width}x${adSize.height}"

                // GAM ad unit ID, optionally suffixed with the channel
                val adUnitId = "/YOUR_GAM_NETWORK_CODE/pn/androidmobile.newsappV2.newsportal.example" +
                    (channelName ?: "")

                // OpenWrap ad unit ID
                val openWrapAdUnitId = "pn".uppercase(Locale.getDefault()) + "_com.example.newsapp_" + size

                // The handler takes the GAM id, while initialize below takes the OpenWrap id; a
                // null channelName leaves the GAM path unsuffixed.
                val eventHandler = GAMBannerEventHandler(context, adUnitId, adSize)
                // In this branch, the page type, story title and gallery id reach the request only
                // through this config listener.
                eventHandler.setConfigListener(
                    BannerConfigListener(this, adSize, pageType, storyTitle, galleryStoryId)
                )

                initialize(openWrapAdUnitId, eventHandler)
                setListener(BannerAdListener(this))
                setBidEventListener(BannerBidEventListener(this))

                // Initialization and all three listeners are set before loading starts, so the
                // load has its receivers attached.
                loadAd()
            }

            // The runnable runs once, just before the view's first draw, and then the listener
            // removes itself.
            OneShotPreDrawListener.add(adView, AdViewPreDrawRunnable(adView, this, adView))

            adView
        } else {

            // This path uses only adSize and adPosition; the remaining arguments are ignored here.
            nimbusAd.createAdView(adSize, adPosition)

        }
    }

    suspend fun showAd(
        adView: View,
        adSize: AdSize,
        adPosition: AdPosition,
        pageType: PageType,
        channelName: String?,
        storyTitle: String?
    ) {
        // The cast throws ClassCastException when adView is not an AdManagerAdView.
        nimbusAd.showAd(
            adView as AdManagerAdView,
            adSize,
            adPosition,
            pageType,
            channelName,
            storyTitle
        )
    }
}
