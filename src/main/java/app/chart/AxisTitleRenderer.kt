/*
 * Extends the MPAndroidChart Y-axis renderer so that each value label can sit on a translucent
 * filled box, with a vertical title drawn beside the labels. drawYLabels is the entry point the
 * chart calls. It paints the boxes first, then lets the base class draw the label text over them,
 * then draws the title, so this order decides what covers what. labelPaint is the base renderer's
 * own paint object, so the size, colour and alignment set at construction change how the base
 * class draws its labels. setLayerAlpha and setBackgroundEnabled change shared paint state and
 * flags that the next draw picks up.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint

import androidx.core.graphics.ColorUtils

import app.upload2.dpToPx

import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Custom YAxisRenderer that draws label backgrounds and a rotated axis title next to the axis labels.
 */
open class AxisTitleRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    transformer: Transformer,
    titleTextSizePx: Float,
    labelTextSizePx: Float,
    axisTitle: String,
    labelTextColor: Int,
    cornerRadius: Float,
    private val backgroundColor: Int,
    val titleMarginLeft: Float = 0f
) : YAxisRenderer(viewPortHandler, yAxis, transformer) {

    /**
     * Title text; when it is blank, drawAxisTitle returns without drawing anything.
     */
    protected var title = axisTitle
    /**
     * Copies the label paint's settings at construction, so later changes to the label paint, such
     * as its text size, do not reach the title.
     */
    protected val titlePaint = TextPaint(mAxisLabelPaint)
    /**
     * The same object as the base renderer's label paint, not a copy, so every setting applied to
     * it also affects the labels drawn by super.drawYLabels.
     */
    private val labelPaint = mAxisLabelPaint
    /**
     * Padding in pixels: half of it widens each label box on each side, a quarter extends the box
     * vertically, and the full amount pads the right end of the title box.
     */
    private val labelPadding = 35f
    /**
     * Alpha on the 0 to 255 scale, so 150 makes the boxes about 59% opaque. It replaces any alpha
     * already present in backgroundColor.
     */
    private var backgroundAlpha = 150
    // Horizontal shift applied to the axis title
    protected val titleOffset = 20.dpToPx()
    /**
     * Shared by the label boxes and the title box, so colour and alpha changes apply to both.
     */
    private var backgroundPaint = Paint()
    private var backgroundEnabled = true


    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
        backgroundPaint.pathEffect = CornerPathEffect(cornerRadius)
        labelPaint.textSize = labelTextSizePx
        titlePaint.textSize = titleTextSizePx
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = labelTextColor
        // With centre alignment, the base class draws each label centred on its x position, and
        // drawBackgrounds spreads its box to both sides of fixedPosition.
        labelPaint.textAlign = Paint.Align.CENTER
        titlePaint.color = labelTextColor
    }

    /**
     * The loop bounds skip the bottom entry unless it is enabled and the top entry unless it is
     * enabled. With 6 entries and both disabled, only indices 1 to 4 get boxes.
     */
    private fun drawBackgrounds(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        for (i in (if (!mYAxis.isDrawBottomYLabelEntryEnabled()) 1 else 0)
                until (if (mYAxis.isDrawTopYLabelEntryEnabled()) mYAxis.mEntryCount else (mYAxis.mEntryCount - 1))) {
            val text = mYAxis.getFormattedLabel(i)

            // Get text dimensions
            val textWidth = labelPaint.getTextWidth(text)
            val textHeight = labelPaint.getTextHeight(text)

            // positions holds x,y pairs, so entry i's y value is at i*2+1. Example: text 40 wide
            // and 12 tall at fixedPosition 100, y 300 and offset 5 gives left 37.5, right 162.5,
            // top 274.25 and bottom 320.75.
            val rectLeft = fixedPosition - textWidth - offset - (labelPadding / 2f)
            val rectTop = positions[i * 2 + 1] - textHeight - offset - (labelPadding / 2f / 2f)
            val rectRight = fixedPosition + textWidth + offset + (labelPadding / 2f)
            val rectBottom = positions[i * 2 + 1] + textHeight + (labelPadding / 2f / 2f)

            val rect = RectF(rectLeft, rectTop, rectRight, rectBottom)
            c?.drawRoundRect(rect,0f, 0f, backgroundPaint)
        }
    }

    /**
     * The boxes are drawn before the base labels so the text lands on top of them; the title is
     * drawn last.
     */
    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        if (backgroundEnabled) {
            drawBackgrounds(c, fixedPosition, positions, offset)
        }
        super.drawYLabels(c, fixedPosition, positions, offset)
        drawAxisTitle(c, fixedPosition, positions, offset)
    }

    /**
     * Alpha 0 clears the background entirely. Any other value restores the fixed background alpha
     * rather than scaling it, while the label and title paints take the given alpha directly.
     */
    fun setLayerAlpha(alpha: Int) {
        backgroundPaint.color = if(alpha==0)Color.TRANSPARENT else ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
        labelPaint.alpha = alpha
        titlePaint.alpha = alpha
    }

    /**
     * This flag is read on every draw by both drawYLabels and drawRotatedText, so it takes effect
     * at the next redraw.
     */
    fun setBackgroundEnabled(enabled: Boolean) {
        backgroundEnabled = enabled
    }

    /**
     * The canvas is rotated by angle, and (x, y) is mapped through the opposite rotation so that
     * drawing at the mapped point lands back on (x, y) on screen. For -90 the inverse is +90,
     * which maps (x, y) to (-y, x). save and restore confine the rotation to this call.
     */
    protected open fun Canvas.drawRotatedText(text: String, x: Float, y: Float, offset: Float, angle: Float, paint: Paint) {
        save()
        rotate(angle)

        // Calculate rotated text position
        val matrix = Matrix().apply {
            setRotate(-angle) // Reverse the rotation
        }

        // Get the actual position after rotation
        val points = floatArrayOf(x, y)
        matrix.mapPoints(points)
        val rotatedX = points[0]
        val rotatedY = points[1]

        // Calculate text dimensions
        val textWidth = paint.getTextWidth(text)
        val textHeight = paint.getTextHeight(text)

        // Calculate rectangle coordinates with correct height
        val left = rotatedX - textHeight
        val top = rotatedY + textHeight
        val right = rotatedX + textWidth + labelPadding
        val bottom = rotatedY - textHeight

        val rect = RectF(left, top, right, bottom)

        if (backgroundEnabled) {
            // Draw background with the correct size
            drawRoundRect(rect, 0f, 0f, backgroundPaint)
        }

        // Draw text at the rotated position, shifted slightly down
        val textX = rotatedX
        val textY = rotatedY + 10f // Adjust text position

        drawText(text, textX, textY, paint)
        restore()
    }


    /**
     * The title is passed to BarHighlightHelper.ellipsizeText with 70% of the canvas height as the
     * limit. When the returned text differs from the title, y is scaled by 0.7.
     */
    protected open fun drawAxisTitle(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        if (title.isBlank()) return
        if (c == null) return

        val labels = BarHighlightHelper.ellipsizeText(titlePaint, c.height * 0.7f, title)
        var minRatio = 1f
        if (labels != title) {
            // The shortened text is drawn in place of the full title, which is kept for later draws.
            minRatio = 0.7f
        }

        // Horizontal position of the title beside the axis labels
        val x = fixedPosition + mYAxis.xOffset - (titleOffset / 2)
        val textWidth = titlePaint.getTextWidth(labels)
        // The text runs upward after the -90 rotation, so y is its lower end when centred
        // vertically. Example: a canvas 1000 high and a title 300 wide give 650, or 455 when
        // shortened.
        val y = (c.height / 2f + textWidth / 2f) * minRatio

        // Draw the text rotated by -90 degrees
        c.drawRotatedText(labels, x - titleMarginLeft, y, offset, -90f, titlePaint)
    }

    /**
     * Both helpers measure the tight ink bounds of the given text, so the results vary with its
     * characters rather than matching the font's line height.
     */
    protected fun Paint.getTextHeight(text: String): Int {
        val rect = Rect()
        getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    protected fun Paint.getTextWidth(text: String): Int {
        val rect = Rect()
        getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }
}
