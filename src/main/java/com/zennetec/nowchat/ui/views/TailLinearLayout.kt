package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The bubble container of a picker message; its outline takes the colour given by
 * [setStrokeColor].
 */
open class TailLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setStrokeColor(color: Int) {
        val outline = (background as? GradientDrawable) ?: GradientDrawable().also { background = it }
        outline.setStroke(STROKE_WIDTH_PX, color)
    }

    private companion object {
        const val STROKE_WIDTH_PX = 2
    }
}
