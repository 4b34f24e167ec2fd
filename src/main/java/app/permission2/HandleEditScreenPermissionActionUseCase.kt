/*
 * Turns permission results from the edit start location screen into screen side effects or a
 * location display. handleAction routes each of the three result kinds to its own handler. A
 * handler emits one effect or delegates to HandleEditScreenShowLocationUseCase. The collector,
 * scope and host are only passed along to that delegate.
 */
package app.permission2

import app.indoormap.editlocation.EditStartLocationHost
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect as EditStartLocationSideEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.UserEvent.PermissionResult as ScreenPermissionResult
import location.permission.IndoorMapPermissionRequestResult
import location.permission.PermissionResult as LocationPermissionResult
import location.permission.RequiredPermissionsProvider
import permissions.PermissionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HandleEditScreenPermissionActionUseCase(
    private val permissionProvider: RequiredPermissionsProvider,
    private val handleEditScreenShowLocationUseCase: HandleEditScreenShowLocationUseCase,
) {
    /**
     * True when any result is Denied, whether or not a rationale is required.
     */
    private fun hasDeniedPermission(result: IndoorMapPermissionRequestResult): Boolean =
        result.permissionResults.values.any { it is LocationPermissionResult.Denied }

    /**
     * True only for a Denied result whose rationaleRequired is false; a Denied result that needs a
     * rationale does not count here.
     */
    private fun hasUngrantedPermission(result: IndoorMapPermissionRequestResult): Boolean =
        result.permissionResults.values.filterIsInstance<LocationPermissionResult.Denied>().any { it.rationaleRequired.not() }

    private suspend fun handlePermissionCheckResultReceived(
        action: ScreenPermissionResult.PermissionCheckResultReceived,
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationHost,
    ) {
        // An empty result map passes the all() check below, so it is treated the same as all
        // permissions being granted.
        val results = action.permissionResults.values

        // Happy path: All permissions are granted
        if (results.all { it == PermissionResult.GrantedResult }) {
            handleEditScreenShowLocationUseCase.handleShowLocation(
                coroutineScope = coroutineScope,
                stateProvider = stateProvider,
                sideEffectEmitter = sideEffectEmitter,
            )
            return
        }

        // Results that are neither GrantedResult nor Denied are dropped here. If no Denied result
        // needs a rationale, the code falls through and requests the permissions again.
        val denied = results
            .filterIsInstance<PermissionResult.Denied>()

        // If any rationale is required, then we need to show the permission rationale

        if (denied.any { it.rationaleRequired }) {
            // Returning here keeps RequestPermissions from also being emitted after the rationale.
            sideEffectEmitter.emit(
                EditStartLocationSideEffect.ShowPermissionRationale
            )
            return
        }

        // If not, then request all required permissions including granted ones
        sideEffectEmitter.emit(
            EditStartLocationSideEffect.RequestPermissions(
                locationPermissionList = permissionProvider.getRequiredPermissions()
            )
        )
    }

    /**
     * Every PermissionFailure gives the same error effect and changes no state.
     */
    private suspend fun handleShowLocationAction(
        action: ScreenPermissionResult.PermissionFailure,
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>
    ) {
        sideEffectEmitter.emit(EditStartLocationSideEffect.ShowLocationError)
    }

    private suspend fun handlePermissionCheckResult(
        action: ScreenPermissionResult.PermissionsResultReceived,
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationHost,
    ) {
        val result = action.permissionRequestResult
        // The order of the checks matters. Example: a single Denied result with rationaleRequired
        // = true fails the first check but passes the second, so it gives ShowLocationError. With
        // rationaleRequired = false it matches the first check and gives ShowPermissionDenied. A
        // map with no Denied results reaches else.
        when {
            hasUngrantedPermission(result) -> {
                // A denied permission needs no rationale, so the user is sent to the app settings
                sideEffectEmitter.emit(EditStartLocationSideEffect.ShowPermissionDenied)
                return
            }

            // Only a Denied result that still requires a rationale can reach this branch, because
            // the check above catches the rest.
            hasDeniedPermission(result) -> {
                sideEffectEmitter.emit(EditStartLocationSideEffect.ShowLocationError)
                return
            }

            else -> {
                // This runs when no result is Denied, including when the map is empty.
                handleEditScreenShowLocationUseCase.handleShowLocation(
                    coroutineScope = coroutineScope,
                    stateProvider = stateProvider,
                    sideEffectEmitter = sideEffectEmitter,
                )
            }
        }
    }

    /**
     * This is the single entry point for the screen. The when statement covers the
     * PermissionCheckResultReceived, PermissionFailure and PermissionsResultReceived subtypes.
     */
    suspend fun handleAction(
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>,
        action: ScreenPermissionResult,
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationHost,
    ) {
        when (action) {
            is ScreenPermissionResult.PermissionCheckResultReceived -> handlePermissionCheckResultReceived(
                action,
                sideEffectEmitter,
                coroutineScope,
                stateProvider,
            )

            is ScreenPermissionResult.PermissionFailure -> handleShowLocationAction(
                action,
                sideEffectEmitter,
            )

            is ScreenPermissionResult.PermissionsResultReceived -> handlePermissionCheckResult(
                action,
                sideEffectEmitter,
                coroutineScope,
                stateProvider,
            )
        }
    }
}
