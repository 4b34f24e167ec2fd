/*
 * Routes the result of a permission check. When every reported status is granted, it starts the
 * flow tied to the permission use. Otherwise it emits exactly one side effect: either a rationale
 * prompt or a new permission request. The dispatcher keeps no state, because the view model, scope
 * and emitter are all passed in on each call.
 */
package app.indoormap.fentelin

import app.di7.MapAction
import fentelin.directions.DirectionsViewModel
import kotlinx.coroutines.CoroutineScope
import location.permission.LocationPermissionUse
import location.permission.RequiredPermissionsProvider
import permissions.PermissionResult
import kotlinx.coroutines.flow.FlowCollector

class FentelinActionDispatcher(
    private val handleGetDirectionsUseCase: HandleGetDirectionsUseCase,
    private val handleShowLocationUseCase: HandleLocationProviderInfoUseCase,
    private val permissionProvider: RequiredPermissionsProvider
) {
    suspend fun handleAction(
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        stateProvider: DirectionsViewModel,
        action: MapAction.ScreenEvent.PermissionEvent.PermissionStatusesReceived,
        coroutineScope: CoroutineScope
    ) {
        // Kotlin's all returns true for an empty collection, so a result with no statuses at all
        // counts as fully granted and starts the matching flow.
        if (action.permissionStatuses.values.all { it == PermissionResult.GrantedResult }) {
            // Permission uses other than GetDirections and ShowLocation do nothing here, even when
            // everything was granted.
            when (action.permissionUse) {
                LocationPermissionUse.GetDirections -> {
                    handleGetDirectionsUseCase.invoke(stateProvider, coroutineScope)
                }

                LocationPermissionUse.ShowLocation -> {
                    handleShowLocationUseCase.handleLocationProvider(
                        stateProvider,
                        coroutineScope,
                        sideEffectEmitter
                    )
                }

                else -> {}
            }
        } else {
            // Only Denied entries are checked. For example, one grant plus one denial that wants a
            // rationale yields ShowLocationRationale, while denials without a rationale request
            // the permissions again.
            if (action.permissionStatuses.values.filterIsInstance<PermissionResult.Denied>()
                    .any { it.rationaleRequired }
            ) {
                sideEffectEmitter.emit(
                    MapAction.MapEffect.ShowLocationRationale(action.permissionUse)
                )
            } else {
                sideEffectEmitter.emit(
                    MapAction.MapEffect.RequestPermissions(
                        locationPermissionUse = action.permissionUse,
                        permissions = permissionProvider.getRequiredPermissions()
                    )
                )
            }
        }
    }
}
