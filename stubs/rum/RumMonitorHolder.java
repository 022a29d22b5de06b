// Stands in for the Datadog RUM SDK's holder of the app-wide RUM monitor (RumMonitor).
package rum;

public final class RumMonitorHolder {
    public static final RumMonitor monitor = new RumMonitor();
}
