package app.fentelin2

/**
 * The location tracking mode chosen for directions: follow the user's location, or keep the
 * destination in view. FocusPolicy turns it into a FentelinFocus.
 */
enum class FocusOption {
    UserLocation,
    Destination,
}
