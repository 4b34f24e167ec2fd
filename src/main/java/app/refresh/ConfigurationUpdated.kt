package app.refresh

/**
 * One change of the refresh configuration: the config before the update and the one after it.
 */
data class ConfigurationUpdated(
    val oldConfig: RefreshConfig,
    val newConfig: RefreshConfig,
)
