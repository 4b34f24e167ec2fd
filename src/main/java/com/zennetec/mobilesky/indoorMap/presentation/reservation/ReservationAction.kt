package com.zennetec.mobilesky.indoorMap.presentation.reservation

import app.accessibility.AccessibilityConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import indoormap.reservation.carousel.PointOfInterestItem
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import reservation.ui.ScreenDimensions
import app.floors.FloorItem
import app.bravimex.IndoorMapsAnalyticsParameters
import bradevel.DrareVelToolbarModel as AttributionToolbarModel
import bradevel.DrareVel
import app.indoormap.api.PlaceReservationManager
import map.legend.MapLegendToolbarModel
import map.legend.MapLegendUiModel
import app.parameter2.ParameterSelectionCallbacks
import app.floors.ReservationData
import indoormap.pointofinterest.PointOfInterestUiModel

/**
 * Sealed class defining ALL Actions that will be used to communicate amongst the ReservationViewModel and the ReservationScreenExecutor.
 * The action types are separated out into three groups:
 *
 * 1. [UiAction]: These actions are propagated to the ReservationViewModel as fragment and MapView callbacks.
 *  - UiActions are further broken down into the following subclasses:
 *      i.  [UiAction.InitializationEvent]: These actions represent the initial setup callbacks which initialize the ReservationViewModel.
 *      ii.  [UiAction.ReservationSetup]: These actions represent the subsequent MapView callbacks which begin the initialization of the ReservationViewModel.
 *      iii. [UiAction.ScreenInteraction]: These actions represent all remaining actions that the user can take when interacting with the reservations screen.
 *
 * 2. [ReservationViewState]: These actions determine how the state of the ReservationViewModel changes.
 *  - ReservationViewState actions are further broken down into the following subclasses:
 *      i.  [ReservationViewState.MapLoadState]: These actions represent the state of the ReservationViewModel during and after its initialization.
 *      ii.  [ReservationViewState.LoadingState]: Represents a state of the ReservationViewModel where the ReservationScreenFragment is expected to show the loading spinner.
 *      iii. [ReservationViewState.ReadyState]: Represents a state of the ReservationViewModel where the ReservationScreenFragment is expected to hide the loading spinner.
 *
 * 3. [ReservationEffect]: These actions represent the events that will be propagated to the ReservationScreenFragment when toast messages appear, modals are opened, etc.
 */
sealed class ReservationAction {
    /**
     * Sealed, so a `when` over UiAction can be exhaustive without an else branch. Adding a subtype
     * forces every such `when` to handle it.
     */
    sealed class UiAction : ReservationAction() {
        // Setup related ui actions + errors
        sealed class InitializationEvent : UiAction() {
            /**
             * As a data class, equality compares the FrameLayout and LifecycleOwner too, so two
             * inits with the same data but different views or owners are not equal.
             */
            data class ServiceNowInit(val analyticsParameters: IndoorMapsAnalyticsParameters, val screenDimensions: ScreenDimensions, val parameterScreenWritebackHandler: ParameterSelectionCallbacks, val reservationData: ReservationData, val mapLayoutContainer: FrameLayout, val lifecycleOwner: LifecycleOwner) : InitializationEvent()
            /**
             * Unlike the MapLoadFailure types, the throwable here is public, so the handler can
             * read it when it turns this into a failure state.
             */
            data class FailedToGetMapView(val throwable: Throwable) : InitializationEvent()
            data class FailedToCreateReservationData(val throwable: Throwable) : InitializationEvent()
        }

        // Setup related ui actions
        sealed class ReservationSetup : UiAction() {
            /**
             * @param initialFloorReservableItems The items initially retrieved by the map
             */
            data class ServiceNow(val reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
                                  val analyticsParameters: IndoorMapsAnalyticsParameters,
                                  val screenDimensions: ScreenDimensions,
                                  val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
                                  val initialFloorReservableItems: ReservableUiItemResponse,
                                  val mapController: PlaceReservationManager,
                                  val reservationData: ReservationData,
                                  val mapLayoutContainer: FrameLayout,
                                  val lifecycleOwner: LifecycleOwner
            ) : ReservationSetup()
        }

        // Screen and element Interaction Ui Actions
        sealed class ScreenInteraction : UiAction() {
            // Life cycle ui actions around the entire fragment
            object ScreenOpened : ScreenInteraction()

            object ScreenDismissed : ScreenInteraction()

            object ScreenReset : ScreenInteraction()

            object ScreenRefreshed : ScreenInteraction()

            object ScreenResumed : ScreenInteraction()

            object ScreenPaused : ScreenInteraction()

            // Floor related ui actions
            data class FloorSelected(val item: FloorItem, val parameterScreenWritebackHandler: ParameterSelectionCallbacks, val frameLayout: FrameLayout, val lifecycleOwner: LifecycleOwner) : ScreenInteraction()

            // POI-related Carousel Ui Actions
            data class CarouselItemSelected(val item: PointOfInterestItem, val input: Input, val parameterScreenWritebackHandler: ParameterSelectionCallbacks) : ScreenInteraction()

