/*
 * Models the indoor map screen as one closed set of states, so a `when` over MapScreenState must
 * handle every case. Several variants carry a FlowCollector of ReservationEffect along with their
 * data, which lets whoever handles that state emit effects. ReadyState and its subtypes expose the
 * same floor item, selection callbacks and emitter. Terminal groups the two closing outcomes.
 */
package selrerio

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.bravimex.ReservationBraviMex
import app.floors.ReservationData
import app.parameter2.ParameterSelectionCallbacks
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import map.performance.BookingRepository
import indoormap.reservation.carousel.PointOfInterestItem
import app.floors.FloorItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

sealed class MapScreenState {

   /**
    * Objects such as Loading are singletons, so equality is identity and they carry no data.
    */
   object Loading : MapScreenState()

   data class CarouselItemClick(
      val item: PointOfInterestItem,
      val input: Input,
      val parameterScreenWritebackHandler: ParameterSelectionCallbacks
   ) : MapScreenState()

   /**
    * Carries only the focused position, with no reservation data or emitter.
    */
   data class CarouselScrolled(val focusPosition: Int) : MapScreenState()

   /**
    * This and the next two variants each pair ReservationData with an emitter, and they differ
    * only by case (and by a FloorItem in the floor variant).
    */
   data class InitWithNoAvailableItems(
      val reservationData: ReservationData,
      val sideEffectEmitter: FlowCollector<ReservationAction.ReservationEffect>
   ) : MapScreenState()

   data class InitWithNothingMatchedYourSearch(
      val reservationData: ReservationData,
      val sideEffectEmitter: FlowCollector<ReservationAction.ReservationEffect>
   ) : MapScreenState()

   data class FloorChangedWithNoReservableItems(
      val item: FloorItem,
      val reservationData: ReservationData,
      val sideEffectEmitter: FlowCollector<ReservationAction.ReservationEffect>
   ) : MapScreenState()

   data class FailedToInitializeMapController(
      val error: Throwable
   ) : MapScreenState()

   /**
    * The abstract properties let code read item, callbacks and emitter from any ReadyState without
    * checking which subtype it holds.
    */
   sealed class ReadyState : MapScreenState() {
      abstract val item: FloorItem
      abstract val parameterScreenWritebackHandler: ParameterSelectionCallbacks
      abstract val sideEffectEmitter: FlowCollector<ReservationAction.ReservationEffect>

      sealed class InitializingState : ReadyState() {
         // Besides the shared fields, this holds the scope, layout, lifecycle owner and both
         // trackers, and data-class equality compares all of them.
         data class Initialized(
            override val item: FloorItem,
            override val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
            val coroutineScope: CoroutineScope,
            val frameLayout: FrameLayout,
            val lifecycleOwner: LifecycleOwner,
            override val sideEffectEmitter: FlowCollector<ReservationAction.ReservationEffect>,
            val indoorMapReservationPerformanceTracker: BookingRepository,
            val indoorMapEventTracker: ReservationBraviMex
         ) : InitializingState()

      }

      data class InReadyState(
         override val item: FloorItem,
         override val parameterScreenWritebackHandler: ParameterSelectionCallbacks,
         override val sideEffectEmitter: FlowCollector<ReservationAction.ReservationEffect>
      ) : ReadyState()
   }

   object Unloaded : MapScreenState()

   /**
    * A single `is Terminal` check covers both Closed and Dismissed.
    */
   sealed class Terminal : MapScreenState() {
      object Closed : Terminal()
      object Dismissed : Terminal()
   }

   object Idle : MapScreenState()

}
