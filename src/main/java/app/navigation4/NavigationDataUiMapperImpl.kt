/*
 * Builds the navigation UI model by converting each direction step through the injected direction
 * mapper and copying the remaining fields across unchanged.
 */
package app.navigation4

import app.privadex.NavigationData
import fentelin.direction.DirectionUiModelMapper

class NavigationDataUiMapperImpl(
    private val directionUiModelFactory: DirectionUiModelMapper
): NavigationDataUiMapper {
    override fun mapToUiModel(navigationData: NavigationData): NavigationDataUiModel {
        // Step order is kept, so output element i comes from directionSteps[i], and an empty step
        // list yields an empty list.
        val directionUiModels = navigationData.directionSteps.map(directionUiModelFactory::map)

        return NavigationDataUiModel(
            directionUiModels = directionUiModels,
            estimatedTimeOfArrival = navigationData.estimatedTimeOfArrival,
            totalRemainingDistance = navigationData.totalRemainingDistance,
            currentStepRemainingDistance = navigationData.currentStepRemainingDistance,
            floor = navigationData.floor,
            building = navigationData.building
        )
    }
}
