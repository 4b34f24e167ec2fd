/*
 * Draws a round badge behind the text: a border disc in strokeColor, then a smaller fill disc in
 * viewSolidColor, then the text on top. The fill colour is read from XML attributes at
 * construction, and the stroke width and colour are set from code.
 */
package com.zennetec.mobilesky.parameter.input.barcode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.res.StyleableIds
import app.state.ResourceIds
import com.zennetec.sdk.mam.ui.views.TextView

internal class CircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    var strokeWidth = 0f
    var strokeColor = 0
    var viewSolidColor = context.getColor(ResourceIds.defaultSolidColor)

    init {
        context.theme
            .obtainStyledAttributes(attrs, StyleableIds.circularTextViewStyleable, 0, 0).apply {
                try {
                    // Falls back to the default solid colour when the layout does not set the
                    // attribute.
                    viewSolidColor = getInteger(
                        StyleableIds.viewSolidColorAttr,
                        context.getColor(ResourceIds.defaultSolidColor)
                    )
                } finally {
                    // Runs in finally so the styled attributes are released even if reading them
                    // fails.
                    recycle()
                }
            }
    }

    // Converts the given dp value to pixels.
    fun setStrokeWidth(dp: Int) {
        strokeWidth = dp * context.resources.displayMetrics.density
    }

    override fun draw(canvas: Canvas) {
        val circleColorPaint = Paint().apply {
            color = viewSolidColor
            flags = Paint.ANTI_ALIAS_FLAG
        }
        val boundingBorderPaint = Paint().apply {
            color = strokeColor
            flags = Paint.ANTI_ALIAS_FLAG
        }
        // The larger side becomes the diameter and the view is forced square. For example, 40x30
        // gives radius 20, and a 2px stroke leaves an inner radius of 18.
        val height = height.coerceAtLeast(width)
        val radius = height / 2
        setHeight(height)
        setWidth(height)
        canvas.drawCircle(
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            boundingBorderPaint
        )
        canvas.drawCircle(
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat() - strokeWidth,
            circleColorPaint
        )
        // Text is drawn last so it sits above both circles.
        super.draw(canvas)
    }
}
