/*
 * Bundles unrelated helpers: an instance whose kind decides which value zza reads, interface
 * members that return null or fixed defaults, and static helpers in the companion object. Most
 * static helpers stand alone. checkStarted builds on checkNotFinished, polyFitLeastSquares relies
 * on dot, and setLifecycleOwner writes the view tag that findLifecycleOwner reads up the
 * hierarchy. The helpers cover argument and session checks, Base64 and parameter decoding,
 * content-type charsets, packed float geometry, pointer velocity sampling, a least-squares fit and
 * scheduling a background upload worker.
 */
package sdkutil

import Gf.l0_2

import J4.p_2

import K4.C_2
import K4.S_2

import Kk.J_2

import T4.q_2

import U0.v_2

import analytics.Analytics

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewParent

import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType

import com.datadog.android.core.internal.data.upload.UploadWorker
import com.datadog.android.core.internal.system.SystemInfo
import com.datadog.android.v2.api.InternalLogger
import com.google.android.gms.internal.ads.A5_2
import com.google.android.gms.internal.atv_ads_framework.f0_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.play_billing.i0_2
import com.google.android.gms.internal.play_billing.x0_2
import com.iab.omid.library.pubmatic.adsession.Owner

import java.io.File
import java.nio.charset.Charset
import java.util.Locale
import java.util.SortedSet
import java.util.concurrent.TimeUnit

import kj.X_2
import kj.Y_2
import kj.Z_2
import kj.a0_2

import rj.s_2

import scrolltracking.DefaultScrollTracker
import scrolltracking.ScrollTracker

import sectiontracking.ScrollTrackerFactory

import ud.F_2
import ud.H_2
import ud.z0_2

class SdkUtils(@JvmField val kind: Int) : f0_2, ia.g_2, pa.l_2, F_2, ScrollTrackerFactory {

    override fun a(context: Context) {}

    /**
     * b, e and f return null on every call and a does nothing, so callers of these members get no
     * file and no side effect.
     */
    override fun b(): File? {
        return null
    }

    override fun c(): SystemInfo {
        return SystemInfo(0)
    }

    override fun createScrollTracker(
        analytics: Analytics,
        recyclerView: RecyclerView,
        sectionUrl: String,
        view: View?,
        openArticle: yk.l_2
    ): ScrollTracker {
        // The tracker is built from analytics and whatever A5_2.c derives from view, which may be
        // null.
        return DefaultScrollTracker(analytics, A5_2.c(view))
    }

    override fun e(file: File): File? {
        return null
    }

    override fun f(): File? {
        return null
    }

    override fun zza(): Any? {
        // kind 24 returns r6_2's zzb, kind 25 returns i5_2's d() converted with toInt, and any
        // other kind falls to i5_2's G0. Each branch first reads H_2.a.
        when (this.kind) {
            24 -> {
                H_2.a
                return r6_2.b.get().zzb()
            }
            25 -> {
                H_2.a
                return i5_2.b.get().d().toInt()
            }
            else -> {
                H_2.a
                return i5_2.b.get().G0()
            }
        }
    }

    companion object {

        @JvmField
        var isInitialized = false

        @JvmField
        var isRegistered = false

        @JvmField
        var cachedResult: Boolean? = null

        const val DEFAULT_VALUE = 0

        const val DEFAULT_FLAGS = 0

        const val DEFAULT_INDEX = 0

        const val DEFAULT_OFFSET = 0

        @JvmField
        var isDebug = false

        // Maps an ordinal to its value in 1..6, falling back to 1.
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            // The loop returns value when value - 1 equals ordinal. So ordinal 3 gives 4 and
            // ordinal 5 gives 6, while -1 or 6 match nothing and give 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                val value = values[i]
                val valueOrdinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (valueOrdinal == ordinal) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, collection: Collection<*>): Boolean {
            // A SortedSet with no comparator is compared through i0_2.a instead of null, and an
            // x0_2 collection through its own comparator. Any other collection yields false
            // without comparing.
            val otherComparator: Any?
            if (collection is SortedSet<*>) {
                otherComparator = collection.comparator() ?: i0_2.a
            } else {
                if (collection !is x0_2) {
                    return false
                }
                otherComparator = collection.comparator()
            }
            return comparator == otherComparator
        }

