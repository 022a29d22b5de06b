package plugin

/** A plugin's settings for each locale, keyed by locale, with the locale to fall back to. */
class PluginConfig(
    val name: String,
    val defaultLocale: String?,
    val localeMaps: HashMap<String, Map<String, Any?>>
)
