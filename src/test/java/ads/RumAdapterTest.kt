/*
 * Tests RumAdapter, which is built around one collaborator at a time (an SdkCore, a logger, a
 * wrapped listener, a task wrapper or a window delegate) and serves a different role for each. The
 * roles checked are reading the RUM feature context, posting and cancelling main-looper callbacks,
 * parsing NetworkInfo JSON, forwarding ad events, building a context snapshot, completing a task
 * and applying window insets. Robolectric supplies the main looper, logs and an activity, and time
 * moves only when the shadow looper is idled, so delays are checked without real waiting.
 */
package ads

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.datadog.android.v2.api.InternalLogger
import com.datadog.android.v2.api.context.NetworkInfo
import com.google.android.gms.internal.ads.dh_2
import core.AndroidInfoProvider
import core.SdkCore
import core.TimeSource
import delegate.WindowDelegate
import logging.SdkLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sdkcontext.DeviceDetails
import sdkcontext.TimeSnapshot
import viewcompat.WindowInsetsWrapper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RumAdapterTest {
    /**
     * One shared instance, returned by the core's network provider and used in the expectations,
     * so equality compares against the same object.
     */
    private val wifi = NetworkInfo("network_wifi", "Carrier")

    /**
     * Builds an SdkCore with fixed names, clocks and device data; only the features map changes
     * between tests, and it feeds both the RUM attributes and featuresContext.
     */
    private fun core(features: Map<String, Map<String, Any?>>) = SdkCore(
        "app-id", "prod", "news", "release", "android", "com.bravevan.news", true, { "1.2.3" },
        object : TimeSource {
            // The server clock is 250 ms ahead of the device clock, which gives the offset checked
            // in the context snapshot test.
            override fun getDeviceTimestamp() = 1000L
            override fun getServerTimestamp() = 1250L
        },
        { wifi },
        object : AndroidInfoProvider {
            override fun getDeviceName() = "name"
            override fun getDeviceBrand() = "brand"
            override fun getDeviceType() = "type"
            override fun getDeviceModel() = "model"
            override fun getDeviceBuildId() = "build"
            override fun getOsName() = "Android"
            override fun getOsVersion() = "15.0"
            override fun getOsMajorVersion() = "15"
            override fun getArchitecture() = "arm64"
        },
        { mapOf("session_id" to "s1") }, { "granted" }, features
    )

    @Test
    fun rumAttributesComeFromTheRumFeatureContext() {
        // Only the map under the "rum" key is returned; a core without that key yields an empty
        // map rather than null or another feature's map.
        assertEquals(mapOf("view.id" to "v1"), RumAdapter(core(mapOf("rum" to mapOf("view.id" to "v1")))).getRumAttributes())
        assertEquals(emptyMap<String, Any?>(), RumAdapter(core(mapOf("logs" to mapOf("a" to 1)))).getRumAttributes())
    }

    @Test
    fun postCallbackRunsAfterItsDelayAndCancelStopsIt() {
        val adapter = RumAdapter()
        val ran = mutableListOf<String>()
        val cancelled = Runnable { ran += "cancelled" }
        // Two callbacks with the same 500 ms delay; cancelling needs the very Runnable instance
        // that was posted, so only the second one is held in a variable.
        adapter.postCallback({ ran += "posted" }, 500)
        adapter.postCallback(cancelled, 500)
        adapter.cancelCallback(cancelled)
        // At 499 ms nothing has run yet, so the delay is honoured to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertEquals(emptyList<String>(), ran)
        // Idling a further second passes the 500 ms mark; only the uncancelled callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("posted"), ran)
    }

    @Test
    fun networkInfoIsReadAndBadTextIsLoggedAsNull() {
        val logged = mutableListOf<List<Any?>>()
        val adapter = RumAdapter(object : SdkLogger {
            override fun log(level: InternalLogger.Level, targets: List<InternalLogger.Target>, message: String, throwable: Throwable?) {
                logged += listOf(level, targets, message, throwable)
            }
        })
        // Valid JSON with both keys yields a NetworkInfo equal to the shared one and logs nothing.
        assertEquals(wifi, adapter.deserialize("""{"connectivity":"network_wifi","carrier_name":"Carrier"}"""))
        assertTrue(logged.isEmpty())
        // Malformed text and well-formed JSON that is not an object both return null instead of
        // throwing.
        assertNull(adapter.deserialize("not json"))
        assertNull(adapter.deserialize("[1, 2]"))
        val targets = listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY)
        // Each failure is logged once at ERROR to both the maintainer and telemetry targets, with
        // the bad input appended to the message.
        assertEquals(listOf(InternalLogger.Level.ERROR, targets, "Error while trying to deserialize the serialized NetworkInfo: not json"), logged[0].take(3))
        assertEquals(listOf(InternalLogger.Level.ERROR, targets, "Error while trying to deserialize the serialized NetworkInfo: [1, 2]"), logged[1].take(3))
        assertEquals(2, logged.size)
        // For the array input the logged throwable has an IllegalStateException as its cause.
        assertTrue((logged[1][3] as Throwable).cause is IllegalStateException)
    }

    @Test
    fun customEventCallbacksReachTheMediationListener() {
        val calls = mutableListOf<String>()
        var fail = false
        val listener = object : dh_2.Listener {
            // The fail switch lets this same listener throw RemoteException later, to exercise the
            // adapter's error path.
            override fun p() { if (fail) throw RemoteException("gone"); calls += "opened" }
            override fun j() { calls += "left" }
            override fun u(errorCode: Int) { calls += "failed $errorCode" }
            override fun a() { calls += "closed" }
            override fun b() { calls += "clicked" }
        }
        val adapter = RumAdapter(dh_2(listener))
        adapter.onAdOpened()
        adapter.onAdLeftApplication()
        adapter.onAdFailedToLoad(3)
        adapter.onAdClicked()
        adapter.onAdClosed()
        // The recorded order matches the call order, so each adapter call reaches exactly one
        // listener method, and the error code 3 is passed through unchanged.
        assertEquals(listOf("opened", "left", "failed 3", "clicked", "closed"), calls)
        fail = true
        adapter.onAdOpened()
        // A RemoteException from the listener is caught and logged under the "Ads" tag with the
        // exception attached, instead of escaping onAdOpened.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "#007 Could not call remote method." && it.throwable is RemoteException })
    }

    @Test
    fun contextSnapshotCarriesTheCoresValues() {
        // The snapshot copies the core's names, clocks, network, device, session, consent and
        // features, checked field by field below.
        val context = RumAdapter(core(mapOf("rum" to mapOf("view.id" to "v1")))).getContext()
        assertEquals(listOf("app-id", "prod", "news", "1.2.3", "release", "com.bravevan.news", "android"),
            listOf(context.applicationId, context.env, context.service, context.sdkVersion, context.variant, context.packageName, context.sourceName))
        // Millisecond clocks become nanoseconds: 1000 ms gives 1_000_000_000, 1250 ms gives
        // 1_250_000_000, their difference is 250_000_000 ns, and the last field is that same
        // offset in ms, 250.
        assertEquals(TimeSnapshot(1_000_000_000, 1_250_000_000, 250_000_000, 250), context.time)
        assertEquals(100f, context.sampling.sampleRate)
        assertTrue(context.sampling.trackLongTasks)
        assertEquals(wifi, context.networkInfo)
        val d: DeviceDetails = context.device
        // Each device field must come from its own provider method, so a swapped getter, such as
        // OS version for major version, shows up here.
        assertEquals(listOf("name", "brand", "model", "type", "build", "Android", "15", "15.0", "arm64"),
            listOf(d.name, d.brand, d.model, d.type, d.buildId, d.osName, d.osMajorVersion, d.osVersion, d.architecture))
        assertEquals(mapOf("session_id" to "s1"), context.sessionInfo)
        assertEquals("granted", context.trackingConsent)
        // featuresContext holds the whole features map, not just the "rum" entry that
        // getRumAttributes returns.
        assertEquals(mapOf("rum" to mapOf("view.id" to "v1")), context.featuresContext)
    }

    @Test
    fun taskSuccessCompletesItsListener() {
        var completed = false
        // onSuccess completes the wrapped TaskState synchronously, since the assert follows with
        // no looper idle in between.
        RumAdapter(TaskWrapper(TaskState { completed = true })).onSuccess("result")
        assertTrue(completed)
    }

    @Suppress("DEPRECATION")
    @Test
    fun windowInsetsKeepTheMarginViewAndStatusGuardInPlace() {
        // setup() brings the activity to resumed, so views can be attached and measured.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A content root laid out under the system bars hands all insets on to its children.
        val root = object : FrameLayout(activity) {
            override fun computeSystemWindowInsets(insets: WindowInsets, outLocalInsets: Rect): WindowInsets {
                outLocalInsets.setEmpty()
                return insets
            }
        }
        activity.setContentView(root)
        // Lets the content root attach and lay out before the margin view is added beside it.
        shadowOf(Looper.getMainLooper()).idle()
        val marginView = View(activity).also { root.addView(it) }
        // The delegate positions marginView and creates the status guard itself the first time
        // insets are applied.
        val delegate = WindowDelegate(activity, root).apply { this.marginView = marginView }
        val adapter = RumAdapter(delegate)
        // Insets of left 10, top 60, right 20, bottom 30, reused for all three cases below.
        val insets = WindowInsetsWrapper.wrap(root, WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(10, 60, 20, 30)).build())
        fun apply() = adapter.onApplyWindowInsets(root, insets)
        fun lp() = marginView.layoutParams as ViewGroup.MarginLayoutParams

        var out = apply()
        // With the margin view visible, its top margin takes the 60 px top inset and its side
        // margins take the left and right insets, 10 and 20.
        assertEquals(listOf(60, 10, 20), listOf(lp().topMargin, lp().leftMargin, lp().rightMargin))
        // The first pass creates the guard, sized to the 60 px top inset, shown, and black while
        // the status bar is not light.
        val guard = delegate.statusGuard!!
        assertEquals(60, guard.layoutParams.height)
        assertEquals(View.VISIBLE, guard.visibility)
        assertEquals(Color.BLACK, (guard.background as ColorDrawable).color)
        // The top inset is consumed: the returned insets keep 10, 20 and 30 but top drops to 0.
        assertEquals(listOf(10, 0, 20, 30), listOf(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(), out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom()))
        // A second pass reuses the guard, so the root still holds only marginView and the guard.
        apply()
        assertEquals(2, root.childCount)

        // An invisible margin view gets no top margin and the guard is hidden with GONE; the side
        // margins stay and the 60 px top inset is passed on unconsumed.
        marginView.visibility = View.INVISIBLE
        out = apply()
        assertEquals(listOf(0, 10, 20), listOf(lp().topMargin, lp().leftMargin, lp().rightMargin))
        assertEquals(View.GONE, guard.visibility)
        assertEquals(60, out.getSystemWindowInsetTop())

        // The light status bar flag needs a looper idle to take effect before the next pass reads
        // it.
        root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        shadowOf(Looper.getMainLooper()).idle()
        marginView.visibility = View.VISIBLE
        delegate.overlayEnabled = true
        out = apply()
        // With a light status bar the guard turns white, and with overlayEnabled it shows again
        // while the top inset of 60 is still passed on.
        assertEquals(Color.WHITE, (guard.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, guard.visibility)
        assertEquals(60, out.getSystemWindowInsetTop())
        // Still two children, so the light and overlay pass reuses the guard too.
        assertEquals(2, root.childCount)
    }
}
