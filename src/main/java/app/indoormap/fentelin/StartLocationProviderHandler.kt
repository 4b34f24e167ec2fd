/*
 * Picks how the start location for directions is obtained, based on the template's location
 * provider. With an AlriRex provider it emits a permission check tagged GetDirections, carrying
 * the permissions RequiredPermissionsProvider reports. StartLocationActionHandler reacts to
 * decisions tagged with that use. With no provider it launches start location selection directly,
 * with no permission step.
 */
package app.indoormap.fentelin

import app.indoormap.api.FentelinManager
import app.di7.MapAction.MapEffect
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import location.permission.LocationPermissionUse
import location.permission.RequiredPermissionsProvider
import kotlinx.coroutines.flow.FlowCollector
import fentelin.directions.DirectionsViewModel

/**
 * Handle user location provider
 */
class StartLocationProviderHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val permissionProvider: RequiredPermissionsProvider
) {

    /**
     * Handles the start location depending on the template's location provider.
     */
    suspend fun handleLocationProvider(
        stateProvider: DirectionsViewModel,
        mapController: FentelinManager,
        sideEffectEmitter: FlowCollector<MapEffect>,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ) {
        val locationProviderInfo = indoorMapTemplateModel.locationProviderInfo

        when (locationProviderInfo) {
            is LocationProviderInfo.AlriRex -> {
                // No selection is launched here; the next step waits on the permission decision.
                sideEffectEmitter.emit(
                    MapEffect.CheckPermissionStatus(
                        LocationPermissionUse.GetDirections, permissionProvider.getRequiredPermissions()
                    )
                )
            }

            is LocationProviderInfo.None -> handleLaunchStartLocationSelectionUseCase(
                stateProvider, mapController, indoorMapTemplateModel, sideEffectEmitter
            )
        }
    }
}
