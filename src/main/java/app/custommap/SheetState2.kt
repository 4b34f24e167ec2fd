/*
 * Mirrors BottomSheetBehavior's integer states as an enum for listeners. fromValue maps each of
 * the six library constants to its entry and any other integer to StateUnknown.
 */
package app.custommap

import com.google.android.material.bottomsheet.BottomSheetBehavior

enum class SheetState2 {
    StateDragging,
    StateSettling,
    StateExpanded,
    StateCollapsed,
    StateHidden,
    StateHalfExpanded,
    /**
     * Has no matching library constant; it exists only as the fromValue fallback.
     */
    StateUnknown;

    companion object {
        fun fromValue(state: Int): SheetState2 {
            return when (state) {
                BottomSheetBehavior.STATE_DRAGGING -> StateDragging
                BottomSheetBehavior.STATE_EXPANDED -> StateExpanded
                BottomSheetBehavior.STATE_COLLAPSED -> StateCollapsed
                BottomSheetBehavior.STATE_HALF_EXPANDED -> StateHalfExpanded
                BottomSheetBehavior.STATE_HIDDEN -> StateHidden
                BottomSheetBehavior.STATE_SETTLING -> StateSettling
                else -> StateUnknown
            }
        }
    }
}
