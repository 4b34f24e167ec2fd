/*
 * Defines the closed set of messages for a screen where a start location is picked on an indoor
 * map. Inputs from the user, the map view and the permission system arrive as UserEvent. One-off
 * outputs such as closing, dialogs, menus and permission requests leave as
 * EditStartLocationEffect. What the screen draws is described by EditStartLocationState. All three
 * hang from one sealed root, so a `when` over any branch can be exhaustive without an else clause.
 * Map content is split by whether building and floor data are carried, and each split has a loaded
 * form and a location-selected form.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import app.accessibility.AccessibilityConfiguration
import geometry.CartesianScreenCoordinate
import app.indoormap.state2.MapProvider
import app.resids.MapController
import app.privadex.Coordinate
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import indoormap.image.IndoorMapImage
import location.permission.IndoorMapPermissionRequestResult
import permissions.Permission
import map.legend.MapLegendToolbarModel
import map.legend.MapLegendUiModel
import bradevel.DrareVelToolbarModel as AttributionToolbarModel
import bradevel.DrareVel

/**
 * Being sealed, its subclasses are fixed at compile time, so matching on the three nested branches
 * below covers every value.
 */
sealed class CustomMapItemClickListener {

    sealed class UserEvent : CustomMapItemClickListener() {
        /**
         * Only screen interactions sit under UiEvent. FailedToGetMapView, PermissionResult and
         * MapInitialization are sibling UserEvents, so a branch that matches only UiEvent will not
         * receive them.
         */
        sealed class UiEvent : UserEvent() {
            object CloseClicked : UiEvent()
            object RetryClicked : UiEvent()
            object MapTapped : UiEvent()
            /**
             * The tap arrives as a screen-space coordinate, unlike the map Coordinate held by the
             * LocationSelected states.
             */
            data class SaveSelected(val cartesianScreenCoordinate: CartesianScreenCoordinate) : UiEvent()

            /**
             * Nesting both dialog outcomes under one parent lets a handler match either outcome
             * with a single `is ConfirmDialogResult` check.
             */
            sealed class ConfirmDialogResult : UiEvent() {
                object ConfirmDialogConfirmed : ConfirmDialogResult()
                object ConfirmDialogCancelled : ConfirmDialogResult()
            }

            object MapRetryClicked : UiEvent()
            object MoreActionsClicked : UiEvent()
            object BackClicked : UiEvent()

            data class FloorSelected(
                val floor: FloorSelectorUiModel
            ) : UiEvent()

            data class MoreActionSelectableItemClicked(
                val item: SelectableMoreActionItem
            ) : UiEvent()

            sealed class ButtonClick : UiEvent() {
                object PositiveClick : ButtonClick()
                object NegativeClick : ButtonClick()
            }
        }

        data class FailedToGetMapView(val error: Throwable) : UserEvent()

        sealed class PermissionResult : UserEvent() {
            data class PermissionsResultReceived(
                val permissionRequestResult: IndoorMapPermissionRequestResult
            ) : PermissionResult()

            data class PermissionFailure(
                val throwable: Throwable
            ) : PermissionResult()

            /**
             * The value type is written fully qualified because, inside this class, the bare name
             * PermissionResult resolves to the enclosing sealed class, not to the permissions
             * package type.
             */
            data class PermissionCheckResultReceived(
                val permissionResults: Map<Permission, permissions.PermissionResult>
            ) : PermissionResult()
        }

        sealed class MapInitialization : UserEvent() {
            /**
             * Every initialization variant must supply the template model, so callers can read it
             * without knowing which variant they hold.
             */
            abstract val indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel

            /**
             * The `when` is exhaustive over the sealed subclasses, so adding another
             * MapInitialization variant stops compilation here until it gets a branch. For
             * example, InitServiceNow(model, controller).toMapProvider() returns MapProvider.Sdk
             * wrapping that same controller.
             */
            fun toMapProvider(): MapProvider = when (this) {
                is InitServiceNow -> MapProvider.Sdk(serviceNowMapController)
            }

            data class InitServiceNow(
                override val indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel,
                val serviceNowMapController: MapController
            ) : MapInitialization()
        }
    }

    sealed class EditStartLocationEffect : CustomMapItemClickListener() {
        object CloseScreen : EditStartLocationEffect()
        object CloseDialog : EditStartLocationEffect()
        object NavigateBack : EditStartLocationEffect()

        data class ShowMoreActions(val actionItems: List<MoreActionType>) : EditStartLocationEffect()
        object ShowLoading : EditStartLocationEffect()
        object HideLoading : EditStartLocationEffect()

