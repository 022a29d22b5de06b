package defaults

/** The app's listener for realtime remote config updates. */
class ConfigUpdateListener
