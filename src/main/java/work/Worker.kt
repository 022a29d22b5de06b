package work

/** A unit of background work handed to LocaleResolver. */
interface Worker
