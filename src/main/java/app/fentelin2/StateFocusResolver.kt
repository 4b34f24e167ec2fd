package app.fentelin2

import app.di7.MapAction
import locationbutton.LocationButtonConfiguration
import locationbutton.LocationButtonType

/**
 * Follows the location button of the current route state: the focus it offers is the one chosen.
 * Without a route state or a visible button there is nothing to focus, which is a failure.
 */
class StateFocusResolver : FocusResolver {
    override fun resolve(state: MapAction.MapState): Result<FocusOption> {
        val configuration = (state as? MapAction.MapState.RouteViewState)?.locationButtonConfiguration
        if (configuration !is LocationButtonConfiguration.Visible) {
            return Result.failure(IllegalStateException("no location focus in $state"))
        }
        return Result.success(
            when (configuration.icon.type) {
                LocationButtonType.CurrentLocation -> FocusOption.UserLocation
                LocationButtonType.Destination -> FocusOption.Destination
            }
        )
    }
}
