/*
 * Turns the browsing states emitted by an indoor map source into UI content states for editing a
 * start location, and passes user events back to that map source. initialize must run first: it
 * stores the map source and template model in lateinit properties, then collects map states in the
 * caller's scope and writes each converted result into the state flow. Every selection-type state
 * is built from fetched accessibility settings and a themed start icon. Any failure on that path
 * becomes a general error state rather than ending the collection. Until the first non-null map
 * state arrives, the flow holds the loading state.
 */
package app.indoormap.editlocation

import android.content.Context
import accessibility.AccessibilitySettings
import app.icons2.IconProvider
import app.indoormap.api.IndoorMapSource
import app.map.state.MapState.Active.Browsing
import app.map.state.MapState.Active.Browsing.Error
import app.map.state.MapState.Active.Browsing.Idle
import app.map.state.MapState.Active.Browsing.Selecting.Selection.Default as DefaultSelection
import app.map.state.MapState.Active.Browsing.Selecting.Selection.StartLocationSelected as LocationSelected
import app.map.state.MapState.Active.Browsing.Selecting.StartSelecting.Cleared
import app.map.state.MapState.Active.Browsing.Selecting.StartSelecting.StartLocationSelected
import app.res.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationState as Content
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditLocationStateProviderImpl(
    private val context: Context,
    private val accessibilityRepository: AccessibilitySettings,
    private val indoorMapThemedAssetProvider: IconProvider,
) : EditStartLocationHost {

    /**
     * The properties are assigned before collection starts because conversion reads templateModel,
     * which would throw UninitializedPropertyAccessException if it were still unset. The collector
     * lives until coroutineScope is cancelled.
     */
    override fun initialize(
        coroutineScope: CoroutineScope,
        mapController: IndoorMapSource,
        indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel,
    ) {
        this.mapController = mapController
        this.templateModel = indoorMapTemplateModel
        mapController
            .observeMapState()
            .filterNotNull()
            .onEach { state.value = convertToPresentationState(it) }
            .launchIn(coroutineScope)
    }

    override suspend fun handleStateChange(
        event: EditStartLocationState
    ) {
        // An initialization failure sets the error state directly without involving the map.
        // Showing the provided location only starts tracking on the map source, and any visible
        // change then comes back through the collected map states.
        when (event) {
            is EditStartLocationState.InitializationFailure -> state.value = Content.ErrorState.GeneralError(event.exception)
            is EditStartLocationState.ShowProvidedLocationOnMap -> handleShowProvidedLocationOnMap(event)
        }
    }

    /**
     * Error and Idle map straight to content. The four selection states each go through a matching
     * overload that returns a Result, and fold unwraps it or turns the throwable into a wrapped
     * failure state. Because this when is an expression with no else branch, any new Browsing
     * subtype needs a branch here before the code compiles.
     */
    private suspend fun convertToPresentationState(
        state: Browsing
    ): Content =
        when (state) {
            is Error -> toErrorState(state)
            is Idle -> toEmptyState(state)
            // ProvidedLocation states
            is LocationSelected -> toPresentationState(state).fold(
                onSuccess = { it },
                onFailure = { toFailureState(it) }
            )
            is DefaultSelection -> toPresentationState(state).fold(
                onSuccess = { it },
                onFailure = { toFailureState(it) }
            )
            // StartLocation states
            is Cleared -> toPresentationState(state).fold(
                onSuccess = { it },
                onFailure = { toFailureState(it) }
            )
            is StartLocationSelected -> toPresentationState(state).fold(
                onSuccess = { it },
                onFailure = { toFailureState(it) }
            )
        }

    /**
     * The first mapCatching pairs the settings with the icon. Calling getOrThrow inside
     * mapCatching turns an icon failure into a failed Result instead of an exception escaping the
     * coroutine.
     */
    private suspend fun toPresentationState(
        state: DefaultSelection
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { it to themedAssets().getOrThrow() }
        .mapCatching { (accessibilitySettings, providerLocationIcon) ->
            Content.MapContent.MapContentWithFloors.MapLoaded(
                accessibilityConfiguration = accessibilitySettings,
                currentFloor = FloorSelectorUiModel.fromFloor(state.currentFloor, true),
                floors = state.floors.map {
                    // Each floor is marked selected only when it equals currentFloor, so floors
                    // [1, 2, 3] with current floor 2 yield false, true, false.
                    FloorSelectorUiModel.fromFloor(it, it == state.currentFloor)
                },
                currentBuilding = SelectedStartBuilding.fromDomain(state.currentBuilding),
                locationButtonVisibility = isProviderLocationAvailable(),
                editStartLocationIcon = providerLocationIcon
            )
        }

    /**
     * Unlike the other overloads, this one fetches the icon inside the single mapping step, with
     * the same failure handling. A null location name falls back to a generic string resource.
     */
    private suspend fun toPresentationState(
        state: LocationSelected
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { accessibilitySettings ->
            Content.MapContent.MapContentWithFloors.LocationSelected(
                accessibilityConfiguration = accessibilitySettings,
                currentFloor = FloorSelectorUiModel.fromFloor(state.currentFloor, true),
                floors = state.floors.map { FloorSelectorUiModel.fromFloor(it, it == state.currentFloor) },
                selectedLocationName = state.selectedLocationName ?: context.getString(R.string.choose_start_provided_location_generic_name),
                mapCoordinate = state.mapCoordinate,
                currentBuilding = SelectedStartBuilding.fromDomain(state.currentBuilding),
                locationButtonVisibility = isProviderLocationAvailable(),
                editStartLocationIcon = themedAssets().getOrThrow()
            )
        }

    /**
     * A cleared selection carries no floors or building, so only the basic map content is
     * produced.
     */
    private suspend fun toPresentationState(
        state: Cleared
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { it to themedAssets().getOrThrow() }
        .mapCatching { (accessibilitySettings, providerLocationIcon) ->
            Content.MapContent.MapContentBasic.MapLoaded(
                accessibilityConfiguration = accessibilitySettings,
                locationButtonVisibility = isProviderLocationAvailable(),
                editStartLocationIcon = providerLocationIcon
            )
        }

    /**
     * This is the floorless counterpart of the LocationSelected overload, with the same fallback
     * to the generic name.
     */
    private suspend fun toPresentationState(
        state: StartLocationSelected
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { it to themedAssets().getOrThrow() }
        .mapCatching { (accessibilitySettings, providerLocationIcon) ->
            Content.MapContent.MapContentBasic.LocationSelected(
                accessibilityConfiguration = accessibilitySettings,
                selectedLocationName = state.selectedLocationName ?: context.getString(R.string.choose_start_provided_location_generic_name),
                mapCoordinate = state.mapCoordinate,
                locationButtonVisibility = isProviderLocationAvailable(),
                editStartLocationIcon = providerLocationIcon
            )
        }

    /**
     * The icon provider is called again on every conversion.
     */
    private fun themedAssets() = indoorMapThemedAssetProvider.createStartIcon()
    /**
     * The location button is shown for any provider info except None.
     */
    private fun isProviderLocationAvailable() = templateModel.locationProviderInfo !is LocationProviderInfo.None
    /**
     * Failures raised while building content are wrapped as a presentation-creation failure, while
     * errors reported by the map itself pass their throwable through unwrapped.
     */
    private fun toFailureState(throwable: Throwable): Content.ErrorState =
        Content.ErrorState.GeneralError(IndoorMapFentelinFailure.PresentationStateCreationFailure(throwable))
    private fun toEmptyState(state: Idle) = Content.LoadingState
    private fun toErrorState(state: Error): Content.ErrorState = Content.ErrorState.GeneralError(state.throwable)

    private suspend fun handleShowProvidedLocationOnMap(
        event: EditStartLocationState.ShowProvidedLocationOnMap
    ) {
        // Tracking runs in the event's own scope rather than the one given to initialize, so its
        // lifetime follows whoever sent the event.
        mapController.startLocationTracking(
            event.locationProviderType,
            event.coroutineScope
        )
    }


    /**
     * Starts as loading. As a StateFlow, it skips a new value that equals the current one.
     */
    override val state = MutableStateFlow<Content>(Content.LoadingState)

    override lateinit var mapController: IndoorMapSource
    override lateinit var templateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel
}
