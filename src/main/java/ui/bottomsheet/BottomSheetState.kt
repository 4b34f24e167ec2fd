/*
 * Maps the Material bottom sheet behaviour's integer states to enum values, and back through
 * fromBehaviorState.
 */
package ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Positions of a bottom sheet, one for each state of its BottomSheetBehavior.
 */
enum class BottomSheetState(val behaviorState: Int) {
    Collapsed(BottomSheetBehavior.STATE_COLLAPSED),
    Dragging(BottomSheetBehavior.STATE_DRAGGING),
    Expanded(BottomSheetBehavior.STATE_EXPANDED),
    HalfExpanded(BottomSheetBehavior.STATE_HALF_EXPANDED),
    Hidden(BottomSheetBehavior.STATE_HIDDEN),
    Settling(BottomSheetBehavior.STATE_SETTLING);

    companion object {
        /**
         * Linear search over the six values; an integer that matches none of them returns null
         * instead of throwing.
         */
        fun fromBehaviorState(behaviorState: Int): BottomSheetState? =
            values().firstOrNull { it.behaviorState == behaviorState }
    }
}
