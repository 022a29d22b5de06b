/*
 * Sends pageview events through a tracker held in a static slot. init creates it from the
 * injection context once, and trackPageview, while the feature flag is enabled, builds an event
 * map and launches it onto the tracker's queue. The event holds the url, fixed urlref, site and
 * action values, a random pageview id, and a data map of timestamp and device fields.
 * trackPageview needs init to have run first, and a second init throws.
 */
package velledex

import Bi.f_2

import Ik.d_2

import analytics.AnalyticsPlugin

import android.os.Build
import android.provider.Settings
import android.util.Log

import featureflags.FeatureFlags

import injection.InjectionContext

import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

import kotlin.time.DurationUnit

import pluginconfig.PluginConfig

import qh.c_2
import qh.e_2
import qh.j_2
import qh.k_2
import qh.s_2
import qh.v_2

import tracking.AnalyticsService

class VelledexPlugin(
    val application: InjectionContext,
    analytics: AnalyticsService,
    config: PluginConfig,
) : AnalyticsPlugin {

    override fun init() {
        // The slot is static, so every plugin instance shares it, and any second init in the
        // process throws rather than replacing the tracker.
        if (s_2.a_2.b != null) {
            throw f_2("Parse.ly SDK has been already initialized. Reinitialization is not supported.")
        }
        s_2.a_2.b = v_2(application)
    }

    override fun trackPageview(url: String) {
        if (FeatureFlags.getInstance().isEnabled("enableVelledexAnalyticsAndroid")) {
                val tracker: v_2 = s_2.a_2.b
                    ?: throw Bj.b(
                        "Parse.ly client has not been initialized. Call VelledexTracker#init before using the SDK.",
                        0
                    )

                // The initialization check runs first, so an uninitialized tracker throws even for
                // a blank url. A blank url is logged and dropped.
                if (url.isBlank()) {
                    Log.e("Velledex", "url cannot be empty", null)
                    return
                }

                val pageviewId = UUID.randomUUID().toString()
                val eventsBuilder: e_2 = tracker.c
                qh.p_2.a_2.a("buildEvent called for pageview/$url")
                val event = HashMap<String, Any?>()
                event["url"] = url
                event["urlref"] = ""
                event["idsite"] = "site.example"
                event["action"] = "pageview"
                val data = HashMap<String, Any?>()
                val deviceInfoSource: qh.b = eventsBuilder.a
                val deviceInfo = HashMap<String, String>()
                val adKey = deviceInfoSource.a.b_4 as String?
                val androidIdSource: c_2 = deviceInfoSource.b
                var androidId: String? = null
                try {
                    androidId = Settings.Secure.getString(
                        androidIdSource.a.applicationContext.contentResolver,
                        "android_id"
                    )
                } catch (e: Exception) {
                }
                qh.p_2.a_2.a("Android ID: $androidId")
                qh.p_2.a_2.a("adkey is: $adKey, uuid is $androidId")
                // The site id prefers the ad key, then the Android ID, and is an empty string when
                // both are null. A failed Android ID read leaves androidId null.
                var siteUuid = ""
                if (adKey != null) {
                    siteUuid = adKey
                } else {
                    qh.p_2.a_2.a("falling back to device uuid")
                    if (androidId != null) {
                        siteUuid = androidId
                    }
                }
                deviceInfo["velledex_site_uuid"] = siteUuid
                deviceInfo["manufacturer"] = Build.MANUFACTURER
                deviceInfo["os"] = "android"
                deviceInfo["os_version"] = Build.VERSION.SDK_INT.toString()
                // timeInMillis is epoch milliseconds and does not depend on the UTC zone passed
                // in. It passes through d_2.g with millisecond units and then Ik.b.f before being
                // stored as ts.
                data["ts"] = Ik.b.f(
                    d_2.g(
                        Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis,
                        DurationUnit.MILLISECONDS
                    )
                )
                data.putAll(deviceInfo)
                event["data"] = data
                event["pvid"] = pageviewId

                // Hands the event to the tracker's queue on its coroutine scope.
                val eventQueue: k_2 = tracker.d
                // The launch receives the queue's scope a and a j_2 built from the queue and this
                // event, so the event is handed off rather than sent on the calling thread.
                Kk.f_2.c(eventQueue.a, null, null, j_2(eventQueue, event, null), 3)
            }

        }
    }
