// Stand-in for the Datadog SDK's internal logger.
package logging

import com.datadog.android.v2.api.InternalLogger

interface SdkLogger {
    fun log(level: InternalLogger.Level, targets: List<InternalLogger.Target>, message: String, throwable: Throwable?)
}
