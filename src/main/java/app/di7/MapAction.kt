/*
 * Defines the closed set of messages for an indoor map screen, split into rendered states
 * (MapState), one-off commands to the screen (MapEffect) and inputs coming from the screen
 * (ScreenEvent). Every RouteViewState shares five abstract display properties. DestinationOverview
 * and NavigationState each turn into a RouteOverview by copying their destination, indicator,
 * accessibility and location-button settings and taking new sheet states, ordered segments and a
 * start location. Because every branch is sealed, a `when` over MapAction or any nested branch can
 * be exhaustive, so adding a subtype makes each such `when` handle it.
 */
package app.di7

import android.content.Intent
import app.accessibility.AccessibilityConfiguration
import app.core.ProviderHolder
import app.core.SimulatedRoutesTitleModel
import app.direction.DirectionSegment
import app.di5.PopupManager
import app.indoormap.direction.IndicatorState
import app.resids.MapController
import app.route.RoutePreferenceUiModel
import app.privadex.Coordinate
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import indoormap.fentelin.presentation.FentelinState
import location.permission.IndoorMapPermissionRequestResult
import location.permission.LocationPermissionUse
import map.legend.MapLegendToolbarModel
import map.legend.MapLegendUiModel
import map.logging.IndoorMapLogEvent
import bradevel.DrareVelToolbarModel as AttributionToolbarModel
import bradevel.DrareVel
import permissions.Permission
import permissions.PermissionResult
import route.preference.RoutePreferenceToolbarModel
import locationbutton.LocationButtonConfiguration
import navigation.state.NavigationState
import navigation.DirectionsItem

/**
 * A `when` over this root is exhaustive once it covers MapState, MapEffect and ScreenEvent, or all
 * of their subtypes.
 */
sealed class MapAction {
    /**
     * Render states; ErrorState keeps the throwable so the screen can choose how to present it.
     */
    sealed class MapState : MapAction() {
        /**
         * Throwable does not override equals, so two ErrorStates are equal only when they hold the
         * same exception instance.
         */
        data class ErrorState(val error: Throwable) : MapState()
        /**
         * A singleton, so every loading state is the same instance and compares equal to itself.
         */
        object LoadingState : MapState()

        /**
         * Code that needs only the sheets, indicator, accessibility or location button can read
         * them here without knowing which route stage is active.
         */
        sealed class RouteViewState : MapState() {
            abstract val bottomSheetUiState: FentelinState
            /**
             * The type is fully qualified because inside RouteViewState the short name
             * NavigationState resolves to the nested data class below, not to the imported
             * navigation.state.NavigationState.
             */
            abstract val topSheetUiState: navigation.state.NavigationState
            abstract val directionDisplayUiModel: IndicatorState
            abstract val accessibilityConfiguration: AccessibilityConfiguration
            /**
             * The route states override all five properties, and both conversions into
             * RouteOverview pass the current indicator, accessibility and location-button values
             * through unchanged.
             */
            abstract val locationButtonConfiguration: LocationButtonConfiguration

            /**
             * Shows the destination before a route exists; the bottom sheet may be any
             * FentelinState.
             */
            data class DestinationOverview(
                val destinationCoordinate: Coordinate,
                override val bottomSheetUiState: FentelinState,
                override val topSheetUiState: navigation.state.NavigationState,
                override val directionDisplayUiModel: IndicatorState,
                override val accessibilityConfiguration: AccessibilityConfiguration,
                override val locationButtonConfiguration: LocationButtonConfiguration
            ) : RouteViewState() {
                // Keeps the destination and display settings of this state
                fun toRouteOverview(
                    bottomSheetUiState: FentelinState.RouteOverview,
                    topSheetUiState: navigation.state.NavigationState,
                    orderedDirectionSegments: List<DirectionSegment>,
                    selectedStartLocation: StartLocation?
                ) =
                    RouteOverview(
                        destinationCoordinate,
                        bottomSheetUiState,
                        topSheetUiState,
                        directionDisplayUiModel,
                        accessibilityConfiguration,
                        orderedDirectionSegments,
                        selectedStartLocation,
                        locationButtonConfiguration
                    )
            }

            /**
             * Unlike the other route states, the bottom sheet here is narrowed to
             * FentelinState.RouteOverview, so a route overview cannot carry a navigation sheet;
             * the segment list keeps its given order.
             */
            data class RouteOverview(
                val destinationCoordinate: Coordinate,
                override val bottomSheetUiState: FentelinState.RouteOverview,
                override val topSheetUiState: navigation.state.NavigationState,
                override val directionDisplayUiModel: IndicatorState,
                override val accessibilityConfiguration: AccessibilityConfiguration,
                val orderedDirectionSegments: List<DirectionSegment>,
                val selectedStartLocation: StartLocation?,
                override val locationButtonConfiguration: LocationButtonConfiguration
            ) : RouteViewState()

