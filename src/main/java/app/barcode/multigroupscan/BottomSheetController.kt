/*
 * Sets up a bottom sheet card that holds two recycler lists and controls when the sheet may be
 * dragged. setup must run first. It creates the behavior, connects the adapters and touch
 * listeners, and starts the sheet undraggable. It then registers a layout listener that, once the
 * coordinator has a height, gives 40% of the screen to the fragment container and the remainder to
 * the sheet's peek height. Touching the chevron turns dragging on, and touching either list turns
 * it off. Sheet state changes go to the caller's lambda.
 */
package app.barcode.multigroupscan

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BannerLayoutBinding
import app.databinding2.SectionBinding3
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.utils.ScreenUtils
import logging.Logger2

/**
 * Handles bottom sheet setup and behavior for barcode scanning.
 * Manages expansion states, drag indicators, and recycler view configurations.
 */
class BottomSheetController {
    /**
     * Assigned in setup, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBinding: SectionBinding3
    /**
     * Stays null until setup runs, so every use goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<CardView>? = null

    private class BottomSheetStateCallback(
        private val stateChangedListener: (Int) -> Unit,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            stateChangedListener(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Holds the controller so it can write the controller's private behavior field.
     */
    private class BottomSheetLayoutListener(
        private val binding: BannerLayoutBinding,
        private val controller: BottomSheetController
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // For example, a screen height of 2000 px gives a maxHeight of 800.
            val maxHeight = (ScreenUtils.getScreenHeight() * 0.40).toInt()

            val params = binding.fragmentContainer.layoutParams
            params.height = maxHeight
            binding.fragmentContainer.layoutParams = params

            // For example, an 1800 px coordinator minus 800 gives a peek height of 1000.
            val peekHeight = binding.coordinatorLayout.height - maxHeight
            // A zero or negative peek height means the coordinator is not sized yet. The listener stays
            // registered and retries on the next layout pass.
            if (peekHeight <= 0) {
                return
            }

            controller.bottomSheetBehavior?.peekHeight = peekHeight
            // The secondary list gets the peek height minus the chevron and tabs heights, so it
            // fits inside the collapsed sheet.
            val height = peekHeight - binding.toolbarInclude.chevron.height - binding.toolbarInclude.tabs.height
            binding.toolbarInclude.secondaryList.layoutParams = binding.toolbarInclude.secondaryList.layoutParams.apply {
                this.height = height
            }

            // The listener is removed only after a successful pass, so the sizing runs once.
            binding.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun setup(
        binding: BannerLayoutBinding,
        viewPool: RecyclerView.RecycledViewPool?,
        scanAdapter: InputListAdapter,
        reviewAdapter: ParameterAdapter,
        stateChangedListener: (Int) -> Unit
    ) {
        bottomSheetBehavior  = BottomSheetBehavior.from(binding.toolbarInclude.card).apply {
            setUpdateImportantForAccessibilityOnSiblings(true)
        }

        bottomSheetBinding = binding.toolbarInclude
        bottomSheetBinding.apply {
            secondaryList.setRecycledViewPool(viewPool)
            primaryList.setRecycledViewPool(viewPool)
            secondaryList.adapter = scanAdapter
            primaryList.adapter = reviewAdapter

            chevron.setOnTouchListener { v, event ->
                Logger2.AppLogger.log("bottomSheetDragIndicator setOnTouchListener ${event.action}")
                // If the behavior is null, the elvis gives true and dragging is left alone. If
                // mapState or its state is null, the read-only check is not true, so dragging is
                // enabled.
                if (event.action == MotionEvent.ACTION_DOWN && !(bottomSheetBehavior?.isDraggable ?: true)
                    && binding.mapState?.state?.value?.isAllInputsAreReadOnly != true) {
                    bottomSheetBehavior?.isDraggable = true
                }
                // The listener always consumes the event but first passes it to the view's own
                // handling, so normal touch processing still happens.
                v.onTouchEvent(event)
                true
            }

            // A press inside a list turns dragging off, so the gesture scrolls the list and does
            // not move the sheet.
            secondaryList.setOnTouchListener { v, event ->
                Logger2.AppLogger.log("scanRecyclerView setOnTouchListener ${event.action}")
                if (event.action == MotionEvent.ACTION_DOWN &&
                    (bottomSheetBehavior?.isDraggable ?: true)) {
                    bottomSheetBehavior?.isDraggable = false
                }
                v.onTouchEvent(event)
                true
            }

            primaryList.setOnTouchListener { v, event ->
                Logger2.AppLogger.log("reviewRecyclerView setOnTouchListener ${event.action}")
                if (event.action == MotionEvent.ACTION_DOWN &&
                    (bottomSheetBehavior?.isDraggable ?: true)) {
                    bottomSheetBehavior?.isDraggable = false
                }
                v.onTouchEvent(event)
                true
            }
        }
        // The sheet starts undraggable. Only a chevron press can enable dragging.
        bottomSheetBehavior?.apply {
            isDraggable = false
            addBottomSheetCallback(BottomSheetStateCallback(stateChangedListener))
        }

        // Registered last, so the behavior already exists when the peek height is written.
        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetLayoutListener(
                binding,
                this
            )
        )
    }
}
