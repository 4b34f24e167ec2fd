package locationbutton

/**
 * What pressing the location button focuses: the user's current location or the destination.
 */
enum class LocationButtonType {
    CurrentLocation,
    Destination,
}
