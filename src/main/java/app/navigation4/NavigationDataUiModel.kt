/*
 * Immutable display state for navigation: converted direction steps, preformatted time and
 * distance strings, and an optional floor and building.
 */
package app.navigation4

import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import fentelin.direction.DirectionUiModel

data class NavigationDataUiModel(
    val directionUiModels: List<DirectionUiModel>,
    val estimatedTimeOfArrival: String,
    val totalRemainingDistance: String,
    val currentStepRemainingDistance: String,
    val floor: MapLocation.Floor?,
    val building: MapLocation.Building?
)
