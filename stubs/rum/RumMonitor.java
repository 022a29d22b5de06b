// Stands in for the Datadog RUM SDK's monitor that the ANR watchdog reports to: it keeps the reported
// errors in memory instead of sending them to a monitoring server.
package rum;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RumMonitor {
    public final List<Throwable> errors = new CopyOnWriteArrayList<>();

    /**
     * Datadog's addError also takes message, source and attributes.
     */
    public void addError(Throwable error) {
        errors.add(error);
    }
}
