package anr

/** Carries the stack of a thread that did not answer the watchdog's ping in time. */
class ThreadBlockException : Exception("Application Not Responding")
