package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.nowchat.R
import com.zennetec.nowchat.di.FragmentScope
import com.squareup.moshi.Moshi

@FragmentScope
class BottomSheetLauncher(
    private val moshi: Moshi,
    private val fragment: Fragment,
) {
    /**
     * Show citations in a bottom sheet; the state callback is removed again once the sheet is hidden
     */
    fun showCitationsBottomSheet(citations: List<DefaultCard.Citation>) {
        // Nothing is shown if the fragment has no view yet or the layout lacks the bottom sheet
        // frame.
        fragment.view?.findViewById<View>(R.id.bottomSheetFrame)?.let { bottomSheetLayout ->
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
            // Each call adds a fresh callback; it removes itself on hiding, so repeated openings
            // don't pile up listeners.
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Unregister once the sheet has finished sliding off the screen
                        bottomSheetBehavior.removeBottomSheetCallback(this)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }
            })
            // Replacing the frame's content swaps out any citations fragment already shown instead
            // of stacking another.
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.bottomSheetFrame, CitationsBottomSheetFragment.build(moshi, citations))
                .commit()
        }
    }
}
