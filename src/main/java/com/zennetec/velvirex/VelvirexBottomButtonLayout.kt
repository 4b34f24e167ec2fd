package com.zennetec.velvirex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Horizontal bar of Velvirex buttons that hides itself when there are none.
 */
class VelvirexBottomButtonLayout : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Must be set before any rendered button is clicked, or the click handler throws.
     */
    lateinit var velvirexBridge: VelvirexBridge

    /**
     * Render the given VelvirexButtons in this view
     *
     * @param buttons             the Velvirex buttons
     * @param primaryColor        the color to apply to the buttons
     * @param textActionableColor the text color to apply to the buttons
     */
    fun renderBottomButtons(buttons: List<VelvirexButton>, primaryColor: Int, textActionableColor: Int) {
        removeAllViews()
        // Weight 1 on every child splits the width evenly among the buttons; one params object is
        // shared by all children.
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f

        // Views are removed before the empty check, so an empty list both clears and hides the
        // bar.
        if (buttons.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            for (velvirexButton in buttons) {
                val velvirexButtonView = VelvirexButtonView.create(context, velvirexButton, primaryColor, textActionableColor)

                velvirexButtonView.setOnClickListener { velvirexBridge.executeButton(velvirexButton) }
                addView(velvirexButtonView, layoutParams)
            }
        }
    }

}
