package app.chart.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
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
    viewPortHandler: j3.j?,
    xAxis: y2.h?,
    trans: j3.g?,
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
    override fun e() {
        val longest = h_3.y()

        mAxisLabelPaint.typeface = h_3.c()
        mAxisLabelPaint.textSize = h_3.b()

        // Measured width and the height of "Q" go through rotation by the label angle to give the
        // space the labels take.
        val original = j3.i.b(mAxisLabelPaint, longest)
        val labelWidth = original.c
        val labelHeight = j3.i.a(mAxisLabelPaint, "Q").toFloat()
        val adjusted = j3.i.u(
            labelWidth,
            labelHeight,
            h_3.Y()
        )

        h_3.J = labelWidth.roundToInt()
        h_3.K = labelHeight.roundToInt()
        h_3.L = adjusted.c.roundToInt()
        // Extra resource height makes room for the downward shift applied in drawLabel.
        h_3.M = (adjusted.d + context.resources.getDimension(R.dimen.x_axis_label_extra_height)).roundToInt()
        // Both size objects came from a pool and are returned to it after their values are copied.
        j3.b.recycleInstance(adjusted)
        j3.b.recycleInstance(original)
    }

    /**
     * Draws a single label at the specified position, shifted down by a fixed offset.
     */
    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: j3.e_2?,
        angleDegrees: Float,
    ) {
        // Read on every label draw; it moves the label down from the axis position.
        val offsetY = context.resources.getDimension(R.dimen.x_axis_label_offset)
        val verticalOffset = offsetY

        j3.i.drawXAxisValue(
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
    override fun drawLabels(c: Canvas?, pos: Float, anchor: j3.e_2?) {
        // Paint size and color come from the constructor, overriding whatever the axis set.
        mAxisLabelPaint.textSize = textSize
        mAxisLabelPaint.color = labelColor

        val labelRotationAngleDegrees = h_3.Y()
        val centeringEnabled = h_3.A()
        val labelCount = h_3.n
        // Positions hold x,y pairs; only even slots are filled, odd slots stay 0.
        val dimension = labelCount * 2
        val positions = FloatArray(dimension)

        for (i in 0 until dimension step 2) {
            positions[i] = if (centeringEnabled) {
                h_3.m[i / 2]
            } else {
                h_3.l[i / 2]
            }
        }

        // Converts value positions to pixels in place.
        c_4.k(positions)
        // Starting at -5 lets the gap test pass for the first label; the first label is also
        // always admitted.
        var previousLabelRight = -5f

        for (i in 0 until dimension step 2) {
            var x = positions[i]
            if (!a_7.F(x)) continue

            val label = h_3.z().a(h_3.l[i / 2], h_3)

            // With avoid-first-last clipping on, a wide last label that passes the right edge is
            // moved left by half its width.
            if (h_3.a0() && i / 2 == h_3.n - 1 && h_3.n > 1) {
                val width = j3.i.d(mAxisLabelPaint, label).toFloat()

                if (width > a_7.K() * 2f
                    && x + width > a_7.n()
                ) {
                    x -= width / 2
                }
            }

            val isFirstLabel = i == 0

            val bounds = Rect()
            mAxisLabelPaint.getTextBounds(label, 0, label.length, bounds)
            val labelXOffset = anchor?.c ?: 0f
            if (isFirstLabel) {
                // Only the first label is shifted by its own width times the anchor X factor.
                x += bounds.width() * labelXOffset
            }
            val adjustedX = calcLabelX(label!!, x, mAxisLabelPaint, anchor ?: j3.e_2())

            // A label needs more than 10 px after the previous label's right edge; skipped labels
            // do not move that edge.
            if (isFirstLabel || adjustedX > previousLabelRight + 10) {
                val labelLeft = adjustedX
                val labelRight = labelLeft + measureTextWidth(mAxisLabelPaint, label)
                // The edge is recorded even if the label is then left out for passing the right
                // content edge.
                previousLabelRight = labelRight

                // A label is drawn only if its right end stays within the content right edge.
                if (a_7.n() >= labelRight) {
                    drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees)
                }
            }
        }
    }

    /**
     * Calculates the correct X position for text drawing accounting for left bearing.
     * Adjusts the starting position to ensure proper glyph alignment in horizontal space.
     */

    fun calcLabelX(text: String, x: Float, paint: Paint, anchor: j3.e_2): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Subtracting the left bearing puts the glyph ink, not the origin, at x.
        var adjustedX = 0f - bounds.left

        // Sets the shared paint to left-aligned as a side effect, affecting later draws with it.
        paint.textAlign = Paint.Align.LEFT

        // Shifts left by the anchor fraction of the width; with anchor 0.5 and width 40 px, 20 px.
        if (anchor.c != 0f || anchor.d != 0f) {
            adjustedX -= bounds.width() * anchor.c
        }

        return adjustedX + x
    }

}
