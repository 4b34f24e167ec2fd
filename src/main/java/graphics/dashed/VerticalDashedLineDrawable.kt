package graphics.dashed

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.annotation.ColorInt

/**
 * A [Drawable] that draws a vertical dashed line using the specified [strokeWidth], at the
 * horizontal center of [width], from the top (0f) down to [height].
 *
 * Uses a path effect to create the dashed pattern.
 */
class VerticalDashedLineDrawable(
    @ColorInt color: Int,
    dashPathEffect: DashPathEffect,
    strokeWidth: Float,
    private val width: Int,
    private val height: Int
) :
    HorizontalDashedLineDrawable(color, dashPathEffect, strokeWidth) {


    /**
     * A separate paint is used, so setAlpha and setColorFilter inherited from the parent do not
     * affect this drawable.
     */
    private val paint2 = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        pathEffect = dashPathEffect
        this.strokeWidth = strokeWidth
        isAntiAlias = true
        isDither = true // Controls the painter's color accuracy
    }

    /**
     * Coordinates come from the constructor width and height, not the bounds, so the line ignores
     * setBounds; for example, width 10 puts the line at x 5.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawLine(
            width * .5f,
            0f,
            width * .5f,
            height.toFloat(),
            paint2
        )
    }
}
