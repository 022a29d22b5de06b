/*
 * Holds one untyped value whose type is set by the constructor and cast back by each method. It
 * can be a map of per-key running statistics for recordValueFor and calculatePercentile, an
 * AtomicReference for getVersion and setVersion, or an AnalyticsRuntime for shouldLog. Access to
 * the statistics map is synchronized on the map itself, so callers need no lock of their own.
 */
package ads

import analytics.AnalyticsRuntime
import config.JsonSetup
import metrics.MetricKey
import metrics.MetricRecorder
import metrics.MetricStats
import system.VersionProvider

import android.text.TextUtils
import android.util.Log

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max
import kotlin.math.min

@Suppress("UNCHECKED_CAST")
class ValueHolder : MetricRecorder, VersionProvider {
    @JvmField
    val value: Any?

    constructor(kind: Int) {
        // Only kind 1 yields the map that the statistics methods need; any kind other than 1 and 5
        // gets a new Store.
        value = when (kind) {
            1 -> LinkedHashMap<MetricKey, MetricStats>()
            5 -> kotlinx.serialization.json.l_2.a(JsonSetup(1))
            else -> Store<Any>()
        }
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor(version: String) {
        this.value = AtomicReference(version)
    }

    override fun setVersion(version: String) {
        (value as AtomicReference<String>).set(version)
    }

    override fun calculatePercentile(percentile: Double) {
        synchronized(value as LinkedHashMap<*, *>) {
            for (e in (value as LinkedHashMap<MetricKey, MetricStats>).keys) {
                recordValueFor(e, percentile)
            }
        }
    }

    fun recordValueFor(e: MetricKey, v: Double) {
        // The read and the write of the key's stats are under one lock, so no sample is lost.
        synchronized(value as LinkedHashMap<*, *>) {
            // A key with no stats starts from MetricStats.EMPTY; for example, stats with count 2
            // and mean 3.0 plus v 6.0 give count 3 and mean (6.0 + 6.0) / 3 = 4.0.
            val d = (value as LinkedHashMap<MetricKey, MetricStats>).get(e) ?: MetricStats.EMPTY
            val newSampleCount = d.count + 1;
            val average = ((d.mean * d.count) + v) / (newSampleCount)
            val newAggregation = MetricStats(
                newSampleCount,
                min(v, d.min),
                max(v, d.max),
                average
            )
            e.getName()
            (value as LinkedHashMap<MetricKey, MetricStats>)[e] = newAggregation
        }
    }

    fun shouldLog(): Boolean {
        val target = value as AnalyticsRuntime;
        // True only when no name is configured and the logger's tag is loggable at DEBUG; the
        // readiness step runs only in that case, because && short-circuits.
        return TextUtils.isEmpty(target.configuredName) && run {
            val logger = target.logger
            AnalyticsRuntime.ensureReady(logger)
            Log.isLoggable(logger.getTag(), Log.DEBUG)
        }
    }

    override fun getVersion(): String {
        return (value as AtomicReference<String>).get()
    }
}
