package locationbutton

/**
 * Whether the map's location button shows, and with which button when it does.
 */
sealed class LocationButtonConfiguration {
    object Hidden : LocationButtonConfiguration()

    data class Visible(val icon: LocationButton) : LocationButtonConfiguration()
}