        data class ShowGenericFailureMessage(val error: String) : EditStartLocationEffect()

        data class SaveAndReturnSelection(
            val selectedStartLocation: SelectedStartLocation
        ) : EditStartLocationEffect()

        data class RequestPermissions(
            val locationPermissionList: List<Permission>
        ) : EditStartLocationEffect()

        data class CheckPermissions(
            val locationPermissionList: List<Permission>
        ) : EditStartLocationEffect()

        /**
         * AttributionToolbarModel is the import alias for DrareVelToolbarModel, so the title here
         * has that type.
         */
        data class ShowDrareVel(val titleModel: AttributionToolbarModel, val items: List<DrareVel>) : EditStartLocationEffect()
        data class ShowMapLegend(val title: MapLegendToolbarModel, val items: List<MapLegendUiModel>) : EditStartLocationEffect()
        data class ShowFloorSelector(val floors: List<FloorSelectorUiModel>) : EditStartLocationEffect()

        object ShowPermissionDenied : EditStartLocationEffect()
        object ShowPermissionRationale : EditStartLocationEffect()
        object ShowLocationError : EditStartLocationEffect()
    }

    sealed class EditStartLocationState : CustomMapItemClickListener() {

        object LoadingState : EditStartLocationState()

        /**
         * Consumers can read `error` from any ErrorState. GeneralError is currently the only
         * concrete form.
         */
        sealed class ErrorState : EditStartLocationState() {
            abstract val error: Throwable

            data class GeneralError(
                override val error: Throwable
            ) : ErrorState()
        }

        /**
         * These three fields are required of every map-showing state, so rendering code can read
         * the accessibility setup, the location button flag and the icon without checking which
         * variant it has.
         */
        sealed class MapContent : EditStartLocationState() {
            abstract val accessibilityConfiguration: AccessibilityConfiguration
            abstract val locationButtonVisibility: Boolean
            abstract val editStartLocationIcon: IndoorMapImage.BitmapImage

            sealed class MapContentWithFloors : MapContent() {
                /**
                 * A null current floor is allowed, so readers must handle the case where no floor
                 * is chosen even when the floor list has entries.
                 */
                abstract val currentFloor: FloorSelectorUiModel?
                abstract val floors: List<FloorSelectorUiModel>

                data class MapLoaded(
                    override val accessibilityConfiguration: AccessibilityConfiguration,
                    val currentBuilding: SelectedStartBuilding?,
                    override val currentFloor: FloorSelectorUiModel?,
                    override val floors: List<FloorSelectorUiModel>,
                    override val locationButtonVisibility: Boolean,
                    override val editStartLocationIcon: IndoorMapImage.BitmapImage
                ) : MapContentWithFloors()

                /**
                 * This state repeats every MapLoaded field and adds the chosen name and map
                 * coordinate. Moving between the two states therefore builds a new object field by
                 * field, because data class `copy` cannot change the type.
                 */
                data class LocationSelected(
                    override val accessibilityConfiguration: AccessibilityConfiguration,
                    val currentBuilding: SelectedStartBuilding?,
                    override val currentFloor: FloorSelectorUiModel?,
                    override val floors: List<FloorSelectorUiModel>,
                    override val locationButtonVisibility: Boolean,
                    val selectedLocationName: String,
                    val mapCoordinate: Coordinate,
                    override val editStartLocationIcon: IndoorMapImage.BitmapImage
                ) : MapContentWithFloors()
            }

            /**
             * This is the same loaded and selected pair without building or floor data, for maps
             * shown without a floor selector.
             */
            sealed class MapContentBasic : MapContent() {
                data class MapLoaded(
                    override val accessibilityConfiguration: AccessibilityConfiguration,
                    override val locationButtonVisibility: Boolean,
                    override val editStartLocationIcon: IndoorMapImage.BitmapImage
                ) : MapContentBasic()

                /**
                 * Its parameter order differs from LocationSelected in MapContentWithFloors, with
                 * the name and coordinate coming before the button flag, so positional
                 * construction must follow this declaration.
                 */
                data class LocationSelected(
                    override val accessibilityConfiguration: AccessibilityConfiguration,
                    val selectedLocationName: String,
                    val mapCoordinate: Coordinate,
                    override val locationButtonVisibility: Boolean,
                    override val editStartLocationIcon: IndoorMapImage.BitmapImage
                ) : MapContentBasic()
            }
        }
    }
}
