/*
 * Declares the contract for a reservation map view model that publishes state through
 * MapStateProvider, typed with ReservationViewState and MapScreenState. Setup has two entry
 * points: initialize reports its outcome as a Result, while startReservation is also handed a
 * template model, map controller, coroutine scope and initial floor items. The getters expose the
 * controller and reservation data, both nullable, and the template model.
 */
package selrerio

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.ReservationTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState
import kotlinx.coroutines.flow.FlowCollector
import app.floors.ReservationData
import app.indoormap.api.PlaceReservationManager
import app.bravimex.ReservationBraviMex
import app.parameter2.ParameterSelectionCallbacks
import reservation.ui.ScreenDimensions
import app.sideeffect.MapStateProvider

interface ReservationViewModel : MapStateProvider<ReservationViewState, MapScreenState> {

    /**
     * Nullable, so callers must handle the case where no controller is available.
     */
    fun getMapController(): PlaceReservationManager?

    fun getReservationData(): ReservationData?

    suspend fun startReservation(
        reservationTemplateModel: ReservationTemplateModel,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        sideEffectEmitter: FlowCollector<ReservationEffect>,
        mapController: PlaceReservationManager,
        indoorMapEventTracker: ReservationBraviMex?,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        initialFloorReservableItems: ReservableUiItemResponse
    )

    /**
     * Takes the same emitter, tracker, reservation data, dimensions and writeback handler as
     * startReservation, but no controller, scope, template model or initial items.
     */
    suspend fun initialize(
        sideEffectEmitter: FlowCollector<ReservationEffect>,
        indoorMapEventTracker: ReservationBraviMex?,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks
    ): Result<Unit>

    /**
     * Non-null, unlike the controller and reservation data getters.
     */
    fun getTemplateModel(): ReservationTemplateModel
}