            /**
             * Only the focused index is carried here. Mapping it to an item is left to the
             * receiver.
             */
            data class CarouselScrolled(val focusedPosition: Int) : ScreenInteraction()

            // More Actions Ui Actions
            object MoreActionsClosed : ScreenInteraction()
            /**
             * @param item The more action item the user interacted with
             */
            data class MoreActionsSelectableItemClicked(val item: SelectableMoreActionItem) : ScreenInteraction()
        }
    }

    /**
     * Sealed like UiAction, so each new view state must be handled wherever the states are matched
     * exhaustively.
     */
    sealed class ReservationViewState : ReservationAction() {

        // Static View State Manipulation
        sealed class MapLoadState : ReservationViewState() {
            // Failures while loading the map
            sealed class MapLoadFailure : MapLoadState() {
                /**
                 * The throwable is private, so nothing outside the class can read it. As a
                 * primary-constructor property it still takes part in equals, hashCode and
                 * toString.
                 */
                data class FailedToInitializeMapController(private val throwable: Throwable) : MapLoadFailure()
                data class FailedToLoadMap(private val throwable: Throwable) : MapLoadFailure()
                data class StateCreationFailure(private val throwable: Throwable) : MapLoadFailure()
            }

            sealed class FloorSelectorState : MapLoadState() {
                /**
                 * Shared by all four floor selector states, so callers can read the floors without
                 * matching on the subtype.
                 */
                abstract val floors: List<FloorItem>
                /**
                 * Carried as its own value. The Visible/Hidden subclass does not set it, and no
                 * shown code keeps the two in agreement.
                 */
                abstract val isFloorSelectorVisible: Boolean

                /**
                 * Visible/Hidden and Initialized/NotInitialized are two separate axes, which gives
                 * four concrete states. Each has the same two fields, so only the type tells them
                 * apart.
                 */
                sealed class FloorSelectorVisibleState : FloorSelectorState() {
                    /** Holds the items visible when the map view is fully initialized - ie [ReservationData], [PlaceReservationManager] are collected */
                    data class Initialized(
                        override val floors: List<FloorItem>,
                        override val isFloorSelectorVisible: Boolean
                    ) : FloorSelectorVisibleState()

                    /**
                     * Same fields as Initialized. Only the type shows that ReservationData and
                     * PlaceReservationManager are not yet collected.
                     */
                    data class NotInitialized(
                        override val floors: List<FloorItem>,
                        override val isFloorSelectorVisible: Boolean
                    ) : FloorSelectorVisibleState()
                }

                /**
                 * Mirrors FloorSelectorVisibleState, so a `when` over FloorSelectorState must
                 * handle both branches of each.
                 */
                sealed class FloorSelectorHiddenState : FloorSelectorState() {
                    /** Holds the items visible when the map view is fully initialized - ie [ReservationData], [PlaceReservationManager] are collected */
                    data class Initialized(
                        override val floors: List<FloorItem>,
                        override val isFloorSelectorVisible: Boolean
                    ) : FloorSelectorHiddenState()

                    /**
                     * Same fields as Initialized. Only the type marks the state as not yet
                     * initialized.
                     */
                    data class NotInitialized(
                        override val floors: List<FloorItem>,
                        override val isFloorSelectorVisible: Boolean
                    ) : FloorSelectorHiddenState()
                }
            }
        }

        // Loading View State Manipulation
        object LoadingState : ReservationViewState()

        // Non-error Ready States
        sealed class ReadyState : ReservationViewState() {
            /**
             * These members are declared on ReadyState so that All, Selected and Backgrounded can
             * be read alike. A new ready subtype must supply all eight.
             */
            abstract val carouselState: CarouselState
            abstract val floors: List<FloorItem>
            abstract val currentFloorName: String
            abstract val currentFloorPointOfInterestItems: List<PointOfInterestItem>
            abstract val selectedPointOfInterestItems: List<PointOfInterestItem>
            /**
             * Null when no carousel item has been focused. The conversions pass null through
             * unchanged.
             */
            abstract val lastFocusedItem: PointOfInterestItem?
            abstract val pointOfInterestUiModel: PointOfInterestUiModel
            abstract val accessibilityConfiguration: AccessibilityConfiguration

            /** The state of the ReservationViewModel after all POI markers have been successfully rendered to the user. */
            data class All(
                override val floors: List<FloorItem>,
                override val currentFloorName: String,
                override val currentFloorPointOfInterestItems: List<PointOfInterestItem>,
                override val selectedPointOfInterestItems: List<PointOfInterestItem>,
                override val lastFocusedItem: PointOfInterestItem?,
                override val carouselState: CarouselState,
                override val pointOfInterestUiModel: PointOfInterestUiModel,
                override val accessibilityConfiguration: AccessibilityConfiguration
            ) : ReadyState() {
                /**
                 * Switches only the subtype. The same field values are passed on, and
                 * selectedPointOfInterestItems is not filtered here, so narrowing the shown items
                 * must happen elsewhere.
                 */
                fun toSelected() = Selected(
                    floors,
                    currentFloorName,
                    currentFloorPointOfInterestItems,
                    selectedPointOfInterestItems,
                    lastFocusedItem,
                    carouselState,
                    pointOfInterestUiModel,
                    accessibilityConfiguration
                )
            }

