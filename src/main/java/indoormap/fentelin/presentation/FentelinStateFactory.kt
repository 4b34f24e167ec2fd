/*
 * Declares one builder for each non-idle FentelinState, and DefaultFentelinStateFactory implements
 * them.
 */
package indoormap.fentelin.presentation

import app.direction.DirectionMode
import app.direction.DirectionStep
import app.navigation4.NavigationDataUiModel
import app.routeoverview.RouteOverviewUiModel
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

/**
 * Builds fentelin states from domain data, keeping decoding and string formatting out of the
 * caller.
 */
interface FentelinStateFactory {

    /**
     * Needs only the template model, because that state carries nothing else.
     */
    fun createDestinationOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): FentelinState.DestinationOverview

    /**
     * Takes unmapped direction steps and raw travel seconds, while distance and arrival time come
     * in as ready strings.
     */
    fun createRouteOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        directionSteps: List<DirectionStep>,
        directionMode: DirectionMode,
        estimatedTimeOfArrival: String,
        travelTimeSeconds: Double,
        remainingDistance: String,
        routeOverviewUiModel: RouteOverviewUiModel,
        selectedStartLocation: StartLocation?,
    ): FentelinState.RouteOverview

    /**
     * Reads directions, distance, arrival time, floor and building from the navigation data rather
     * than from separate arguments.
     */
    fun createNavigation(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        navigationDataUiModel: NavigationDataUiModel,
        directionMode: DirectionMode,
        travelTimeSeconds: Double,
    ): FentelinState.Navigation
}
