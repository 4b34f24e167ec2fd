package app.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.res.R2.ResourceIds
import com.github.mikephil.charting.renderer.XAxisRenderer as q_2
import j3.e_2
import kotlin.math.roundToInt

/**
 * Custom X-axis renderer that styles the labels and skips or shifts labels that collide or leave the chart.
 */
open class CustomXAxisRenderer(
    private val context: Context,
    viewPortHandler: j3.j?,
    xAxis: y2.h?,
    trans: j3.g?,
    textSize: Float,
    labelColor: Int
) : q_2(viewPortHandler, xAxis, trans) {
    /**
     * End of the last drawn label, where 0 means no label has been drawn yet in this pass.
     */
    private var lastLabelEndX = 0.0f
    /**
     * The first x seen marks the first label, and meeting it again marks the start of a new
     * drawing pass.
     */
    private var firstLabelX : Float? = null
    init {
        e.textSize = textSize
        e.style = Paint.Style.FILL
        e.color = labelColor
        e.textAlign = Paint.Align.CENTER
        xAxis?.h(labelColor)
    }

    override fun e() {
        val longestLabel = h_3.y()
        e.typeface = h_3.c()
        e.textSize = h_3.b()
        val textBounds = j3.i.b(e, longestLabel)
        val textBoundsHeight = j3.i.a(
            e, "Q"
        )
        val fixedTextBounds = j3.i.u(
            textBounds.c, textBoundsHeight,
            h_3.Y()
        )
        // The widths and heights are measured at the axis text size, with the height taken from
        // "Q" and grown by the x-axis label padding dimension.
        h_3.J = textBounds.c.roundToInt()
        h_3.K = textBoundsHeight.roundToInt()
        h_3.L = fixedTextBounds.c.roundToInt()
        h_3.M =
            (fixedTextBounds.d + context.resources.getDimension(
                ResourceIds.x_axis_label_padding
            )).roundToInt()
        // Both size objects are handed back to j3.b once their values have been copied.
        j3.b.c(fixedTextBounds)
        j3.b.c(textBounds)
    }

    override fun g(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: e_2?,
        angleDegrees: Float
    ) {
        // With more than three labels, at least 50 px must separate one label's end from the next
        // label.
        val xOffset = if (h_3.l.size <= 3) 0f else 50f

        if (firstLabelX == null) {
            firstLabelX = x
        }

        if(firstLabelX == x){
            lastLabelEndX = 0f
        }

        val isFirstLabel = firstLabelX == x

        // Skip if there is collision (current position x is within 10 of the previous label's end)
        if (a_7.y() && formattedLabel != null && lastLabelEndX != 0f && lastLabelEndX + 10f >= x) {
            return
        }
        // Skip if there is collision between labels (current position x is within xOffset of the previous label's end)
        if (lastLabelEndX != 0f && lastLabelEndX + xOffset > x) {
            // The skipped label's x takes the place of the last end, so the next label is measured
            // from this position.
            lastLabelEndX = x
            return
        }

        var labelLength = 0
        if (formattedLabel != null) {
            labelLength = j3.i.d(e, formattedLabel)
            lastLabelEndX = x + labelLength
        }
        // Label starts at left edge — shift right
        var finalX = if (isFirstLabel) x + 36f else x
        val startX = finalX - labelLength / 2
        if (startX < 0f) {
            finalX += (-startX) + 36f
        }
        // Label end exceeds right boundary — shift left
        if (a_7.n() < x + labelLength) {
            // This moves the label left in 5 px steps until its end fits within a_7.n().
            while (finalX + labelLength > a_7.n()) {
                finalX -= 5f
            }
        }
        super.g(c, formattedLabel, finalX, y, anchor, angleDegrees)
    }
}
