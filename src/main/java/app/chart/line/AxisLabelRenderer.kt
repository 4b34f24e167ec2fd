package app.chart.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import app.res.R
import kotlin.math.roundToInt

/**
 * Custom X-axis renderer that draws the labels horizontally with a fixed vertical offset
 * and skips labels that would overlap the previous one or run past the right content edge.
 *
 * @property context Android context for resources
 * @property textSize Text size for labels in pixels
 * @property labelColor Color for the axis labels
 */
class AxisLabelRenderer(
    private val context: Context,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler?,
    xAxis: com.github.mikephil.charting.components.XAxis?,
    trans: com.github.mikephil.charting.utils.Transformer?,
    private val textSize: Float,
    private val labelColor: Int,
) : com.github.mikephil.charting.renderer.XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Measures the pixel width of the text's bounds.
     */
    private fun measureTextWidth(paint: Paint, text: String): Int {
        val bounds = android.graphics.Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    /**
     * Calculates the space needed for the axis labels, adding an extra height padding
     * from the resources to the rotated label height.
     */
    override fun computeSize() {
        val longest = mXAxis.getLongestLabel()

        mAxisLabelPaint.typeface = mXAxis.getTypeface()
        mAxisLabelPaint.textSize = mXAxis.getTextSize()

        // Measured width and the height of "Q" go through rotation by the label angle to give the
        // space the labels take.
        val original = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = original.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val adjusted = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth,
            labelHeight,
            mXAxis.getLabelRotationAngle()
        )

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = adjusted.width.roundToInt()
        // Extra resource height makes room for the downward shift applied in drawLabel.
        mXAxis.mLabelRotatedHeight = (adjusted.height + context.resources.getDimension(R.dimen.x_axis_label_extra_height)).roundToInt()
        // Both size objects came from a pool and are returned to it after their values are copied.
        FSize.recycleInstance(adjusted)
        FSize.recycleInstance(original)
    }

    /**
     * Draws a single label at the specified position, shifted down by a fixed offset.
     */
    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float,
    ) {
        // Read on every label draw; it moves the label down from the axis position.
        val offsetY = context.resources.getDimension(R.dimen.x_axis_label_offset)
        val verticalOffset = offsetY

        Utils.drawXAxisValue(
            c,
            formattedLabel,
            x,
            y + verticalOffset,
            mAxisLabelPaint,
            anchor,
            angleDegrees
        )
    }

    /**
     * Renders the axis labels, skipping labels that would overlap the previous one
     * or end beyond the right edge of the content.
     */
    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // Paint size and color come from the constructor, overriding whatever the axis set.
        mAxisLabelPaint.textSize = textSize
        mAxisLabelPaint.color = labelColor

        val labelRotationAngleDegrees = mXAxis.getLabelRotationAngle()
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled()
        val labelCount = mXAxis.mEntryCount
        // Positions hold x,y pairs; only even slots are filled, odd slots stay 0.
        val dimension = labelCount * 2
        val positions = FloatArray(dimension)

        for (i in 0 until dimension step 2) {
            positions[i] = if (centeringEnabled) {
                mXAxis.mCenteredEntries[i / 2]
            } else {
                mXAxis.mEntries[i / 2]
            }
        }

        // Converts value positions to pixels in place.
        mTrans.pointValuesToPixel(positions)
        // Starting at -5 lets the gap test pass for the first label; the first label is also
        // always admitted.
        var previousLabelRight = -5f

        for (i in 0 until dimension step 2) {
            var x = positions[i]
            if (!mViewPortHandler.isInBoundsX(x)) continue

            val label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis)

            // With avoid-first-last clipping on, a wide last label that passes the right edge is
            // moved left by half its width.
            if (mXAxis.isAvoidFirstLastClippingEnabled() && i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                val width = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()

                if (width > mViewPortHandler.offsetRight() * 2f
                    && x + width > mViewPortHandler.contentRight()
                ) {
                    x -= width / 2
                }
            }

            val isFirstLabel = i == 0

            val bounds = Rect()
            mAxisLabelPaint.getTextBounds(label, 0, label.length, bounds)
            val labelXOffset = anchor?.x ?: 0f
            if (isFirstLabel) {
                // Only the first label is shifted by its own width times the anchor X factor.
                x += bounds.width() * labelXOffset
            }
            val adjustedX = calcLabelX(label!!, x, mAxisLabelPaint, anchor ?: MPPointF())

            // A label needs more than 10 px after the previous label's right edge; skipped labels
            // do not move that edge.
            if (isFirstLabel || adjustedX > previousLabelRight + 10) {
                val labelLeft = adjustedX
                val labelRight = labelLeft + measureTextWidth(mAxisLabelPaint, label)
                // The edge is recorded even if the label is then left out for passing the right
                // content edge.
                previousLabelRight = labelRight

                // A label is drawn only if its right end stays within the content right edge.
                if (mViewPortHandler.contentRight() >= labelRight) {
                    drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees)
                }
            }
        }
    }

    /**
     * Calculates the correct X position for text drawing accounting for left bearing.
     * Adjusts the starting position to ensure proper glyph alignment in horizontal space.
     */

    fun calcLabelX(text: String, x: Float, paint: Paint, anchor: MPPointF): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Subtracting the left bearing puts the glyph ink, not the origin, at x.
        var adjustedX = 0f - bounds.left

        // Sets the shared paint to left-aligned as a side effect, affecting later draws with it.
        paint.textAlign = Paint.Align.LEFT

        // Shifts left by the anchor fraction of the width; with anchor 0.5 and width 40 px, 20 px.
        if (anchor.x != 0f || anchor.y != 0f) {
            adjustedX -= bounds.width() * anchor.x
        }

        return adjustedX + x
    }

}
