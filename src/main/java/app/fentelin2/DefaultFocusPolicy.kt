package app.fentelin2

import app.privadex.Coordinate

/**
 * Follows the tracking mode: the user's location for UserLocation, the destination for Destination.
 */
class DefaultFocusPolicy : FocusPolicy {
    override fun decide(
        showOverview: FentelinFocus,
        destination: Coordinate,
        userLocation: Coordinate,
        locationTrackingOption: FocusOption,
    ): Result<FentelinFocus> {
        return Result.success(
            when (locationTrackingOption) {
                FocusOption.UserLocation -> FentelinFocus.UserLocationOnly
                FocusOption.Destination -> FentelinFocus.DestinationOnly
            }
        )
    }
}
