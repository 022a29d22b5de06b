/*
 * Wraps a single untyped target and casts it on each call to whatever the called interface needs.
 * The target can be an SDK core for the RUM attributes and the context snapshot, a logger for
 * NetworkInfo parse errors, or a main-looper Handler for posting and cancelling callbacks. It can
 * also be an ad listener for custom event callbacks, a task wrapper for success, or a window
 * delegate for inset handling. The constructor used decides which methods can run, since a method
 * whose cast does not match the stored target throws ClassCastException. The inset path fits
 * insets to the content root, updates the margin view and a lazily created status guard view, then
 * rebuilds and dispatches the insets.
 */
package ads

import adlog.AdLog
import adutil.MainThreadLog
import checks.ThreadCheck
import core.SdkCore
import delegate.WindowDelegate
import graphics.InsetValues
import logging.SdkLogger
import os.HandlerFactory
import persistence.ModelDeserializer
import provider.CoreContextProvider
import sdkcontext.DeviceDetails
import sdkcontext.SamplingInfo
import sdkcontext.SdkContext
import sdkcontext.TimeSnapshot
import utils.ViewUtils
import viewcompat.InsetsListener
import viewcompat.ViewHelper
import viewcompat.WindowInsetsWrapper

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bravevan.myapplication.R
import com.datadog.android.v2.api.InternalLogger
import com.datadog.android.v2.api.context.NetworkInfo
import com.google.android.gms.ads.mediation.customevent.CustomEventListener
import com.google.android.gms.internal.ads.dh_2
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

import java.util.Locale
import java.util.concurrent.TimeUnit

class RumAdapter : SuccessCallback, CustomEventListener, ModelDeserializer, CoreContextProvider, InsetsListener {
    /**
     * The only state of the adapter; its runtime type is fixed by the constructor and every method
     * casts it, so it must match the method being called.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The first argument is accepted and dropped, so this behaves the same as the single-argument
     * constructor.
     */
    constructor(ignored: Any?, target: Any?) {
        this.target = target
    }

    /**
     * Stores the logger that deserialize reports parse failures to.
     */
    constructor(internalLogger: SdkLogger) {
        this.target = internalLogger
    }

    /**
     * The default target is a Handler from HandlerFactory.createAsync bound to the main looper,
     * which postCallback and cancelCallback rely on.
     */
    constructor() {
        this.target = HandlerFactory.createAsync(Looper.getMainLooper())
    }

    override fun getRumAttributes(): Map<String, Any?> {
        // Returns a copy of the "rum" entry of the core's feature context, or an empty map when
        // that entry is absent.
        return (target as SdkCore).featuresContext["rum"]?.toMap() ?: emptyMap()
    }

    fun cancelCallback(runnable: Runnable) {
        (target as Handler).removeCallbacks(runnable)
    }