            /**
             * The bottom sheet is narrowed to FentelinState.Navigation; this state carries no
             * direction segments or start location, so leaving it rebuilds them.
             */
            data class NavigationState(
                val destinationCoordinate: Coordinate,
                override val bottomSheetUiState: FentelinState.Navigation,
                override val topSheetUiState: navigation.state.NavigationState,
                override val directionDisplayUiModel: IndicatorState,
                override val accessibilityConfiguration: AccessibilityConfiguration,
                override val locationButtonConfiguration: LocationButtonConfiguration
            ) : RouteViewState() {
                // Keeps the destination and display settings of this state
                fun toRouteOverview(
                    bottomSheetUiState: FentelinState.RouteOverview,
                    topSheetUiState: navigation.state.NavigationState,
                    orderedDirectionSegments: List<DirectionSegment>,
                    selectedStartLocation: StartLocation?
                ) =
                    RouteOverview(
                        destinationCoordinate,
                        bottomSheetUiState,
                        topSheetUiState,
                        directionDisplayUiModel,
                        accessibilityConfiguration,
                        orderedDirectionSegments,
                        selectedStartLocation,
                        locationButtonConfiguration
                    )
            }
        }
    }

    /**
     * Kept apart from MapState, so a consumer can tell one-off commands from the state it renders.
     */
    sealed class MapEffect : MapAction() {
        object HideSheet : MapEffect()
        /**
         * This effect and RequestPermissions both carry a LocationPermissionUse next to the
         * permission list, and the permission events and decisions below carry the same type, so
         * each reply can name the use it answers.
         */
        data class CheckPermissionStatus(
            val locationPermissionUse: LocationPermissionUse,
            val permissions: List<Permission>
        ) : MapEffect()

        /**
         * Carries only the use and no permission list, unlike CheckPermissionStatus and
         * RequestPermissions.
         */
        data class ShowLocationRationale(val locationPermissionUse: LocationPermissionUse) :
            MapEffect()

        data class RequestPermissions(
            val locationPermissionUse: LocationPermissionUse,
            val permissions: List<Permission>
        ) : MapEffect()

        /**
         * Like the rationale effect, it is keyed only by the LocationPermissionUse.
         */
        data class ShowSettingsOptionDialog(val locationPermissionUse: LocationPermissionUse) :
            MapEffect()

        /**
         * Effects without arguments are objects, so each is a single shared instance.
         */
        object ShowSearch : MapEffect()
        object ShowRouteOptions : MapEffect()
        object ShowInfo : MapEffect()
        object ShowRouteDetails : MapEffect()
        object ClearSelection : MapEffect()
        /**
         * Takes MoreActionType values, whereas ShowCustomMapMoreActions takes ActionButtonModel
         * items.
         */
        data class ShowMoreActions(val actionItems: List<MoreActionType>) : MapEffect()

        /**
         * The constructor is internal, so only this module can build the effect; equality and
         * hashCode include the list.
         */
        data class ShowSimulatedRoutes internal constructor(
            val titleModel: SimulatedRoutesTitleModel,
            val uiModels: List<ProviderHolder>
        ) : MapEffect()

        /**
         * Its constructor is public, unlike ShowSimulatedRoutes, so code outside this module can
         * build it; it pairs a toolbar title with the rows to show.
         */
        data class ShowRoutePreferences(
            val titleModel: RoutePreferenceToolbarModel,
            val uiModels: List<RoutePreferenceUiModel>
        ) : MapEffect()

        /**
         * AttributionToolbarModel is an import alias for bradevel.DrareVelToolbarModel, so the
         * title has that type.
         */
        data class ShowDrareVel(
            val titleModel: AttributionToolbarModel,
            val items: List<DrareVel>
        ) : MapEffect()

        /**
         * Carries nothing, so hiding a banner does not depend on which banner is shown.
         */
        object HideBanner : MapEffect()
        /**
         * Carries the log event that goes with the failure; two banners are equal only when their
         * log events are equal.
         */
        data class ShowGeneralFailureBanner(val logEvent: IndoorMapLogEvent) : MapEffect()
        /**
         * Like the other list effects, equality compares both the title and the whole item list in
         * order.
         */
        data class ShowMapLegend(
            val title: MapLegendToolbarModel,
            val items: List<MapLegendUiModel>
        ) : MapEffect()

        /**
         * Shows a list of custom action buttons, while CustomMapActionSelected below carries a
         * single chosen button.
         */
        data class ShowCustomMapMoreActions(
            val actionItems: List<ActionButtonModel>
        ) : MapEffect()

        /**
         * Wraps one ActionButtonModel.
         */
        data class CustomMapActionSelected(
            val actionItem: ActionButtonModel
        ) : MapEffect()

        /**
         * The model type is narrowed to the EditStartLocationTemplateModel subtype, so no other
         * template model can be passed here.
         */
        data class ShowStartLocationSelectionScreen(
            val model: IndoorMapTemplateModel.EditStartLocationTemplateModel
        ) : MapEffect()
    }

    /**
     * Inputs arriving from the screen, grouped so a handler can branch on setup, activity results,
     * password entry, permissions and UI actions.
     */
    sealed class ScreenEvent : MapAction() {
        /**
         * Setup events always carry the fentelin template model through this abstract property.
         */
        sealed class MapSetup : ScreenEvent() {
            /**
             * Typed as FentelinTemplateModel rather than the wider IndoorMapTemplateModel, so
             * setup code can read fields of that subtype without a cast.
             */
            abstract val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
        }

