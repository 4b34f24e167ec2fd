package indoorlocation2

import com.alrirex.android.sdk.IALocation
import app.indoor.IndoorLocation as Location

/**
 * Data class representing a user's indoor location.
 */
data class IndoorLocation(
    /**
     * Name of the positioning solution provider that computed this location.
     */
    val providerName: ProviderName,
    val latitude: Double,
    val longitude: Double,
    /**
     * Floor as estimated by the positioning solution provider.
     */
    val floor: Double,
    /**
     * Estimated accuracy.
     */
    val accuracy: Float,
) {
    /**
     * The floor is narrowed to Float and shifted up by one, so floor 0.0 becomes 1.0 and floor
     * -1.0 becomes 0.0.
     */
    fun toLocation(): Location {
        return Location(
            providerName = providerName.name,
            latitude = latitude,
            longitude = longitude,
            level = adjustAltitude(floor.toFloat()),
            accuracy = accuracy,
        )
    }

    /**
     * Shifts the floor value up by one.
     */
    private fun adjustAltitude(altitude: Float): Float = altitude + 1f

    companion object {
        /**
         * Always tags the result as AlriRex; the integer floorLevel is widened to Double, for
         * example 2 becomes 2.0.
         */
        fun IALocation.fromIALocation(): IndoorLocation {
            return IndoorLocation(
                providerName = ProviderName.AlriRex,
                latitude = latitude,
                longitude = longitude,
                floor = floorLevel.toDouble(),
                accuracy = accuracy.toFloat(),
            )
        }
    }
}