        @JvmStatic
        fun lookup(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            // Only indices present in both arrays are scanned, and the first matching key wins.
            // With keys [a, null, a] and values [1, 2, 3], key a gives 1, null gives 2 and an
            // absent key gives null.
            val min = Math.min(keys.size, values.size)
            for (i in 0 until min) {
                val candidate = keys[i]
                if (key == null && candidate == null || key != null && key == candidate) {
                    return values[i]
                }
            }
            return null
        }

        @JvmStatic
        fun getGoogleAppId(context: Context, packageName: String?): String? {
            Tc.g_2.h(context)
            val resources = context.resources
            // A null or empty packageName falls back to z0_2.a(context). getIdentifier returns 0
            // when no such string resource exists, and a lookup that still fails yields null.
            val identifier = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(packageName)) z0_2.a(context) else packageName
            )
            if (identifier != 0) {
                try {
                    return resources.getString(identifier)
                } catch (e: Resources.NotFoundException) {
                    return null
                }
            }
            return null
        }

        // Builds a rectangle from packed offset and size values.
        @JvmStatic
        fun rectOf(offset: Long, size: Long): H0.d_2 {
            // Each Long packs two float bit patterns, x in the upper 32 bits and y in the lower,
            // and size is added to offset. So offset (10, 20) with size (30, 40) gives left 10,
            // top 20, right 40, bottom 60.
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
            return H0.d_2(left, top, right, bottom)
        }

        @JvmStatic
        fun requireArgumentNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNotEmpty(value: String?, message: String?) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun addPointerInputChange(tracker: androidx.compose.ui.input.pointer.util.a_2, change: v_2) {
            // When l0_2.g is true for the change, both axis trackers are cleared: Ai.d_2.s is
            // applied to their buffers d, their counts e are set to 0, and the stored time c is
            // zeroed before new samples go in.
            val changedToDown = l0_2.g(change)
            val yTracker: VelocityTracker1D = tracker.b
            val xTracker: VelocityTracker1D = tracker.a
            if (changedToDown) {
                Ai.d_2.s(xTracker.d, null)
                xTracker.e = 0
                Ai.d_2.s(yTracker.d, null)
                yTracker.e = 0
                tracker.c = 0L
            }
            val changedToUp = l0_2.i(change)
            val uptime = change.b
            if (!changedToUp) {
                // Historical samples go in first, in their given order and with their own times,
                // then the current position at uptime. Each position packs x in the upper 32 bits
                // and y in the lower. A change for which l0_2.i is true adds no samples.
                val historical = change.k ?: emptyList()
                val size = historical.size
                for (i in 0 until size) {
                    val historicalChange = historical[i] as U0.e_2
                    val time = historicalChange.a
                    val position = historicalChange.c
                    xTracker.a(Float.fromBits((position shr 32).toInt()), time)
                    yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), time)
                }
                val position = change.l
                xTracker.a(Float.fromBits((position shr 32).toInt()), uptime)
                yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
            }
            // tracker.c still holds the previous event's uptime here, so a gap over 40 ms clears
            // both trackers. With a last time of 100, uptime 150 gives 50 and clears, while uptime
            // 130 keeps the samples. c is then set to uptime so the next call measures from this
            // event.
            if (l0_2.i(change) && uptime - tracker.c > 40L) {
                Ai.d_2.s(xTracker.d, null)
                xTracker.e = 0
                Ai.d_2.s(yTracker.d, null)
                yTracker.e = 0
                tracker.c = 0L
            }
            tracker.c = uptime
        }

        @JvmStatic
        fun checkNotFinished(session: Jg.f_2) {
            if (session.g) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        @JvmStatic
        fun checkStarted(session: Jg.f_2) {
            // The start check comes first, so a session with f false reports not started even if g
            // is set.
            if (!session.f) {
                throw IllegalStateException("AdSession is not started")
            }
            checkNotFinished(session)
        }

        @JvmStatic
        fun charsetOf(contentType: kj.b): Charset? {
            // Only the charset parameter is read. A missing parameter gives null, and so does a
            // name that Charset.forName rejects as illegal or unsupported; both of those throw
            // IllegalArgumentException subclasses.
            val name = contentType.e("charset")
            if (name != null) {
                try {
                    return Charset.forName(name)
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun requireArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun decodeParameters(parameters: Y_2): X_2 {
            // Each name and each of its values go through kj.a_2.e, with different third arguments
            // for names and values. A name whose value lookup returns null gets an empty list, and
            // builder.c takes the values before the name.
            val builder: s_2 = Z_2()
            for (name in parameters.names()) {
                val values = parameters.b(name) ?: emptyList()
                val decodedName = kj.a_2.e(0, 0, 15, name)
                val decodedValues = values.map { kj.a_2.e(0, 0, 11, it) }
                builder.c(decodedValues, decodedName)
            }
            val decoded = builder.a
            return a0_2(decoded)
        }

        @JvmStatic
        fun decodeBase64(value: String?): ByteArray? {
            // null passes through as null, and Base64.decode throws IllegalArgumentException on
            // malformed input. The flag matches encodeBase64, so output from that method decodes
            // here.
            if (value == null) {
                return null
            }
            return Base64.decode(value, 11)
        }

        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            // The length comes from first, so second must be at least as long. Empty arrays give
            // 0, and [1, 2] with [3, 4] gives 11.
            val length = first.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += first[i] * second[i]
            }
            return sum
        }

        @JvmStatic
        fun encodeBase64(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            return Base64.encodeToString(bytes, 11)
        }

        @JvmStatic
        fun checkImpressionOwner(session: Jg.f_2) {
            // The cast to Owner throws ClassCastException if configuration.a holds anything else,
            // and an owner other than NATIVE throws IllegalStateException.
            val configuration: Jg.c_2 = session.b_4
            if (Owner.NATIVE != configuration.a as Owner) {
                throw IllegalStateException("Impression event is not expected from the Native AdSession")
            }
        }

        @JvmStatic
        fun formatOptions(list: ArrayList<String>): String {
            // Items are wrapped in Markdown bold and the last one is joined with "or". [a] gives
            // **a**, [a, b] gives **a** or **b**, and [a, b, c] gives **a**, **b** or **c**.
            if (list.isEmpty()) {
                return ""
            }
            val size = list.size
            if (size != 1) {
                if (size != 2) {
                    val last = list.last()
                    return list.dropLast(1).joinToString(", ") { "**$it**" } + " or **" + last + "**"
                }
                return "**" + list[0] + "** or **" + list[1] + "**"
            }
            return "**" + list.first() + "**"
        }

        // Walks up the view tree looking for a lifecycle owner stored as a view tag.
        @JvmStatic
        fun findLifecycleOwner(view: View): androidx.lifecycle.u_2? {
            // The nearest owner wins, starting at view itself. The walk ends with null once J_2.m
            // returns a parent that is not a View. A tag of another type is skipped rather than
            // cast.
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(2131362899)
                val owner: androidx.lifecycle.u_2? = if (tag is androidx.lifecycle.u_2) tag else null
                if (owner != null) {
                    return owner
                }
                val parent: ViewParent? = J_2.m(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        @JvmStatic
        fun scheduleWorker(context: Context) {
            try {
                val workManager: S_2 = S_2.c(context)
                val requiredNetworkType = NetworkType.CONNECTED
                val contentUriTriggers = LinkedHashSet<Nothing>()
                val constraints = J4.c_2(
                    q_2(null),
                    requiredNetworkType,
                    false,
                    false,
                    false,
                    false,
                    -1L,
                    -1L,
                    contentUriTriggers.toSet()
                )
                val builder: J4.w_2.a_2 = p_2.a_2(UploadWorker::class.java)
                builder.b_4.j = constraints
                builder.c.add("DatadogBackgroundUpload")
                // The initial delay is 5000 ms, and the check rejects a delay that would overflow
                // when added to the current time.
                builder.b_4.g = TimeUnit.MILLISECONDS.toMillis(5000L)
                if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.b_4.g) {
                    throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
                }
                val uploadWorkRequest = builder.a() as p_2

                // C_2 pairs the request with the unique name DatadogUploadWorker under REPLACE, so
                // work already held under that name gives way to this request instead of running
                // alongside it.
                C_2(
                    workManager,
                    "DatadogUploadWorker",
                    ExistingWorkPolicy.REPLACE,
                    listOf(uploadWorkRequest)
                ).z1()
                ta.b.a.b(
                    InternalLogger.Level.INFO,
                    InternalLogger.Target.MAINTAINER,
                    "UploadWorker was scheduled.",
                    null
                )
            } catch (e: Exception) {
                // Any failure, including one from S_2.c, is logged to the maintainer and telemetry
                // targets and swallowed, so callers see no exception.
                ta.b.a.a(
                    InternalLogger.Level.ERROR,
                    listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                    "Error while trying to setup the UploadWorker",
                    e
                )
            }
        }

        @JvmStatic
        fun isWorkManagerAvailable(
            context: Context
        ): Boolean {
            try {
                S_2.c(context)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        // Least-squares polynomial fit of degree up to 2, solved through a QR decomposition.
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // x and y must hold at least sampleCount entries and coefficients at least degree + 1.
            // Entries past degree are left untouched.
            if (sampleCount == 0) {
                X0.a_2.a("At least one point must be provided")
            }
            // The degree is capped at 2 and at sampleCount - 1, so one point fits a constant, two
            // fit a line, and three or more fit a parabola.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val rowCount = degree + 1
            val powers = Array(rowCount) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                powers[0][h] = 1.0f
                for (i in 1 until rowCount) {
                    powers[i][h] = powers[i - 1][h] * x[h]
                }
            }
            val orthonormal = Array(rowCount) { FloatArray(sampleCount) }
            val upper = Array(rowCount) { FloatArray(rowCount) }
            for (j in 0 until rowCount) {
                val orthonormalRow = orthonormal[j]
                val powerRow = powers[j]
                System.arraycopy(powerRow, 0, orthonormalRow, 0, sampleCount)
                // Each earlier orthonormal row's projection is removed from the row while it is
                // being updated, and powers[j][h] holds x[h] raised to j.
                for (i in 0 until j) {
                    val previousRow = orthonormal[i]
                    val projection = dot(orthonormalRow, previousRow)
                    for (h in 0 until sampleCount) {
                        orthonormalRow[h] -= previousRow[h] * projection
                    }
                }
                var norm = Math.sqrt(dot(orthonormalRow, orthonormalRow).toDouble()).toFloat()
                // The norm is floored at 1e-6 so that repeated x values, which make rows
                // dependent, don't cause a division by zero.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    orthonormalRow[h] *= inverseNorm
                }
                val upperRow = upper[j]
                for (i in 0 until rowCount) {
                    // upper is the triangular factor: entry (j, i) is orthonormal row j dotted
                    // with power row i when i is at or above j, and 0 below.
                    upperRow[i] = if (i < j) 0.0f else dot(orthonormalRow, powers[i])
                }
            }
            // Back substitution runs from the highest degree down. Each coefficient is orthonormal
            // row i dotted with y, minus the already solved higher terms, divided by the diagonal.
            // For x = [0, 1] and y = [1, 3], it gives 2 for the slope and then 1 for the
            // intercept, so y = 1 + 2x.
            for (i in degree downTo 0) {
                var value = dot(orthonormal[i], y)
                val upperRow = upper[i]
                val next = i + 1
                if (next <= degree) {
                    var k = degree
                    while (true) {
                        value -= upperRow[k] * coefficients[k]
                        if (k == next) {
                            break
                        }
                        k--
                    }
                }
                coefficients[i] = value / upperRow[i]
            }
        }

        @JvmStatic
        fun setLifecycleOwner(view: View, owner: androidx.lifecycle.u_2?) {
            // Uses the tag key that findLifecycleOwner reads. Passing null clears the tag, so that
            // lookup moves on to ancestors.
            view.setTag(2131362899, owner)
        }

        @JvmStatic
        fun withCharset(contentType: kj.b, charset: Charset): kj.b {
            // Only when d, lowercased, equals text does the type get the charset through zj.a_2.d
            // and i. Anything else, such as application, is returned unchanged.
            val type = contentType.d.lowercase(Locale.ROOT)
            if (type != "text") {
                return contentType
            }
            return contentType.i(zj.a_2.d(charset))
        }
    }

}
