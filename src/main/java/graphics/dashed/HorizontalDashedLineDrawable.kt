package graphics.dashed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A [Drawable] that renders a horizontal dashed line. The dash width and spacing
 * are controlled by the provided [DashPathEffect], and the line's thickness by [strokeWidth].
 */
open class HorizontalDashedLineDrawable(
    @ColorInt color: Int,
    dashPathEffect: DashPathEffect,
    strokeWidth: Float
) : Drawable() {

    /**
     * Stroke style with the dash effect is required; a fill style would not apply the dashes.
     */
    private val paint: Paint = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        pathEffect = dashPathEffect
        this.strokeWidth = strokeWidth
        isAntiAlias = true
        isDither = true // Controls the painter's color accuracy
    }

    /**
     * The line runs across the full width at the vertical center of the bounds, so bounds must be
     * set before drawing.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawLine(
            0f,
            bounds.height().toFloat().div(2),
            bounds.width().toFloat(),
            bounds.height().toFloat().div(2),
            paint
        )
    }

    /**
     * @return [PixelFormat.TRANSLUCENT]
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Translucent because the gaps between dashes are transparent.
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Alpha and the color filter affect only this class's paint, not the subclass's own paint.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
