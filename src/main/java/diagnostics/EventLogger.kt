package diagnostics

/** Records internal events for diagnostics. */
interface EventLogger
