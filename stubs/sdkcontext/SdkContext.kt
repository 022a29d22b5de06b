// Stand-in for the Datadog SDK's context snapshot classes.
package sdkcontext

import com.datadog.android.v2.api.context.NetworkInfo

/** Device and server time in nanoseconds, and the server's offset in nanoseconds and milliseconds. */
data class TimeSnapshot(val deviceTimeNs: Long, val serverTimeNs: Long, val serverTimeOffsetNs: Long, val serverTimeOffsetMs: Long)

data class SamplingInfo(val sampleRate: Float, val trackLongTasks: Boolean)

data class DeviceDetails(
    val name: String,
    val brand: String,
    val model: String,
    val type: String,
    val buildId: String,
    val osName: String,
    val osMajorVersion: String,
    val osVersion: String,
    val architecture: String
)

data class SdkContext(
    val applicationId: String,
    val env: String,
    val service: String,
    val sdkVersion: String,
    val variant: String,
    val packageName: String,
    val sourceName: String,
    val time: TimeSnapshot,
    val sampling: SamplingInfo,
    val networkInfo: NetworkInfo,
    val device: DeviceDetails,
    val sessionInfo: Map<String, Any?>,
    val trackingConsent: String,
    val featuresContext: Map<String, Map<String, Any?>>
)
