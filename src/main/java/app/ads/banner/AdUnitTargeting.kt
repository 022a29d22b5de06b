/*
 * Adds Google Ad Manager custom targeting key-values to a request builder for one ad placement.
 * addTargeting derives a site code from the app name, an ad position from the ad size and page
 * type, and a size code with an above/below-the-fold flag. It then writes these as rg_ keys onto
 * the caller's builder, changing it in place instead of returning a new one. The device type is
 * fixed once, when the instance is constructed.
 */
package app.ads.banner

import app.ads.config.AdSettings
import app.data.DataRepository
import app.injection.DependencyProvider
import app.preferences.PreferenceStore
import app.util.DeviceUtils
import com.bravevan.domain.ads.google.AdPositionData
import com.bravevan.domain.model.analytics.PageType
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdUnitTargeting(
    dependencyProvider: DependencyProvider,
    dataRepository: DataRepository,
    settings: AdSettings,
    preferenceStore: PreferenceStore
) {

    val adSettings: AdSettings = settings

    /**
     * Evaluated once per instance from DeviceUtils.isTablet(), so it reflects the device as it was
     * at construction time.
     */
    val deviceType = if (DeviceUtils.isTablet()) {
        "tablet"
    } else {
        "mobile"
    }


    /**
     * Add ads targeting keys
     */
    fun addTargeting(
        adSize: AdSize,
        pageType: PageType,
        galleryStoryId: String?,
        currentTargeting: AdManagerAdRequest.Builder
    ) {


        // This is the caller's own builder, so every addCustomTargeting call below changes the
        // request the caller later builds.
        var publisherTargeting = currentTargeting

        // GAM ad unit path (built but not used further)
        val gamAdUnit = buildString {
            append("/YOUR_GAM_NETWORK_CODE/")
            append(adSettings.value("pn"))
            append("/android")
            append(deviceType.ifEmpty { if (DeviceUtils.isTablet()) "tablet" else "mobile" })
            append(".")
            append(adSettings.value("newsapp"))
            append("V2.")
            append(adSettings.value("pennlive.com"))
            append("/")
        }

        // Site code: app name up to the first dot
        val appName = "newsapp"
        // With appName "newsapp" there is no dot, so siteCode is "newsapp"; a value such as "a.b"
        // would give "a", and an empty name gives "".
        val siteCode = if (appName.isNotEmpty()) {
            if (appName.contains(".")) {
                val dotIndex = appName.indexOf(".")
                appName.substring(0, dotIndex)
            } else {
                appName
            }
        } else {
            ""
        }

        // Ad slot - determines position type
        val kansasAdPositionData = if (adSize == AdSize.BANNER) { // Banner Ad

            AdPositionData.TOP_RAIL_BELOW

        } else if (adSize == AdSize.MEDIUM_RECTANGLE) { // Rectangle Ad

            // Rectangles on article pages go in-content; on any other page type they count as
            // in-feed.
            if (pageType == PageType.APP_ARTICLE) {
                AdPositionData.ARTICLE_IN_CONTENT_CENTER
            } else {
                AdPositionData.IN_FEED_CENTER
            }

        } else {

            // Only exact AdSize equality is checked, so any size other than BANNER or
            // MEDIUM_RECTANGLE lands here.
            AdPositionData.IN_FEED_CENTER
        }

        // Ad size code

        val sizeCode = if (!DeviceUtils.isTablet()) {
            // Phone banners get "@x65" and tablet banners "@x66"; every non-banner size gets
            // "@x76" on either device.
            if (adSize == AdSize.BANNER) {
                "@x65"
            } else {
                "@x76"
            }
        } else {
            if (adSize == AdSize.BANNER) {
                "@x66"
            } else {
                "@x76"
            }
        }

        // Above/Below the fold indicator
        val atfFlag =
            if (
                "@x66" == sizeCode ||
                "@x67" == sizeCode ||
                "@x76" == sizeCode ||
                "@x77" == sizeCode
            ) {
                "btf"
            } else {
                "atf"
            }

        // Set targeting values
        publisherTargeting.addCustomTargeting("rg_platform", "app")
        publisherTargeting.addCustomTargeting("rg_adslot", kansasAdPositionData.positionName)
        // The rg_atf value comes from the position data, not from the sizeCode-based atfFlag,
        // which feeds only rg_gpid.
        publisherTargeting.addCustomTargeting("rg_atf", kansasAdPositionData.atfFlag.toString())
        publisherTargeting.addCustomTargeting("rg_product", "android-$siteCode-${pageType.getAdsMiddle()}")
        publisherTargeting.addCustomTargeting("rg_pr-pl", "android-$siteCode-${pageType.getAdsMiddle()}|app")
        // For example, a phone banner gives "@x65", hence "atf", while a tablet banner gives
        // "@x66", hence "btf".
        publisherTargeting.addCustomTargeting("rg_gpid", "newsgroup_pn_${atfFlag}_app")
        publisherTargeting.addCustomTargeting("rg_pagetype", pageType.getPageName())
        publisherTargeting.addCustomTargeting("rg_pr-pl-as", "$siteCode|app|${kansasAdPositionData.positionName}")
        publisherTargeting.addCustomTargeting("rg_geo", "disabled")
        publisherTargeting.addCustomTargeting("rg_os", "android")
        publisherTargeting.addCustomTargeting("rg_app-version", "4.5.3")

        // The tag key is added only when an id is given; null skips it, but an empty string is
        // still sent.
        if (galleryStoryId != null) {
            publisherTargeting.addCustomTargeting("tag", galleryStoryId)
        }

    }
}
