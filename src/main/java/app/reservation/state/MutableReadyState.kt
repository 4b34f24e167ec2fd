/*
 * Lets callers change an immutable ReadyState by copying it into a mutable form, running a lambda
 * on that copy, and building a new ReadyState from the result. update() drives the round trip.
 * toMutableState copies the eight shared fields and records the variant as a ReadyStateType: All
 * becomes Foreground, Selected becomes Idle, and Backgrounded keeps previousReadyType.
 * toReadyState then builds the subclass that matches type. Because type is lateinit, it must be
 * assigned before toReadyState runs, and toMutableState does this. The variant stays the same
 * unless the lambda reassigns type.
 */
package app.reservation.state

import app.accessibility.AccessibilityConfiguration
import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.ReadyState
import app.floors.FloorItem
import indoormap.pointofinterest.PointOfInterestUiModel
import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Mutable variant of the ready state that is used to simplify the mutation of the state.
 */
data class MutableReadyState(
    var floors: List<FloorItem>,
    var currentFloorName: String,
    var currentFloorPointOfInterestItems: List<PointOfInterestItem>,
    var selectedPointOfInterestItems: List<PointOfInterestItem>,
    var lastFocusedItem: PointOfInterestItem?,
    var carouselState: CarouselState,
    var pointOfInterestUiModel: PointOfInterestUiModel,
    var accessibilityConfiguration: AccessibilityConfiguration
) {
    /**
     * Type of the ready state that determines to which state the mutable state will be converted
     * to when [toReadyState] is called.
     */
    sealed class ReadyStateType {
        /**
         * Converts to and from All.
         */
        object Foreground : ReadyStateType()
        /**
         * Converts to and from Selected.
         */
        object Idle : ReadyStateType()
        /**
         * Carries the class of the ready state that was active before backgrounding. It is passed
         * through unchanged in both directions.
         */
        data class Backgrounded(val previousReadyType: Class<out ReadyState>) : ReadyStateType()

        /**
         * The empty companion gives ReadyStateType.Companion as a target for extension members.
         */
        companion object
    }

    /**
     * type is not a constructor property, so the data class equals, hashCode, copy and toString
     * ignore it. Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: ReadyStateType

    fun toReadyState(): ReadyState {
        // Binding type to a local val lets the Backgrounded branch smart-cast and read
        // previousReadyType, which a var property would not allow. The when covers the sealed
        // class exhaustively, so it needs no else.
        return when (val currentType = type) {
            ReadyStateType.Foreground -> {
                ReadyState.All(
                    floors = floors,
                    currentFloorName = currentFloorName,
                    currentFloorPointOfInterestItems = currentFloorPointOfInterestItems,
                    selectedPointOfInterestItems = selectedPointOfInterestItems,
                    lastFocusedItem = lastFocusedItem,
                    carouselState = carouselState,
                    pointOfInterestUiModel = pointOfInterestUiModel,
                    accessibilityConfiguration = accessibilityConfiguration
                )
            }
            ReadyStateType.Idle -> {
                ReadyState.Selected(
                    floors = floors,
                    currentFloorName = currentFloorName,
                    currentFloorPointOfInterestItems = currentFloorPointOfInterestItems,
                    selectedPointOfInterestItems = selectedPointOfInterestItems,
                    lastFocusedItem = lastFocusedItem,
                    carouselState = carouselState,
                    pointOfInterestUiModel = pointOfInterestUiModel,
                    accessibilityConfiguration = accessibilityConfiguration
                )
            }
            is ReadyStateType.Backgrounded -> {
                // Only this branch forwards extra data, so a Backgrounded state round-trips with
                // its earlier ready type intact.
                ReadyState.Backgrounded(
                    floors = floors,
                    currentFloorName = currentFloorName,
                    currentFloorPointOfInterestItems = currentFloorPointOfInterestItems,
                    selectedPointOfInterestItems = selectedPointOfInterestItems,
                    lastFocusedItem = lastFocusedItem,
                    carouselState = carouselState,
                    pointOfInterestUiModel = pointOfInterestUiModel,
                    accessibilityConfiguration = accessibilityConfiguration,
                    previousReadyType = currentType.previousReadyType
                )
            }
        }
    }

    companion object {
        /**
         * For example, calling update { lastFocusedItem = null } on a Selected state yields a new
         * Selected that differs only in that field. Setting type = ReadyStateType.Foreground
         * inside the lambda yields an All instead.
         */
        fun ReadyState.update(
            action: MutableReadyState.() -> Unit
        ): ReadyState {
            // apply runs the action with the mutable copy as its receiver and returns that same
            // copy for conversion.
            val state = toMutableState().apply(action)
            return state.toReadyState()
        }

        /**
         * This is private, so code outside this class reaches the mutable form only through
         * update.
         */
        private fun ReadyState.toMutableState(): MutableReadyState {
            // The when expression has no else branch, so it must cover every ReadyState subtype.
            // type is computed first because the constructor takes no type argument.
            val type: MutableReadyState.ReadyStateType = when (this) {
                is ReadyState.All -> MutableReadyState.ReadyStateType.Foreground
                is ReadyState.Selected -> MutableReadyState.ReadyStateType.Idle
                is ReadyState.Backgrounded -> MutableReadyState.ReadyStateType.Backgrounded(this.previousReadyType)
            }
            val mutableState = MutableReadyState(
                floors = floors,
                currentFloorName = currentFloorName,
                currentFloorPointOfInterestItems = currentFloorPointOfInterestItems,
                selectedPointOfInterestItems = selectedPointOfInterestItems,
                lastFocusedItem = lastFocusedItem,
                carouselState = carouselState,
                pointOfInterestUiModel = pointOfInterestUiModel,
                accessibilityConfiguration = accessibilityConfiguration
            ).apply {
                // Inside apply, the unqualified name type resolves to the local val, so this. is
                // needed to assign the lateinit property.
                this.type = type
            }

            return mutableState
        }
    }
}
