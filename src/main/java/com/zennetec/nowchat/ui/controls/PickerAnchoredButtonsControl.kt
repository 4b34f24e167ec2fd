/*
 * Builds a bar with a confirm button and a skip button, inflates it into a caller's parent view
 * and reports which button was pressed. configure must run before any other public method, since
 * it sets the lateinit binding and lifecycle owner, themes both buttons, starts observing the
 * repo's selected options and returns the SingleLiveEvent that receives CONFIRM or SKIP. The size
 * of the selection list decides whether confirm is enabled and what its label says. With
 * single-click handling on, one shared wasClicked flag blocks later clicks on both buttons until
 * resetClicked or the next configure.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.AnchoredButtonsLayoutBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo

class PickerAnchoredButtonsControl(
    val themingManager: ThemingManager,
    val listPickerRepo: ListPickerRepo,
) {
    /**
     * Created once per control and returned by every configure call, so callers observing it share
     * one event stream.
     */
    private val buttonPressedEvent = SingleLiveEvent<PickerAnchoredButtonType>()
    private lateinit var viewLifecycleOwner: LifecycleOwner
    private lateinit var binding : AnchoredButtonsLayoutBinding
    private var handleSingleClick = false
    /**
     * Set by either button's click but only checked when handleSingleClick is true; configure and
     * resetClicked clear it.
     */
    private var wasClicked = false

    private fun enableConfirmButton(shouldEnable: Boolean) {
        if (!shouldEnable) {
            val primary = themingManager.themeColorSupplier.primary
            // Color.parseColor throws IllegalArgumentException if the theme's primary string is
            // not a parseable color.
            val color = Color.parseColor(primary)
            // Keeps the primary's RGB but sets alpha to 64 of 255, about 25% opacity, for the
            // dimmed disabled look; for example #3366CC becomes #403366CC.
            val darkerBackgroundColor = Color.argb(
                64,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            binding.confirmButton.setBackgroundColor(darkerBackgroundColor)
            binding.confirmButton.isEnabled = false
        } else {
            val primary = themingManager.themeColorSupplier.primary
            val color = Color.parseColor(primary)
            binding.confirmButton.setBackgroundColor(color)
            binding.confirmButton.isEnabled = true
        }
    }

    private fun setUpLiveDataObservers() {
        val ctrl = listPickerRepo
        // Bound to viewLifecycleOwner, so updates stop once that lifecycle is destroyed; it reads
        // binding, which configure sets before calling here.
        ctrl.selectedOptionsLiveData.observe(viewLifecycleOwner) { selectedOptions ->
            if (selectedOptions.isEmpty()) {
                enableConfirmButton(false)
                updateButtonText(0)
            } else {
                enableConfirmButton(true)
                updateButtonText(selectedOptions.size)
            }
        }
    }

    private fun setupButton(buttonText : String) {
        with(binding.confirmButton) {
            text = buttonText
            themingManager.themeButtonTextView(this)
            setStrokeColor(ColorStateList.valueOf(themingManager.backgroundPrimary))
            setOnClickListener {
                // When single-click handling is on, the first click on either button blocks all
                // later clicks on both buttons.
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true
                buttonPressedEvent.setValue(PickerAnchoredButtonType.CONFIRM)
            }
            // Confirm starts disabled and dimmed until the selection observer reports a non-empty
            // list.
            enableConfirmButton(false)
        }

        with(binding.skipButton) {
            text = resources.getString(R.string.skip_this_question)
            themingManager.themeButtonUnselected(this)
            isSelected = false
            isEnabled = true
            setOnClickListener {
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true
                buttonPressedEvent.setValue(PickerAnchoredButtonType.SKIP)
            }
        }
    }

    private fun updateButtonText(numberSelected: Int) {
        val context = binding.root.context
        // With 0 or 1 selected, the singular string is used with no count; with 3 selected,
        // send_choices is formatted with 3.
        val message = if (numberSelected < 2) {
            context.getResources().getString(
                R.string.send_choice
            )
        } else {
            context.getResources().getString(
                R.string.send_choices,
                numberSelected
            )
        }
        binding.confirmButton.text = message
    }

    fun configure(parentView: ViewGroup, buttonText : String, handleSingleClick: Boolean = false, viewLifecycleOwner: LifecycleOwner): SingleLiveEvent<PickerAnchoredButtonType>{
        this.handleSingleClick = handleSingleClick
        this.wasClicked = false
        // Inflated with attachToRoot false and then added explicitly, so each configure call
        // appends another bar and replaces binding with the newest one.
        this.binding = AnchoredButtonsLayoutBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        this.viewLifecycleOwner = viewLifecycleOwner
        parentView.addView(binding.root)
        setupButton(buttonText)
        setUpLiveDataObservers()
        return buttonPressedEvent
    }

    fun resetClicked() {
        this.wasClicked = false
    }

    /**
     * An empty list hides the whole bar. Otherwise each button is shown only if its type is
     * listed; for example, [SKIP] shows the bar with only the skip button.
     */
    fun updateVisibility(visibilityList : List<PickerAnchoredButtonType>) {
        with (binding) {
            if (visibilityList.isEmpty()) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }
            if (visibilityList.contains(PickerAnchoredButtonType.SKIP)) {
                skipButton.visibility = View.VISIBLE
            } else {
                skipButton.visibility = View.GONE
            }
            if (visibilityList.contains(PickerAnchoredButtonType.CONFIRM)) {
                confirmButton.visibility = View.VISIBLE
            } else {
                confirmButton.visibility = View.GONE
            }
        }
    }
}
