/*
 * Emits a single CheckPermissionStatus effect tagged for showing the location, carrying the
 * permission list that the provider returns at call time.
 */
package app.indoormap.fentelin

import app.di7.MapAction
import location.permission.LocationPermissionUse
import location.permission.RequiredPermissionsProvider
import kotlinx.coroutines.flow.FlowCollector

class HandleShowLocationPermissionUseCase(
    private val permissionProvider: RequiredPermissionsProvider
) {
    suspend fun emitShowLocation(
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>
    ) {
        sideEffectEmitter.emit(
            MapAction.MapEffect.CheckPermissionStatus(
                locationPermissionUse = LocationPermissionUse.ShowLocation,
                permissions = permissionProvider.getRequiredPermissions()
            )
        )
    }
}
