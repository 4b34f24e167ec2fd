package app.indoormap.editlocation

import android.content.Context
import accessibility.AccessibilitySettings
import app.icons2.IconProvider
import app.indoormap.api.IndoorMapSource
import app.map.state.MapState.Active.Browsing
import app.map.state.MapState.Active.Browsing.Error
import app.map.state.MapState.Active.Browsing.Idle
import app.map.state.MapState.Active.Browsing.Selecting.ProvidedLocation.DefaultSelection
import app.map.state.MapState.Active.Browsing.Selecting.ProvidedLocation.LocationSelected
import app.map.state.MapState.Active.Browsing.Selecting.StartLocation.Cleared
import app.map.state.MapState.Active.Browsing.Selecting.StartLocation.StartLocationSelected
import app.res.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationUiState.Content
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

    override fun init(
        coroutineScope: CoroutineScope,
        mapController: IndoorMapSource,
        indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel,
    ) {
        // Both lateinit properties must be set before collection starts, because every conversion
        // reads indoorMapTemplateModel through isProviderLocationAvailable and ShowLocationOnMap
        // handling uses mapController; calling handleStateChange before init throws
        // UninitializedPropertyAccessException.
        this.mapController = mapController
        this.indoorMapTemplateModel = indoorMapTemplateModel
        // Null map states are dropped, so state keeps its previous value, starting at
        // Content.Empty, until the source emits a non-null Browsing state. The collection lives as
        // long as the given coroutineScope.
        mapController
            .observeMapState()
            .filterNotNull()
            .onEach { state.value = convertToPresentationState(it) }
            .launchIn(coroutineScope)
    }

    override suspend fun handleStateChange(
        event: EditStartLocationState
    ) {
        when (event) {
            is EditStartLocationState.InitFailure -> state.value = Content.Failure.Failed(event.exception)
            is EditStartLocationState.ShowLocationOnMap -> handleShowProvidedLocationOnMap(event)
        }
    }

    /**
     * Each selecting state is turned into a Result and folded, so a conversion failure becomes
     * Content.Failure instead of cancelling the flow collection started in init.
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
     * Settings are fetched first and the icon is requested only if that succeeds; a failure in
     * either, or a throw while building the model, ends up as a failed Result that the caller maps
     * to PresentationStateCreationFailure.
     */
    private suspend fun toPresentationState(
        state: DefaultSelection
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { it to themedAssets().getOrThrow() }
        .mapCatching { (accessibilitySettings, providerLocationIcon) ->
            Content.MapContent.MapContentWithFloors.Default(
                accessibilitySettings = accessibilitySettings,
                referenceFloor = FloorSelectorUiModel.create(state.currentFloor, true),
                otherFloors = state.floors.map {
                    // The current floor appears twice: as referenceFloor and again inside
                    // otherFloors, marked selected there, because otherFloors maps every floor
                    // without filtering it out.
                    FloorSelectorUiModel.create(it, it == state.currentFloor)
                },
                selectedBuilding = SelectedStartBuilding.create(state.currentBuilding),
                locationProviderAvailable = isProviderLocationAvailable(),
                fabProviderLocationIcon = providerLocationIcon
            )
        }

    /**
     * Unlike the other overloads, the icon is fetched inside the model construction, so it is
     * requested only after settings succeed. Its failure is still caught by mapCatching.
     */
    private suspend fun toPresentationState(
        state: LocationSelected
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { accessibilitySettings ->
            Content.MapContent.MapContentWithFloors.Selected(
                accessibilitySettings = accessibilitySettings,
                referenceFloor = FloorSelectorUiModel.create(state.currentFloor, true),
                otherFloors = state.floors.map { FloorSelectorUiModel.create(it, it == state.currentFloor) },
                selectedLocationName = state.selectedLocationName ?: context.getString(R.string.choose_start_provided_location_generic_name),
                mapCoordinate = state.mapCoordinate,
                selectedBuilding = SelectedStartBuilding.create(state.currentBuilding),
                locationProviderAvailable = isProviderLocationAvailable(),
                fabProviderLocationIcon = themedAssets().getOrThrow()
            )
        }

    private suspend fun toPresentationState(
        state: Cleared
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { it to themedAssets().getOrThrow() }
        .mapCatching { (accessibilitySettings, providerLocationIcon) ->
            Content.MapContent.MapContentBasic.Ready(
                accessibilitySettings = accessibilitySettings,
                locationProviderAvailable = isProviderLocationAvailable(),
                fabProviderLocationIcon = providerLocationIcon
            )
        }

    private suspend fun toPresentationState(
        state: StartLocationSelected
    ) = accessibilityRepository.fetchAccessibilitySettings()
        .mapCatching { it to themedAssets().getOrThrow() }
        .mapCatching { (accessibilitySettings, providerLocationIcon) ->
            Content.MapContent.MapContentBasic.Selected(
                accessibilitySettings = accessibilitySettings,
                selectedLocationName = state.locationName ?: context.getString(R.string.choose_start_provided_location_generic_name),
                mapCoordinate = state.mapCoordinate,
                locationProviderAvailable = isProviderLocationAvailable(),
                fabProviderLocationIcon = providerLocationIcon
            )
        }

    private fun themedAssets() = indoorMapThemedAssetProvider.createStartIcon()
    /**
     * Any provider other than LocationProviderInfo.None counts as available. The template model is
     * read on each conversion, so a replaced model affects only later emissions.
     */
    private fun isProviderLocationAvailable() = indoorMapTemplateModel.locationProviderInfo !is LocationProviderInfo.None
    private fun toFailureState(throwable: Throwable): Content.Failure =
        Content.Failure.Failed(IndoorMapFentelinFailure.PresentationStateCreationFailure(throwable))
    /**
     * Idle carries nothing to show and always maps to the same Content.Empty used as the initial
     * state, so the flow sees no change when Idle arrives first.
     */
    private fun toEmptyState(state: Idle) = Content.Empty
    private fun toErrorState(state: Error): Content.Failure = Content.Failure.Failed(state.throwable)

    private suspend fun handleShowProvidedLocationOnMap(
        event: EditStartLocationState.ShowLocationOnMap
    ) {
        // Tracking runs in the scope carried by the event, not the one passed to init, so its
        // lifetime follows the caller of handleStateChange.
        mapController.startLocationTracking(
            event.locationProviderType,
            event.coroutineScope
        )
    }


    /**
     * Both init and InitFailure write this flow; a failure set here is replaced by the next state
     * converted from the map source.
     */
    override val state = MutableStateFlow<Content>(Content.Empty)

    override lateinit var mapController: IndoorMapSource
    override lateinit var indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel
}
