package indoorlocation2

/**
 * Unspecified is a singleton holding no data.
 */
sealed class LocationSourceConfig {
    /**
     * Selects the positioning source and carries the settings it needs.
     */
    object Unspecified: LocationSourceConfig()

    data class ApiCredentials(val apiKey: String, val apiSecret: String): LocationSourceConfig()

    /**
     * Specify the file with the simulated location path.
     */
    data class SimulatedSource(val fileName: String): LocationSourceConfig()
}
