/*
 * Starts a reservation session on the map. The code sets the analytics parameters and starts two
 * load metrics. It then starts map updates in the given scope, starts the reservation in the view
 * model, and removes the reserved building's reservation from the manager. Each step after
 * startUpdates runs only if the step before it succeeded, and exceptions in those steps become
 * failures. Both metrics are stopped whether the chain succeeds or fails, and the outcome is
 * reduced to Result<Unit>.
 */
package reservation.usecases

import app.indoormap.api.PlaceReservationManager
import app.bravimex.ReservationBraviMex
import app.parameter2.ParameterSelectionCallbacks
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect
import selrerio.ReservationViewModel
import kotlinx.coroutines.CoroutineScope
import map.performance.BookingRepository
import map.performance.ReservationMetric
import reservation.ui.ScreenDimensions
import kotlinx.coroutines.flow.FlowCollector
import ui.map.failureOf
import ui.map.unitSuccess

class ReservationStore {
    /**
     * The caller's coroutineScope is handed to both startUpdates and startReservation, so both run
     * against the same caller-owned scope.
     */
    suspend operator fun invoke(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        mapController: PlaceReservationManager,
        coroutineScope: CoroutineScope,
        action: ReservationAction.UiAction.ReservationSetup.ServiceNow,
        stateProvider: ReservationViewModel,
        indoorMapEventTracker: ReservationBraviMex,
        sideEffectEmitter: FlowCollector<ReservationEffect>,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        indoorMapReservationPerformanceTracker: BookingRepository
    ): Result<Unit> {
        indoorMapEventTracker.setParameters(action.analyticsParameters)
        indoorMapReservationPerformanceTracker.onStart(metric = ReservationMetric.RESERVATION_LOAD)
        // The screen-load metric also receives the analytics parameters, while RESERVATION_LOAD is
        // started with the metric alone.
        indoorMapReservationPerformanceTracker.onStartWithParameters(
            metric = ReservationMetric.RESERVATION_SCREEN_LOAD,
            parameters = action.analyticsParameters
        )
        // If startUpdates returns a failure, neither startReservation nor removeReservation runs,
        // and the failure goes straight to the fold.
        return mapController.startUpdates(coroutineScope = coroutineScope)
            .mapCatching {
                stateProvider.startReservation(
                    reservationTemplateModel = reservationTemplateModel,
                    coroutineScope = coroutineScope,
                    sideEffectEmitter = sideEffectEmitter,
                    mapController = mapController,
                    indoorMapEventTracker = indoorMapEventTracker,
                    reservationData = action.reservationData,
                    screenDimensions = screenDimensions,
                    parameterScreenWritebackHandler = parameterScreenWritebackHandler,
                    initialFloorReservableItems = action.initialFloorReservableItems
                )
                // This runs only after startReservation returns without throwing. Its return value
                // is discarded by the fold, which yields a Unit success.
                mapController.removeReservation(reservationTemplateModel.reservedBuildingId)
            }.fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.onStop(metric = ReservationMetric.RESERVATION_LOAD)
                    indoorMapReservationPerformanceTracker.onStop(metric = ReservationMetric.RESERVATION_SCREEN_LOAD)
                    Result.unitSuccess()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.onStop(metric = ReservationMetric.RESERVATION_LOAD)
                    indoorMapReservationPerformanceTracker.onStop(metric = ReservationMetric.RESERVATION_SCREEN_LOAD)
                    it.failureOf()
                }
            )
    }
}
