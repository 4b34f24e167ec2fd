/*
 * Builds the navigation screen state from active navigation guidance. The navigation data is
 * mapped once into a UI model, and both the bottom sheet and top sheet builders use it. The
 * observed direction segment is then resolved, and all parts go into a NavigationState with the
 * given destination, accessibility and location button settings. Nothing here is caught, so any
 * failure propagates to the caller as an exception.
 */
package app.fentelin

import app.accessibility.AccessibilityConfiguration
import app.indoormap.direction.IndicatorProvider
import locationbutton.LocationButtonConfiguration
import app.map.state.MapState
import app.di7.MapAction
import app.navigation4.NavigationDataUiMapper
import app.privadex.Coordinate
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.presentation.FentelinStateFactory as BottomSheetUiStateFactory
import navigation.state.NavigationStateProvider

class FentelinStateFactory(
    private val directionSegmentUiModelFactory: IndicatorProvider,
    private val navigationDataUiModelFactory: NavigationDataUiMapper,
    private val bottomSheetUiStateFactory: BottomSheetUiStateFactory,
    private val topSheetUiStateFactory: NavigationStateProvider,
) {

    fun create(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        accessibilityConfiguration: AccessibilityConfiguration,
        mapState: MapState.Active.Guiding.Guidance.Navigation,
        locationButtonConfiguration: LocationButtonConfiguration,
        destinationCoordinate: Coordinate,
    ): MapAction.MapState {
        // Mapped once so that both sheets show the same converted data.
        val navigationDataUiModel =
            navigationDataUiModelFactory.mapToUiModel(navigationData = mapState.navigationData)
        val bottomSheetUiState = bottomSheetUiStateFactory.createNavigation(
            indoorMapTemplateModel = indoorMapTemplateModel,
            navigationDataUiModel = navigationDataUiModel,
            directionMode = mapState.directionMode,
            travelTimeSeconds = mapState.travelTimeSeconds,
        )
        val topSheetUiState = topSheetUiStateFactory.showNavigation(
            navigationDataUiModel = navigationDataUiModel,
        )
        // getOrThrow makes a failed segment resolution throw out of create; unlike the
        // route-overview use case, it does not produce an ErrorState.
        val directionSegmentUiModel = directionSegmentUiModelFactory.resolveDirectionSegment(
            observedSegmentIndex = mapState.observedDirectionSegmentIndex,
            directionSegments = mapState.orderedDirectionSegments,
        ).getOrThrow()
        // Always returns NavigationState, whatever state came before, because no current state is
        // passed in to merge with.
        return MapAction.MapState.RouteViewState.NavigationState(
            destinationCoordinate = destinationCoordinate,
            bottomSheetUiState = bottomSheetUiState,
            topSheetUiState = topSheetUiState,
            directionDisplayUiModel = directionSegmentUiModel,
            accessibilityConfiguration = accessibilityConfiguration,
            locationButtonConfiguration = locationButtonConfiguration,
        )
    }
}
