// Stand-in for the Datadog SDK's core: the configured values and the providers read into its context.
package core

import com.datadog.android.v2.api.context.NetworkInfo

class SdkCore(
    val applicationId: String,
    val env: String,
    val service: String,
    val variant: String,
    val sourceName: String,
    val packageName: String,
    val trackLongTasks: Boolean,
    val versionProvider: VersionProvider,
    val timeSource: TimeSource,
    val networkInfoProvider: NetworkInfoProvider,
    val androidInfoProvider: AndroidInfoProvider,
    val sessionInfoProvider: SessionInfoProvider,
    val trackingConsentProvider: TrackingConsentProvider,
    /** Each feature's context by feature name ("rum", ...). */
    val featuresContext: Map<String, Map<String, Any?>>
) {
    companion object {
        /** The percentage of sessions sampled, shared by all cores. */
        @JvmStatic
        var sampleRate: Float = 100f
    }
}

fun interface VersionProvider {
    fun getVersion(): String
}

/** Current time in milliseconds by the device clock and by the server clock. */
interface TimeSource {
    fun getDeviceTimestamp(): Long
    fun getServerTimestamp(): Long
}

fun interface NetworkInfoProvider {
    fun getLatestNetworkInfo(): NetworkInfo
}

interface AndroidInfoProvider {
    fun getDeviceName(): String
    fun getDeviceBrand(): String
    fun getDeviceType(): String
    fun getDeviceModel(): String
    fun getDeviceBuildId(): String
    fun getOsName(): String
    fun getOsVersion(): String
    fun getOsMajorVersion(): String
    fun getArchitecture(): String
}

fun interface SessionInfoProvider {
    fun getSessionInfo(): Map<String, Any?>
}

fun interface TrackingConsentProvider {
    fun getConsent(): String
}
