/*
 * Inflates a themed button into a parent view and reports its clicks through a SingleLiveEvent. An
 * optional mode passes on only the first click. configure must run before any other method,
 * because binding is lateinit and every other method reads it. The wasClicked flag is shared by
 * the click listener, configure and resetClicked: in single-click mode it blocks later clicks
 * until one of those two methods clears it.
 */
package com.zennetec.nowchat.ui.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.AccessibilityHelper

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.databinding.AnchoredButtonLayoutBinding
import com.zennetec.nowchat.network.ThemingManager

class AnchoredButtonControl(val themingManager: ThemingManager) {
    private lateinit var binding: AnchoredButtonLayoutBinding
    /**
     * There is one event object per control. Every configure call returns this same object, and
     * each accepted click sets its value to the clicked View.
     */
    private val buttonPressedEvent = SingleLiveEvent<Any>()
    private var handleSingleClick = false
    private var wasClicked = false

    private fun setupButton(buttonText: String) {
        val button = binding.anchoredButton
        button.text = buttonText
        themingManager.themeButtonTextView(button)
        button.setOnClickListener {
            if (handleSingleClick && wasClicked) {
                NowChatLog.d("Click already handled - ignoring")
            } else {
                wasClicked = true
                buttonPressedEvent.value = it
            }
        }
    }

    fun configure(
        parentView: ViewGroup,
        buttonText: String,
        handleSingleClick: Boolean = false
    ): SingleLiveEvent<Any> {
        this.handleSingleClick = handleSingleClick
        wasClicked = false
        // The button is inflated detached and then added with addView. Each configure call adds
        // another button view, and binding then refers only to the newest one.
        binding = AnchoredButtonLayoutBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )
        parentView.addView(binding.root)
        setupButton(buttonText)
        return buttonPressedEvent
    }

    fun isVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    /**
     * This goes through the same listener, so programmatic clicks obey the single-click guard too.
     */
    fun performClick() {
        binding.anchoredButton.performClick()
    }

    fun requestAccessibilityFocus() {
        AccessibilityHelper.requestAccessibilityFocus(binding.root)
    }

    fun resetClicked() {
        wasClicked = false
    }

    fun updateVisibility(makeVisible: Boolean) {
        binding.root.apply {
            visibility = if (makeVisible) View.VISIBLE else View.GONE
        }
    }
}
