package app.fentelin2

import app.privadex.Coordinate

/**
 * Rules that turn the chosen location tracking mode into what the indoor map keeps in view.
 */
interface FocusPolicy {
    /**
     * @param showOverview The focus the overview holds now.
     * @param destination The coordinate of the destination.
     * @param userLocation The user's current location.
     * @param locationTrackingOption The selected location tracking mode.
     */
    fun decide(
        showOverview: FentelinFocus,
        destination: Coordinate,
        userLocation: Coordinate,
        locationTrackingOption: FocusOption,
    ): Result<FentelinFocus>
}