    /**
     * Turns a JSON string into NetworkInfo; parse failures are logged to maintainers and telemetry
     * and yield null instead of throwing, but a non-String model still throws ClassCastException
     * because the cast is outside the try.
     */
    override fun deserialize(model: Any?): Any? {
        val json = model as String
        return try {
            try {
                // Gson's asJsonObject throws IllegalStateException when the root is not an object,
                // for example for the input "[1]".
                JsonParser.parseString(json).asJsonObject.let {
                    NetworkInfo.fromJsonObject(it)
                }
            } catch (e: IllegalStateException) {
                // Rewrapping lets the outer catch treat non-object JSON the same way as malformed
                // JSON.
                throw JsonParseException("Unable to parse json into type NetworkInfo", e)
            }
        } catch (e: JsonParseException) {
            (target as SdkLogger).log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized NetworkInfo: %s",
                    json
                ),
                e
            )
            null
        }
    }

    override fun onAdOpened() {
        AdLog.debug("Custom event adapter called onAdOpened.")
        val listener = target as dh_2
        // The main-thread check and the log message go through the listener before forwarding; a
        // RemoteException from the forward is only logged, so the adapter callback does not
        // propagate it.
        MainThreadLog.checkAndLog(listener, "#008 Must be called on the main UI thread.", "Adapter called onAdOpened.")
        try {
            listener.a.p()
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    override fun onAdLeftApplication() {
        AdLog.debug("Custom event adapter called onAdLeftApplication.")
        val listener = target as dh_2
        MainThreadLog.checkAndLog(listener, "#008 Must be called on the main UI thread.", "Adapter called onAdLeftApplication.")
        try {
            listener.a.j()
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        AdLog.debug("Custom event adapter called onAdFailedToLoad.")
        val listener = target as dh_2
        // Unlike onAdOpened and onAdClosed, this callback checks the main thread directly and puts
        // the error code into the debug message before forwarding the code unchanged.
        ThreadCheck.requireMainThread("#008 Must be called on the main UI thread.")
        AdLog.debug("Adapter called onAdFailedToLoad with error $errorCode.")
        try {
            listener.a.u(errorCode)
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    /**
     * Runs runnable after delay milliseconds on the Handler target; cancelCallback needs the same
     * Runnable instance to remove it.
     */
    fun postCallback(runnable: Runnable, delay: Long) {
        (target as Handler).postDelayed(runnable, delay)
    }

    /**
     * Builds a snapshot of the core's configuration, clocks, sampling, network, device, session,
     * consent and per-feature attributes, querying each provider once at the moment of the call.
     */
    override fun getContext(): SdkContext {
        val sdkCore: SdkCore = target as SdkCore
        val applicationId = sdkCore.applicationId
        val env = sdkCore.env
        val service = sdkCore.service
        val sdkVersion = sdkCore.versionProvider.getVersion()
        val variant = sdkCore.variant
        val sourceName = sdkCore.sourceName
        val packageName = sdkCore.packageName
        val timeSource = sdkCore.timeSource
        // Each clock is read once, so the offset and both nanosecond values come from the same
        // pair of readings.
        val deviceTimeMs = timeSource.getDeviceTimestamp()
        val serverTimeMs = timeSource.getServerTimestamp()
        val deviceTimeNs = TimeUnit.MILLISECONDS.toNanos(deviceTimeMs)
        val serverTimeNs = TimeUnit.MILLISECONDS.toNanos(serverTimeMs)
        // Offset between server and device clocks, in milliseconds
        val serverTimeOffsetMs = serverTimeMs - deviceTimeMs
        // For device 1_000 ms and server 1_250 ms, the snapshot holds an offset of 250_000_000 ns
        // and 250 ms.
        val timeInfo =
            TimeSnapshot(deviceTimeNs, serverTimeNs, TimeUnit.MILLISECONDS.toNanos(serverTimeOffsetMs), serverTimeOffsetMs)
        val trackLongTasks = sdkCore.trackLongTasks
        val sampleRate = SdkCore.sampleRate
        // The sample rate is read from SdkCore itself rather than from this instance, while
        // long-task tracking comes from this core.
        val sampling = SamplingInfo(sampleRate, trackLongTasks)
        val networkInfo = sdkCore.networkInfoProvider.getLatestNetworkInfo()
        val androidInfoProvider = sdkCore.androidInfoProvider
        val deviceName = androidInfoProvider.getDeviceName()
        val deviceBrand = androidInfoProvider.getDeviceBrand()
        val deviceType = androidInfoProvider.getDeviceType()
        val deviceModel = androidInfoProvider.getDeviceModel()
        val deviceBuildId = androidInfoProvider.getDeviceBuildId()
        val osName = androidInfoProvider.getOsName()
        val osVersion = androidInfoProvider.getOsVersion()
        val osMajorVersion = androidInfoProvider.getOsMajorVersion()
        val architecture = androidInfoProvider.getArchitecture()
        // Model is passed before type and the major OS version before the full version, so this
        // order must stay in step with DeviceDetails's parameters.
        val device = DeviceDetails(
            deviceName,
            deviceBrand,
            deviceModel,
            deviceType,
            deviceBuildId,
            osName,
            osMajorVersion,
            osVersion,
            architecture
        )
        val sessionInfo = sdkCore.sessionInfoProvider.getSessionInfo()
        val trackingConsent = sdkCore.trackingConsentProvider.getConsent()
        // Copies every feature's context map, so the snapshot does not share those maps with the
        // core.
        val globalAttributes = sdkCore.featuresContext.entries.associate {
            it.key to it.value.toMap()
        }
        // packageName is passed before sourceName, the reverse of the order in which they were
        // read.
        return SdkContext(
            applicationId,
            env,
            service,
            sdkVersion,
            variant,
            packageName,
            sourceName,
            timeInfo,
            sampling,
            networkInfo,
            device,
            sessionInfo,
            trackingConsent,
            globalAttributes
        )
    }

    /**
     * Unlike the other callbacks, this one calls the listener's a() directly, with no thread check
     * or RemoteException handling here.
     */
    override fun onAdClicked() {
        AdLog.debug("Custom event adapter called onAdClicked.")
        (target as dh_2).a()
    }

    override fun onAdClosed() {
        AdLog.debug("Custom event adapter called onAdClosed.")
        val listener = target as dh_2
        MainThreadLog.checkAndLog(listener, "#008 Must be called on the main UI thread.", "Adapter called onAdClosed.")
        try {
            listener.a.a()
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    /**
     * Ignores the result and signals completion to the listener of the TaskState wrapped inside
     * the TaskWrapper target.
     */
    override fun onSuccess(result: Any?) {
        ((target as TaskWrapper).inner as TaskState).listener.onComplete()
    }

    /**
     * Positions marginView below the system window top inset and shows a status guard view under
     * the status bar when that inset is positive. When the top inset is consumed, it returns
     * insets rebuilt with top 0, after dispatching them to view.
     */
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        var insetsCopy: WindowInsetsWrapper = insets
        // Kept so the end of the method can tell whether top changed and the insets must be
        // rebuilt.
        val originalTop = insets.getSystemWindowInsetTop()

        val delegate = target as WindowDelegate
        var top = insets.getSystemWindowInsetTop()
        // showGuard ends true only when marginView is shown and a status guard exists;
        // applyMarginInsets is reused with a second meaning further down.
        var showGuard = false
        var applyMarginInsets = false
        val marginView = delegate.marginView
        if (marginView != null && marginView.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = marginView.layoutParams as ViewGroup.MarginLayoutParams
            if (marginView.isShown) {
                // Both rects are allocated together on first use and reused on later passes,
                // avoiding an allocation on every insets dispatch.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = Rect()
                    delegate.fitRect = Rect()
                }
                val tmpRect = delegate.insetsRect!!
                val systemWindowRect = delegate.fitRect!!
                // Seeds tmpRect with the raw system window insets; the fit call below can adjust
                // it in place to what the content root needs.
                tmpRect.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val contentRoot = delegate.contentRoot

                // From API 29 the helper reaches computeFitSystemWindows directly; older versions
                // reach the hidden View method by reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ViewUtils.Api29.computeFitSystemWindows(contentRoot, tmpRect, systemWindowRect)
                } else {
                    // The lookup runs at most once per process: the flag is set before trying, so
                    // a missing method is not searched for again and the cached method stays null.
                    if (!ViewUtils.computeMethodFetched) {
                        ViewUtils.computeMethodFetched = true
                        try {
                            // Find the *hidden* method and cache it
                            ViewUtils.computeFitSystemWindowsMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java, Rect::class.java
                            )
                            if (!ViewUtils.computeFitSystemWindowsMethod.isAccessible) {
                                ViewUtils.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d(
                                "ViewUtils",
                                "Could not find method computeFitSystemWindows. Oh well."
                            )
                        }
                    }
                    val computeMethod = ViewUtils.computeFitSystemWindowsMethod
                    if (computeMethod != null) {
                        try {
                            // If invoking fails, the failure is logged and tmpRect keeps the raw
                            // insets.
                            computeMethod.invoke(contentRoot, tmpRect, systemWindowRect)
                        } catch (e: Exception) {
                            Log.d(
                                "ViewUtils", "Could not invoke computeFitSystemWindows", e
                            )
                        }
                    }
                }
                val marginTop: Int = tmpRect.top
                val left: Int = tmpRect.left
                val right: Int = tmpRect.right
                // Root insets supply the guard's left and right offsets; when they are
                // unavailable, both fall back to 0.
                val rootWindowInsets: WindowInsetsWrapper? =
                    ViewHelper.RootInsetsReader.getRootWindowInsets(contentRoot)
                val leftInsets: Int
                val rightInsets: Int
                if (rootWindowInsets != null) {
                    leftInsets = rootWindowInsets.getSystemWindowInsetLeft()
                } else {
                    leftInsets = 0
                }
                if (rootWindowInsets != null) {
                    rightInsets = rootWindowInsets.getSystemWindowInsetRight()
                } else {
                    rightInsets = 0
                }
                // If our top, left, or right have changed, set them
                var needsUpdate = false
                // needsUpdate records whether lp was changed, so marginView's layout params are
                // reassigned only on a real change.
                if (lp.topMargin != marginTop || lp.leftMargin != left || lp.rightMargin != right) {
                    lp.topMargin = marginTop
                    lp.leftMargin = left
                    lp.rightMargin = right
                    needsUpdate = true
                }
                val context: Context = delegate.context
                // The guard is created hidden, the first time the top margin is positive, and is
                // added as the content root's last child. Its height is the top margin and its
                // sides are inset by the root insets; for example, a top of 63 with left and right
                // 0 gives a full-width strip 63 px high.
                if (marginTop > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = View(context).apply {
                        visibility = View.GONE
                    }
                    val inStatusBarLayoutParams: FrameLayout.LayoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            lp.topMargin,
                            Gravity.TOP or Gravity.LEFT
                        )
                    inStatusBarLayoutParams.leftMargin = leftInsets
                    inStatusBarLayoutParams.rightMargin = rightInsets
                    contentRoot.addView(
                        delegate.statusGuard, -1, inStatusBarLayoutParams
                    )
                } else {
                    // An existing guard is resized only when its height or side margins differ,
                    // which avoids needless relayouts; a top margin of 0 shrinks it to height 0.
                    val statusGuard = delegate.statusGuard
                    if (statusGuard != null) {
                        val inStatusBarLayoutParams =
                            statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        if (inStatusBarLayoutParams.height != lp.topMargin || inStatusBarLayoutParams.leftMargin != leftInsets || inStatusBarLayoutParams.rightMargin != rightInsets) {
                            inStatusBarLayoutParams.height = lp.topMargin
                            inStatusBarLayoutParams.leftMargin = leftInsets
                            inStatusBarLayoutParams.rightMargin = rightInsets
                            delegate.statusGuard!!.layoutParams = inStatusBarLayoutParams
                        }
                    }
                }
                applyMarginInsets = delegate.statusGuard != null
                // The colour is chosen from the light-status-bar flag only while the guard is not
                // visible, so a visible guard keeps its colour until it is hidden and shown again.
                if (applyMarginInsets && delegate.statusGuard!!
                        .visibility != View.VISIBLE
                ) {
                    // Set the view so that the color is correct before being made visible
                    delegate.statusGuard!!.setBackgroundColor(
                        if ((delegate.statusGuard!!.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                        ) context.getColor(R.color.abc_decor_view_status_guard_light) else context.getColor(R.color.abc_decor_view_status_guard)
                    )
                }
                // Without overlay the guard occupies the status bar area, so the top inset counts
                // as consumed and becomes 0 in the returned insets.
                if (!delegate.overlayEnabled && applyMarginInsets) {
                    top = 0
                }
                // From here applyMarginInsets means "lp changed".
                showGuard = applyMarginInsets
                applyMarginInsets = needsUpdate
            } else {
                // When marginView is not shown, a stale top margin is cleared, while the left and
                // right margins stay as they are.
                if (lp.topMargin != 0) {
                    applyMarginInsets = true
                    lp.topMargin = 0
                }
            }
            if (applyMarginInsets) {
                marginView.layoutParams = lp
            }
        }
        // Also runs when marginView is null or not shown; showGuard is then false and the guard is
        // hidden.
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility =
                if (showGuard) View.VISIBLE else View.GONE
        }
        // Insets are rebuilt only when top was consumed; for example, (0, 63, 0, 126) becomes (0,
        // 0, 0, 126). The builder is chosen by API level.
        if (originalTop != top) {
            val left: Int = insets.getSystemWindowInsetLeft()
            val right: Int = insets.getSystemWindowInsetRight()
            val bottom: Int = insets.getSystemWindowInsetBottom()
            val sdkInt = Build.VERSION.SDK_INT
            val builder: WindowInsetsWrapper.Builder = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                WindowInsetsWrapper.Api34Builder(insets)
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                WindowInsetsWrapper.Api30Builder(insets)
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                WindowInsetsWrapper.Api29Builder(insets)
            } else {
                WindowInsetsWrapper.LegacyBuilder(insets)
            }
            builder.setSystemWindowInsets(InsetValues.of(left, top, right, bottom))
            insetsCopy = builder.build()
        }
        // If view's own insets handling changes the insets, the returned wrapper reflects the
        // dispatched result instead.
        val windowInsets = insetsCopy.toWindowInsets()
        if (windowInsets != null) {
            val dispatchedInsets = ViewHelper.InsetsDispatcher.onApplyWindowInsets(view, windowInsets)
            if (!dispatchedInsets.equals(windowInsets)) {
                insetsCopy = WindowInsetsWrapper.wrap(view, dispatchedInsets)
            }
        }
        return insetsCopy
    }
}
