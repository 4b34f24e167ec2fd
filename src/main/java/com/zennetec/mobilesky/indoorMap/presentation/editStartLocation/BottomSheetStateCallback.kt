/*
 * Keeps a bottom sheet from being dragged away. Whenever the sheet reports the dragging state, the
 * callback sets the behavior straight back to expanded, and it ignores slide offsets.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Callback to prevent drag-to-dismiss by keeping the sheet expanded */
internal class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<View>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // No-op
    }
}
