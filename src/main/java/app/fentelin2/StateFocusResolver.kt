package app.fentelin2

import app.di7.MapAction
import locationbutton.LocationButtonConfiguration
import locationbutton.LocationButtonType

/**
 * Follows the location button of the current route state: the focus it offers is the one chosen.
 * Before a route state shows the button (the map still loading), the button offers the user's
 * location, as it does when no focus was chosen yet.
 */
class StateFocusResolver : FocusResolver {
    override fun resolve(state: MapAction.MapState): Result<FocusOption> {
        val configuration = (state as? MapAction.MapState.RouteViewState)?.locationButtonConfiguration
        val type = (configuration as? LocationButtonConfiguration.Visible)?.icon?.type
        return Result.success(
            when (type) {
                LocationButtonType.Destination -> FocusOption.Destination
                LocationButtonType.CurrentLocation, null -> FocusOption.UserLocation
            }
        )
    }
}
