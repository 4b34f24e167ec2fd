package indoorlocation2

/**
 * Unspecified is a singleton holding no data.
 */
sealed class LocationSourceConfig {
    /**
     * Selects the positioning source and carries the settings it needs.
     */
    object Unspecified: LocationSourceConfig()

    data class AlriRex(val apiKey: String, val apiSecret: String): LocationSourceConfig()

    /**
     * Specify the file with the simulated location path.
     */
    data class Simulated(val fileName: String): LocationSourceConfig()
}
