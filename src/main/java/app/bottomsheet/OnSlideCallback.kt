package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Abstract class that allows a listener to use an abbreviated slide offset callback.
 */
abstract class OnSlideCallback : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Called when the dragging state changes. The new state is passed in the state parameter.
     *
     * @param bottomSheet The bottom sheet view.
     * @param newState The new state, such as [BottomSheetBehavior.STATE_DRAGGING], [BottomSheetBehavior.STATE_SETTLING],
     * [BottomSheetBehavior.STATE_EXPANDED], [BottomSheetBehavior.STATE_COLLAPSED] or [BottomSheetBehavior.STATE_HIDDEN].
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // No-op

    }

    /**
     * Called when the bottom sheet is dragged.
     *
     * @param bottomSheet The bottom sheet view.
     * @param slideOffset The new offset of this bottom sheet within [-1,1] range. Offset increases as this
     * bottom sheet is moving upward. From 0 to 1 the sheet is between collapsed and expanded
     * states and from -1 to 0 it is between hidden and collapsed states.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only the offset is forwarded; the sheet view is dropped. The offset runs from -1
        // (hidden) through 0 (collapsed) to 1 (expanded).
        onSlideOffset(slideOffset)
    }

    /**
     * Called when the bottom sheet is dragged.
     *
     * @param slideOffset The new offset of this bottom sheet, as passed to [onSlide].
     */
    abstract fun onSlideOffset(slideOffset: Float)
}
