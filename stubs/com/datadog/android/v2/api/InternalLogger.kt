// Stand-in for the Datadog SDK's InternalLogger names: log levels and log targets.
package com.datadog.android.v2.api

interface InternalLogger {
    /**
     * The SDK's Level also has VERBOSE, DEBUG, INFO and WARN.
     */
    enum class Level { ERROR }

    enum class Target { MAINTAINER, TELEMETRY }
}
