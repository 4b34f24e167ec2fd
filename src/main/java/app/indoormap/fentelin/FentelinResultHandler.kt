package app.indoormap.fentelin

import app.di7.MapAction
import app.indoormap.api.FentelinManager
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import location.permission.IndoorMapPermissionRequestResult
import location.permission.LocationPermissionUse
import location.permission.PermissionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import fentelin.directions.DirectionsViewModel

/**
 * Routes a location permission outcome to a follow-up action, keyed on which feature asked for the
 * permission.
 */
class FentelinResultHandler(
    private val handleGetDirectionsUseCase: HandleGetDirectionsUseCase,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val handleShowLocationUseCase: HandleLocationProviderInfoUseCase
) {
    /**
     * Checks if any permission result is an error.
     * An error includes being denied either permanently or temporarily.
     * @return `true` if any result is a [PermissionResult.Denied], `false` otherwise.
     */
    private fun IndoorMapPermissionRequestResult.hasErrorResult(): Boolean {
        return permissionResults.values.any { it is PermissionResult.Denied }
    }

    /**
     * Checks if any permission result is a blocking error.
     * A blocking error occurs if a permission is permanently denied (i.e., `isRationaleRequired` is false).
     * @return `true` if any result is a permanent denial, `false` otherwise.
     */
    private fun IndoorMapPermissionRequestResult.hasBlockingError(): Boolean {
        // A denial that no longer needs a rationale can't be re-requested in-app, so it counts as
        // blocking; this is a subset of hasErrorResult.
        return permissionResults.values.any { it is PermissionResult.Denied && !it.rationaleRequired }
    }

    /**
     * Handles the result of a location permission request.
     *
     * @param sideEffectEmitter To show dialogs or other UI elements.
     * @param stateProvider Provides access to the current fentelin state.
     * @param mapController To interact with the map.
     * @param indoorMapTemplateModel The current map data model.
     * @param result The outcome of the permission request.
     * @param coroutineScope The scope for launching subsequent actions.
     */
    suspend fun handleResult(
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        stateProvider: DirectionsViewModel,
        mapController: FentelinManager,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        result: IndoorMapPermissionRequestResult,
        coroutineScope: CoroutineScope
    ) {
        // Branch order matters: a blocking denial also satisfies hasErrorResult, so checking it
        // first is what sends the user to the settings dialog instead of the fallback flow.
        when {
            // Priority 1: Check for a permanent denial.
            result.hasBlockingError() -> {
                // Passes the permission use along so the dialog can reflect which feature was
                // denied.
                sideEffectEmitter.emit(
                    MapAction.MapEffect.ShowSettingsOptionDialog(result.locationPermissionUse)
                )
            }

            // Priority 2: Check for any denial (temporary or otherwise).
            result.hasErrorResult() -> {
                when (result.locationPermissionUse) {
                    LocationPermissionUse.GetDirections -> {
                        // Without location, directions fall back to letting the user pick a start
                        // location by hand.
                        handleLaunchStartLocationSelectionUseCase(
                            stateProvider,
                            mapController,
                            indoorMapTemplateModel,
                            sideEffectEmitter,
                        )
                    }

                    LocationPermissionUse.ShowLocation -> {
                        sideEffectEmitter.emit(MapAction.MapEffect.ShowInfo)
                    }

                    else -> { /* No action */
                    }
                }
            }

            // Priority 3: If no errors, the permission was granted.
            else -> {
                // Reached only when no result is Denied, including when permissionResults is
                // empty, which is treated as granted.
                when (result.locationPermissionUse) {
                    LocationPermissionUse.GetDirections -> {
                        handleGetDirectionsUseCase(
                            stateProvider,
                            coroutineScope
                        )
                    }

                    LocationPermissionUse.ShowLocation -> {
                        // This case also needs the side effect emitter, unlike the directions
                        // case.
                        handleShowLocationUseCase.handleLocationProvider(
                            stateProvider,
                            coroutineScope,
                            sideEffectEmitter
                        )
                    }

                    else -> { /* No action */
                    }
                }
            }
        }
    }
}
