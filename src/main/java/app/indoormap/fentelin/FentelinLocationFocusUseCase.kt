package app.indoormap.fentelin

import app.config.ConfigSource
import app.indoormap.api.IndoorMapManager
import app.fentelin2.FocusOption
import app.fentelin2.FocusPolicy
import app.fentelin2.FentelinFocus
import app.privadex.Coordinate
import ui.map.unitSuccess
import fentelin.OverviewController

/**
 * Use case for controlling focus during location tracking on the indoor map.
 *
 * This class combines business rules and UI actions.
 * It decides what to focus on based on the current state,
 * and then tells the map to focus on the chosen location.
 *
 * @param indoorMapFocusLogic Rules that decide what to focus on based on the current state.
 * @param indoorMapDefaultConfigurationProvider The application's default configuration source.
 */
class FentelinLocationFocusUseCase(
    private val indoorMapFocusLogic: FocusPolicy,
    private val indoorMapDefaultConfigurationProvider: ConfigSource,
) {
    /**
     * Focuses the map based on the current state and location tracking settings.
     *
     * @param baseIndoorMapController The controller for the base indoor map.
     * @param fentelinStateProperties Manages the current state of fentelin.
     * @param userLocation The user's current location.
     * @param destinationCoordinate The coordinate of the destination.
     * @param focusOption The selected location tracking mode.
     */
    suspend operator fun invoke(
        baseIndoorMapController: IndoorMapManager,
        fentelinStateProperties: OverviewController,
        userLocation: Coordinate,
        destinationCoordinate: Coordinate,
        focusOption: FocusOption,
    ): Result<Unit> {
        // Both getOrThrow calls rethrow a failure from the overview lookup or the focus policy, so
        // the caller gets an exception rather than a failed Result.
        val focus = indoorMapFocusLogic.decide(
            showOverview = fentelinStateProperties.showOverview().getOrThrow(),
            destination = destinationCoordinate,
            userLocation = userLocation,
            locationTrackingOption = focusOption
        ).getOrThrow()

        when (focus) {
            // None means the policy chose no target, which this method treats as a contract breach
            // and throws instead of leaving focus unchanged.
            FentelinFocus.None -> {
                // throw exception on this case
                throw IllegalArgumentException("Cannot focus on a None location. Did focus logic go awry?")
            }

            FentelinFocus.UserLocationOnly -> {
                // Following the user takes the configured unit system, read at call time.
                baseIndoorMapController.setFollowUserMode(indoorMapDefaultConfigurationProvider.unitSystem)
            }

            FentelinFocus.DestinationOnly -> {
                baseIndoorMapController.centerOnCoordinate(destinationCoordinate)
            }

            else -> {
            }
        }

        // Stored only after the map call returns, so a throw above leaves the recorded focus
        // unchanged.
        fentelinStateProperties.setLocationFocus(focus)
        return Result.unitSuccess()
    }
}
