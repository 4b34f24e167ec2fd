/*
 * Initializes the reservation screen state from a ServiceNowInit event and times the work with the
 * RESERVATION_LOAD metric. The code sets the analytics parameters, starts the metric and then runs
 * the view model's initialize. If that succeeds, the floor input value decides which initial
 * MapScreenState goes to handleStateChange. Both steps are folded into one Result<Unit>, and the
 * metric is stopped on the success branch and on the failure branch.
 */
package reservation.usecases

import app.bravimex.ReservationBraviMex
import app.parameter2.ParameterSelectionCallbacks
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.UiAction.InitializationEvent
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import selrerio.MapScreenState
import selrerio.ReservationViewModel
import map.performance.BookingRepository
import map.performance.ReservationMetric
import reservation.ui.ScreenDimensions
import kotlinx.coroutines.flow.FlowCollector
import ui.map.failureOf
import ui.map.unitSuccess

class ReservationCache {
    suspend operator fun invoke(
        action: InitializationEvent.ServiceNowInit,
        stateProvider: ReservationViewModel,
        sideEffectEmitter: FlowCollector<ReservationEffect>,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        indoorMapEventTracker: ReservationBraviMex,
        indoorMapReservationPerformanceTracker: BookingRepository
    ): Result<Unit> {
        indoorMapEventTracker.setParameters(action.analyticsParameters)
        indoorMapReservationPerformanceTracker.onStart(metric = ReservationMetric.RESERVATION_LOAD)
        // The same reservation data picks the state below and is passed into whichever state is
        // built.
        val floor = action.reservationData
        // mapCatching runs the state change only when initialize succeeded. It also turns any
        // exception thrown by the state change into a failure, so every outcome reaches the fold
        // below.
        return stateProvider.initialize(
            sideEffectEmitter = sideEffectEmitter,
            indoorMapEventTracker = indoorMapEventTracker,
            reservationData = floor,
            screenDimensions = screenDimensions,
            parameterScreenWritebackHandler = parameterScreenWritebackHandler
        ).mapCatching {
            // When isNullOrEmpty reports true, the nothing-matched-your-search state is shown. Any
            // other floor input leads to the no-available-items state.
            if (floor.floorInputValue.isNullOrEmpty()) {
                stateProvider.handleStateChange(
                    MapScreenState.InitWithNothingMatchedYourSearch(
                        reservationData = floor,
                        sideEffectEmitter = sideEffectEmitter
                    )
                )
            } else {
                stateProvider.handleStateChange(
                    MapScreenState.InitWithNoAvailableItems(
                        reservationData = floor,
                        sideEffectEmitter = sideEffectEmitter
                    )
                )
            }
        }.fold(
            onSuccess = {
                indoorMapReservationPerformanceTracker.onStop(metric = ReservationMetric.RESERVATION_LOAD)
                Result.unitSuccess()
            },
            onFailure = {
                indoorMapReservationPerformanceTracker.onStop(metric = ReservationMetric.RESERVATION_LOAD)
                it.failureOf()
            }
        )
    }
}