        /**
         * The controller and action manager are required, while popupsManager may be null;
         * data-class equality compares all four values.
         */
        data class InitServiceNow(
            override val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
            val serviceNowMapController: MapController,
            val actionManager: ActionManager,
            val popupsManager: PopupManager?
        ) : MapSetup()

        /**
         * Mirrors the fields of Android's activity result callback: request code, result code and
         * an Intent that may be null.
         */
        data class OnActivityResultAction(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
        ) : ScreenEvent()

        /**
         * Both payloads are nullable, so a handler has to deal with a submission that has no
         * value.
         */
        sealed class PasswordEntry : ScreenEvent() {
            data class OnPasswordSubmitted(val password: String?) : PasswordEntry()

            /**
             * The star projection accepts a ParamValue of any type argument.
             */
            data class OnSingleParamValueSubmitted(val paramValue: ParamValue<*>?) : PasswordEntry()
        }

        sealed class PermissionEvent : ScreenEvent() {

            /**
             * Maps each checked Permission to its PermissionResult; the map may be empty.
             */
            data class PermissionStatusesReceived(
                val permissionUse: LocationPermissionUse,
                val permissionStatuses: Map<Permission, PermissionResult>
            ) : PermissionEvent()

            /**
             * Carries the use that failed together with the throwable.
             */
            data class PermissionFailure(
                val locationPermissionUse: LocationPermissionUse,
                val throwable: Throwable
            ) : PermissionEvent()

            /**
             * Unlike the other permission events, this one has no LocationPermissionUse field of
             * its own; only the wrapped request result is stored.
             */
            data class PermissionsResultReceived(
                val permissionRequestResult: IndoorMapPermissionRequestResult
            ) : PermissionEvent()
        }

        /**
         * Direct user actions; arguments are carried only where a specific item or location was
         * chosen.
         */
        sealed class UiAction : ScreenEvent() {
            object BackPressed : UiAction()
            object RetryClicked : UiAction()
            object RefreshClicked : UiAction()
            object RecenterClicked : UiAction()
            object ZoomInClicked : UiAction()
            object ZoomOutClicked : UiAction()
            object SearchClicked : UiAction()
            object MoreClicked : UiAction()
            object DoneClicked : UiAction()
            object CancelClicked : UiAction()
            object ContinueClicked : UiAction()
            /**
             * Carries the selected item, so one event type serves every selectable row.
             */
            data class MoreActionsSelectableItemClicked(
                val item: SelectableMoreActionItem
            ) : UiAction()

            /**
             * A pair of decisions, each keyed by the use it answers.
             */
            sealed class PermissionDecision : UiAction() {
                data class PermissionAccepted(
                    val locationPermissionUse: LocationPermissionUse
                ) : PermissionDecision()

                data class PermissionDenied(
                    val locationPermissionUse: LocationPermissionUse
                ) : PermissionDecision()
            }

            /**
             * Same shape as PermissionDecision, but for the rationale dialog.
             */
            sealed class RationaleDecision : UiAction() {
                data class RationaleAccepted(
                    val locationPermissionUse: LocationPermissionUse
                ) : RationaleDecision()

                data class RationaleDenied(
                    val locationPermissionUse: LocationPermissionUse
                ) : RationaleDecision()
            }

            /**
             * Carries the clicked row model itself.
             */
            data class RoutePreferenceItemClicked(
                val item: RoutePreferenceUiModel
            ) : UiAction()

            /**
             * The constructor is public, so the screen can create the event directly;
             * data-class copy and equality still use the holder.
             */
            data class SimulatedRouteItemClicked(
                val item: ProviderHolder
            ) : UiAction()

            /**
             * The start location is non-null, so this event is only built once a location is
             * chosen.
             */
            data class UserSelectedStartLocation(
                val startLocation: StartLocation
            ) : UiAction()
            /**
             * An object, so it carries no search text.
             */
            object LocationSearchOpened : UiAction()

            /**
             * documentID is nullable, so a click may come without a document.
             */
            data class ActionButtonClicked(
                val item: ActionButtonModel,
                val documentID: String?
            ) : UiAction()
            /**
             * From here the actions are objects with no data, apart from DirectionsItemClicked.
             */
            object TitleDismissed : UiAction()
            object RouteStarted : UiAction()
            object RouteEnded : UiAction()
            object GetDirectionsClicked : UiAction()
            object StartLocationChangeClicked : UiAction()
            object ShowActionButtonText : UiAction()
            object SelectionChanged : UiAction()
            object ShowFirstActionButton : UiAction()
            object ShowCurrentActions : UiAction()
            /**
             * Carries the clicked DirectionsItem.
             */
            data class DirectionsItemClicked(val item: DirectionsItem) : UiAction()
            /**
             * Previous and next carry no segment index, so moving between segments depends on
             * state kept outside these events.
             */
            object PreviousSegmentClicked : UiAction()
            object NextSegmentClicked : UiAction()
        }
    }
}
