/*
 * Builds each non-idle FentelinState from template, direction and navigation data passed in by the
 * caller, and keeps no state between calls. Route overview maps raw direction steps through the
 * injected mapper. Navigation instead takes direction models that are already mapped inside its
 * NavigationDataUiModel. Both route states decode the direction mode's image with the injected
 * decoder and format the travel seconds with the injected formatter. They also fall back to a
 * localized string when the building name is null. Destination overview only copies the
 * destination name next to the template model.
 */
package indoormap.fentelin.presentation

import android.content.res.Resources
import app.direction.DirectionMode
import app.direction.DirectionStep
import app.navigation4.NavigationDataUiModel
import app.res.R
import app.routeoverview.RouteOverviewUiModel
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import indoormap.traveltime.TravelTimeFormatter
import bitmap.PreferencesStore
import fentelin.direction.DirectionUiModel
import fentelin.direction.DirectionUiModelMapper

/**
 * Turns domain data into FentelinState values by decoding images, formatting travel time and
 * filling in a building name when none is given.
 */
class DefaultFentelinStateFactory(
    private val resources: Resources,
    private val bitmapDecoder: PreferencesStore,
    private val directionUiModelFactory: DirectionUiModelMapper,
    private val travelTimeStringProvider: TravelTimeFormatter,
) : FentelinStateFactory {

    /**
     * Needs no resources or decoding, and reading the name from the template keeps the state's
     * name in step with its template.
     */
    override fun createDestinationOverview(indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) =
        FentelinState.DestinationOverview(
            destinationName = indoorMapTemplateModel.destinationName,
            indoorMapTemplateModel = indoorMapTemplateModel,
        )

    override fun createRouteOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        directionSteps: List<DirectionStep>,
        directionMode: DirectionMode,
        estimatedTimeOfArrival: String,
        travelTimeSeconds: Double,
        remainingDistance: String,
        routeOverviewUiModel: RouteOverviewUiModel,
        selectedStartLocation: StartLocation?,
    ): FentelinState.RouteOverview {
        val destinationName = indoorMapTemplateModel.destinationName
        // Steps are mapped one by one in input order, so the directions keep the order of
        // directionSteps; an empty list gives empty directions.
        val directionUiModels: List<DirectionUiModel> =
            directionSteps.map { direction ->
                directionUiModelFactory.map(direction)
            }

        // The elvis applies to the whole let result, so a mode without imageRes throws
        // IllegalArgumentException and no route state is built without an image.
        val accessibilityImage = directionMode.imageRes?.let { imageRes ->
            bitmapDecoder.decodeBitmap(resId = imageRes)
        } ?: run {
            throw IllegalArgumentException("Accessibility Image cannot be null")
        }

        val travelTimeString = travelTimeStringProvider.formatTravelTime(travelTimeSeconds = travelTimeSeconds)

        // fromBuilding falls back to the in_a_building string when the overview has no building
        // name, because the state field is non-null; fromStartingFloor may stay null.
        return FentelinState.RouteOverview(
            routePreferenceImage = accessibilityImage,
            navigationTimeText = travelTimeString,
            destinationName = destinationName,
            remainingDistance = remainingDistance,
            estimatedTimeOfArrival = estimatedTimeOfArrival,
            fromName = routeOverviewUiModel.fromLocationName,
            fromStartingFloor = routeOverviewUiModel.fromFloorName,
            fromBuilding = routeOverviewUiModel.fromBuildingName ?: resources.getString(R.string.in_a_building),
            indoorMapTemplateModel = indoorMapTemplateModel,
            directions = directionUiModels,
            selectedStartLocation = selectedStartLocation,
        )
    }

    /**
     * Unlike route overview, the start here is always LocationName.YourLocationName, and the floor
     * and building come from the live navigation data.
     */
    override fun createNavigation(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        navigationDataUiModel: NavigationDataUiModel,
        directionMode: DirectionMode,
        travelTimeSeconds: Double,
    ): FentelinState.Navigation {
        val destinationName = indoorMapTemplateModel.destinationName
        // Directions, remaining distance and arrival time are used exactly as given; only the
        // travel time is formatted here.
        val directionUiModels: List<DirectionUiModel> = navigationDataUiModel.directionUiModels
        val totalDistance: String = navigationDataUiModel.totalRemainingDistance
        val estimatedTimeOfArrival: String = navigationDataUiModel.estimatedTimeOfArrival
        val travelTimeString = travelTimeStringProvider.formatTravelTime(travelTimeSeconds = travelTimeSeconds)

        // Uses the same image rule as route overview: a mode without imageRes throws before any
        // state exists.
        val accessibilityImage = directionMode.imageRes?.let { imageRes ->
            bitmapDecoder.decodeBitmap(resId = imageRes)
        } ?: run {
            throw IllegalArgumentException("Accessibility Image cannot be null")
        }

        // A null building and a building with a null title both fall back to the in_a_building
        // string, while a null floor leaves fromStartingFloor null.
        return FentelinState.Navigation(
            routePreferenceImage = accessibilityImage,
            navigationTimeText = travelTimeString,
            destinationName = destinationName,
            directions = directionUiModels,
            remainingDistance = totalDistance,
            estimatedTimeOfArrival = estimatedTimeOfArrival,
            fromName = LocationName.YourLocationName,
            fromStartingFloor = navigationDataUiModel.floor?.title,
            fromBuilding = navigationDataUiModel.building?.title
                ?: resources.getString(R.string.in_a_building),
            indoorMapTemplateModel = indoorMapTemplateModel,
        )
    }
}
