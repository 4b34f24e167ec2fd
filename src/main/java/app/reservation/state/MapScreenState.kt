/*
 * Models the indoor-map reservation screen as a closed set of immutable values. These cover
 * initial setup, a floor shown either ready or in error, failure to create the map controller, and
 * user or camera events on the map. Each value bundles the view state it was raised from with the
 * collaborators that handling it needs, such as the map controller, mappers and callbacks. Because
 * the hierarchy is sealed, a `when` over it can be checked for exhaustiveness, and adding a
 * subclass makes such non-exhaustive `when` expressions fail to compile.
 */
package app.reservation.state

import app.accessibility.AccessibilityConfiguration
import app.floors.ReservationData
import app.indoormap.api.PlaceReservationManager
import app.navigation.ReservableItemResponse
import app.parameter2.ParameterSelectionCallbacks
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import indoormap.pointofinterest.PointOfInterestUiMapper
import indoormap.reservation.carousel.PointOfInterestItem
import app.floors.FloorItem
import reservation.parse.InputValueConverter
import reservation.ui.ScreenDimensions

sealed class MapScreenState {

    /**
     * Carries every dependency needed before a floor is chosen, including the full floor list and
     * the accessibility settings, which the in-map states below do not keep.
     */
    data class InitReadyState(
        val currentState: ReservationAction.ReservationViewState,
        val mapController: PlaceReservationManager,
        val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        val screenDimensions: ScreenDimensions,
        val reservationData: ReservationData,
        val floorItems: List<FloorItem>,
        val accessibilityConfiguration: AccessibilityConfiguration,
        val reservableItemResponse: ReservableItemResponse,
        val pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        val reservationDataParser: InputValueConverter
    ) : MapScreenState()

    /**
     * Both subclasses hold the same fields apart from the view-state type, which is a
     * FloorSelectorState in the error case and a ReadyState in the ready case. This lets consumers
     * tell them apart by type alone.
     */
    sealed class InMapState : MapScreenState() {

        /**
         * The private `item` and `parameterScreenWritebackHandler` still take part in the
         * generated equals, hashCode, toString and public copy(). Two error states with different
         * floor items are therefore unequal even though outside code cannot read the item.
         */
        data class InErrorState(
            private val item: FloorItem,
            val currentState: ReservationAction.ReservationViewState.MapLoadState.FloorSelectorState,
            val mapController: PlaceReservationManager,
            val screenDimensions: ScreenDimensions,
            val selectedFloorId: String,
            val reservationData: ReservationData,
            val reservableItemResponse: ReservableItemResponse,
            val pointOfInterestUiModelFactory: PointOfInterestUiMapper,
            private val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        ) : InMapState()

        /**
         * As in InErrorState, the private properties count toward equality and can be replaced
         * through copy(), but they cannot be read from outside this class.
         */
        data class InReadyState(
            private val item: FloorItem,
            val currentState: ReservationAction.ReservationViewState.ReadyState,
            val mapController: PlaceReservationManager,
            val screenDimensions: ScreenDimensions,
            val selectedFloorId: String,
            val reservationData: ReservationData,
            val reservableItemResponse: ReservableItemResponse,
            val pointOfInterestUiModelFactory: PointOfInterestUiMapper,
            private val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        ) : InMapState()
    }

    /**
     * Holds only the cause, with no controller or view state, so whatever handles it has nothing
     * else from this value to act on.
     */
    data class FailedToInitializeMapController(
        val error: Throwable
    ) : MapScreenState()

    /**
     * `focusedPosition` is kept alongside the item, so the index does not have to be looked up
     * again from the carousel contents.
     */
    data class CarouselScrolled(
        val currentReadyState: ReservationAction.ReservationViewState,
        val focusedCarouselItem: PointOfInterestItem,
        val focusedPosition: Int,
    ) : MapScreenState()

    /**
     * Requires a ReadyState, so this event can only be built once the view has reached the ready
     * state.
     */
    data class CameraStateChanged(
        val currentReadyState: ReservationAction.ReservationViewState.ReadyState,
        val mapController: PlaceReservationManager,
        val accessibilityConfiguration: AccessibilityConfiguration,
    ) : MapScreenState()

    /**
     * `mapClickEventSysId` is a plain String identifying what was clicked; nothing here checks it
     * against the reservation data.
     */
    data class MapClicked(
        val currentReadyState: ReservationAction.ReservationViewState.ReadyState,
        val mapController: PlaceReservationManager,
        val mapClickEventSysId: String,
    ) : MapScreenState()

    data class OpenFloorSelectorButtonClicked(
        val currentReadyState: ReservationAction.ReservationViewState,
        val mapController: PlaceReservationManager,
    ) : MapScreenState()

    data class NavigatedAwayFromMapScreen(
        val currentReadyState: ReservationAction.ReservationViewState.ReadyState,
    ) : MapScreenState()

    data class AllPointsOfInterestClicked(
        val currentReadyState: ReservationAction.ReservationViewState,
    ) : MapScreenState()

    data class SelectedPointsOfInterestClicked(
        val currentReadyState: ReservationAction.ReservationViewState,
    ) : MapScreenState()

    /**
     * Lets handlers read the shared fields through the parent type whether an item was selected or
     * deselected.
     */
    sealed class ItemSelectionChanged : MapScreenState() {
        abstract val currentReadyState: ReservationAction.ReservationViewState.ReadyState
        abstract val reservationData: ReservationData
        abstract val mapController: PlaceReservationManager
        abstract val selectedPointOfInterestItem: PointOfInterestItem
        abstract val input: Input
        abstract val parameterScreenWritebackHandler: ParameterSelectionCallbacks
        abstract val pointOfInterestUiModelFactory: PointOfInterestUiMapper

        /**
         * Has the same fields as ItemDeselected, so only the subclass type tells the direction of
         * the change.
         */
        data class ItemSelected(
            override val currentReadyState: ReservationAction.ReservationViewState.ReadyState,
            override val reservationData: ReservationData,
            override val mapController: PlaceReservationManager,
            override val selectedPointOfInterestItem: PointOfInterestItem,
            override val input: Input,
            override val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
            override val pointOfInterestUiModelFactory: PointOfInterestUiMapper
        ) : ItemSelectionChanged()

        /**
         * Because both subclasses are data classes with identical fields, an ItemSelected and an
         * ItemDeselected built from the same values are never equal, since data-class equality
         * also requires the same class.
         */
        data class ItemDeselected(
            override val currentReadyState: ReservationAction.ReservationViewState.ReadyState,
            override val reservationData: ReservationData,
            override val mapController: PlaceReservationManager,
            override val selectedPointOfInterestItem: PointOfInterestItem,
            override val input: Input,
            override val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
            override val pointOfInterestUiModelFactory: PointOfInterestUiMapper
        ) : ItemSelectionChanged()
    }
}
