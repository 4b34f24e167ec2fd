/*
 * Drives a Material bottom sheet that wraps the template's card view. attach stores the binding,
 * listener and behavior, picks a starting state by device type and registers a callback that
 * passes settled states to the listener and relabels the retry button. collapse,
 * setToDefaultState, updateStateForLandscape and awaitLayoutForState all move that same stored
 * behavior. They do nothing useful before attach, because the behavior starts null and the binding
 * is lateinit, and awaitLayoutForState returns early in that case.
 */
package app.custommap

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import app.databinding2.CustomMapTemplateBinding
import app.res.ResourceIds3
import app.util.KeyboardUtils2
import logging.AppLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetController {
    private var bottomSheetBehavior: BottomSheetBehavior<CardView>? = null
    private lateinit var binding: CustomMapTemplateBinding
    private var listener: StateListener? = null
    /**
     * While false, any drag is snapped back to the device's default state (half expanded on
     * tablets, collapsed otherwise), so the user can't move the sheet.
     */
    var stateChangeEnabled = false

    /**
     * The behavior defaults to the one attached to binding.cardView, which the library only finds
     * when the card sits in a CoordinatorLayout with a bottom sheet behavior; tests or callers can
     * pass their own.
     */
    fun attach(
        context: Context?,
        binding: CustomMapTemplateBinding,
        listener: StateListener,
        bottomSheetBehavior: BottomSheetBehavior<CardView> = BottomSheetBehavior.from(binding.cardView)
    ) {
        this.binding = binding
        this.listener = listener
        this.bottomSheetBehavior = bottomSheetBehavior

        bottomSheetBehavior?.let { default ->
            if ((context != null && KeyboardUtils2.isTablet(context))) {
                AppLogger.log("BottomSheet setting state to STATE_HALF_EXPANDED")
                // With fitToContents off, the half-expanded state is a real stop, at 40% of the
                // parent's height here.
                default.setFitToContents(false)
                default.setHalfExpandedRatio(0.4f)
                default.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                // The callback is registered only after this setState, so the starting state is
                // reported to the listener by hand.
                listener.onStateChanged(SheetState2.fromValue(BottomSheetBehavior.STATE_HALF_EXPANDED))
            } else {
                AppLogger.log("BottomSheet setting state to STATE_COLLAPSED")
                default.setState(BottomSheetBehavior.STATE_COLLAPSED)
                listener.onStateChanged(SheetState2.fromValue(BottomSheetBehavior.STATE_COLLAPSED))
            }

            default.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // With a null context, resources is null and the button text below is set to
                    // null.
                    val resources = context?.resources
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            AppLogger.log("BottomSheet BottomSheetBehavior.STATE_DRAGGING")
                            if (!stateChangeEnabled) {
                                default.setState(if ((context != null && KeyboardUtils2.isTablet(context))) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
                            }
                        }
                        // Settling and hidden are only logged and never reach the listener.
                        BottomSheetBehavior.STATE_SETTLING -> {
                            AppLogger.log("BottomSheet BottomSheetBehavior.STATE_SETTLING")
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            AppLogger.log("BottomSheet BottomSheetBehavior.STATE_EXPANDED")
                            binding.retryButton.text = resources?.getString(ResourceIds3.sheetExpandedLabel)
                            listener.onStateChanged(SheetState2.fromValue(newState))
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            AppLogger.log("BottomSheet BottomSheetBehavior.STATE_COLLAPSED")
                            binding.retryButton.text = resources?.getString(ResourceIds3.sheetCollapsedLabel)
                            listener.onStateChanged(SheetState2.fromValue(newState))
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            AppLogger.log("BottomSheet BottomSheetBehavior.STATE_HIDDEN")
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            AppLogger.log("BottomSheet BottomSheetBehavior.STATE_HALF_EXPANDED")
                            // Half expanded deliberately shares the collapsed label, so only the
                            // fully expanded state shows the expanded text.
                            binding.retryButton.text = resources?.getString(ResourceIds3.sheetCollapsedLabel)
                            listener.onStateChanged(SheetState2.fromValue(newState))
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }


    /**
     * The ratio is the header's share of the content height; a header of 300 px in a 1200 px
     * content layout gives 0.25. It reads laid-out heights, so it is only called from the global
     * layout pass.
     */
    private fun updateHalfExpandedRatio() {
        val totalHeight = binding.contentLayout.height
        val headerHeight = binding.headerLayout.height
        val ratio = headerHeight.toFloat()/totalHeight
        bottomSheetBehavior?.setHalfExpandedRatio(ratio)
        AppLogger.log("Updating half expanded ratio $ratio")
    }

    private fun updatePeekHeight() {
        val height = binding.valueText.bottom
        // A bottom of 0 means valueText hasn't been laid out yet, so the current peek height is
        // kept; the true flag animates the change.
        if (height == 0) return
        bottomSheetBehavior?.setPeekHeight(height, true)
        AppLogger.log("Updating peek height $height")
    }

    fun collapse() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }


    /**
     * Only landscape picks half expanded; portrait and undefined orientations collapse.
     */
    fun setToDefaultState(orientation: Int) {
        AppLogger.log("setToDefaultState: $orientation")
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        } else {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Acts as a toggle: collapsed or half expanded opens fully, while expanded drops back to half
     * expanded in landscape or to collapsed otherwise. Dragging, settling, hidden and a missing
     * behavior are only logged.
     */
    fun updateStateForLandscape(isLandscapeMode: Boolean) {
        when (bottomSheetBehavior?.state) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_EXPANDED -> if (isLandscapeMode) bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED) else bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            else -> AppLogger.log("BottomSheet state is neither STATE_COLLAPSED or STATE_EXPANDED")
        }
    }

    /**
     * Waits for the next layout pass so the header and value views have real sizes; the listener
     * removes itself, so it runs once per call. A null orientation counts as non-landscape.
     */
    fun awaitLayoutForState(orientation: Int?) {
        if (!this::binding.isInitialized) {
            return
        }
        binding.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    // Outside landscape the peek equals the header height, so the collapsed sheet
                    // shows just the header.
                    bottomSheetBehavior?.setPeekHeight(binding.headerLayout.height)
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                } else {
                    updatePeekHeight()
                    updateHalfExpandedRatio()
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
                binding.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