            /** The state of the ReservationViewModel when only the selected items are shown. */
            data class Selected(
                override val floors: List<FloorItem>,
                override val currentFloorName: String,
                override val currentFloorPointOfInterestItems: List<PointOfInterestItem>,
                override val selectedPointOfInterestItems: List<PointOfInterestItem>,
                override val lastFocusedItem: PointOfInterestItem?,
                override val carouselState: CarouselState,
                override val pointOfInterestUiModel: PointOfInterestUiModel,
                override val accessibilityConfiguration: AccessibilityConfiguration
            ) : ReadyState() {
                /**
                 * Inverse of toSelected: all eight fields are passed on unchanged. Calling
                 * toSelected().toAll() gives an All equal to the original.
                 */
                fun toAll() = All(
                    floors,
                    currentFloorName,
                    currentFloorPointOfInterestItems,
                    selectedPointOfInterestItems,
                    lastFocusedItem,
                    carouselState,
                    pointOfInterestUiModel,
                    accessibilityConfiguration
                )
            }

            /** The state of the ReservationViewModel when the user navigates away from the app. This allows the ReservationViewModel to restore its previous ready state. */
            data class Backgrounded(
                override val floors: List<FloorItem>,
                override val currentFloorName: String,
                override val currentFloorPointOfInterestItems: List<PointOfInterestItem>,
                override val selectedPointOfInterestItems: List<PointOfInterestItem>,
                override val lastFocusedItem: PointOfInterestItem?,
                override val carouselState: CarouselState,
                override val pointOfInterestUiModel: PointOfInterestUiModel,
                override val accessibilityConfiguration: AccessibilityConfiguration,
                val previousReadyType : Class<out ReadyState>,
            ) : ReadyState() {
                /**
                 * Restores by exact class match, so only All and Selected succeed. Any other
                 * previousReadyType, including Backgrounded::class.java itself, throws
                 * IllegalStateException, so a Backgrounded state must never be built from another
                 * Backgrounded state.
                 */
                fun convertToReadyState() = when (previousReadyType) {
                    // Uses Class equality, not isInstance. This works because All and Selected are
                    // final data classes, so no subclass can reach this branch.
                    All::class.java -> All(
                        floors,
                        currentFloorName,
                        currentFloorPointOfInterestItems,
                        selectedPointOfInterestItems,
                        lastFocusedItem,
                        carouselState,
                        pointOfInterestUiModel,
                        accessibilityConfiguration
                    )
                    // Every field is passed through unchanged, so the restored state keeps the
                    // carousel state, focus and selection from the moment it was backgrounded.
                    Selected::class.java -> Selected(
                        floors,
                        currentFloorName,
                        currentFloorPointOfInterestItems,
                        selectedPointOfInterestItems,
                        lastFocusedItem,
                        carouselState,
                        pointOfInterestUiModel,
                        accessibilityConfiguration
                    )
                    else -> {throw IllegalStateException("Cannot convert to an ALL or SELECTED type when the previousReadyType is $previousReadyType")}
                }
            }
        }
    }

    // Effect Actions
    sealed class ReservationEffect : ReservationAction() {
        /**
         * Single shared instance with no payload, so every dispatch is equal to the last.
         */
        object ShowLoading : ReservationEffect()
        object HideLoading : ReservationEffect()

        object DismissMoreActions : ReservationEffect()

        object ScreenClosed : ReservationEffect()

        // Action to tell the fragment to add the returned MapView stream to its container.
        data class CreateMapView(val reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel, val initialFloorReservableItems: ReservableUiItemResponse) : ReservationEffect()

        // Ui error actions
        data class ShowShortMessage(val message: String) : ReservationEffect()

        /**
         * Holds the error as text, not a Throwable, so the cause is not available to the fragment.
         */
        data class ShowGenericFailureMessage(val error: String) : ReservationEffect()

        // Modal related
        /**
         * @param floorItems List of the floor items to show in the floor selector
         */
        data class ShowFloorSelector(val floorItems: List<FloorItem>) : ReservationEffect()

        /**
         * @param actionItems The list of more action Items to be displayed in the dialog
         */
        data class ShowMoreActions(val actionItems: List<MoreActionType>) : ReservationEffect()

        /**
         * @param items The list of map legend items
         */
        data class ShowMapLegend(val title: MapLegendToolbarModel, val items: List<MapLegendUiModel>) : ReservationEffect()

        /**
         * @param titleModel Holds the data which will populate the title of the attribution window
         * @param items The list of map attribution items
         */
        data class ShowDrareVel(val titleModel: AttributionToolbarModel, val items: List<DrareVel>) : ReservationEffect()
    }
}
