package app.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.res.R2.ResourceIds
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.FSize
import kotlin.math.roundToInt

/**
 * Custom X-axis renderer that styles the labels and skips or shifts labels that collide or leave the chart.
 */
open class CustomXAxisRenderer(
    private val context: Context,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler?,
    xAxis: com.github.mikephil.charting.components.XAxis?,
    trans: com.github.mikephil.charting.utils.Transformer?,
    textSize: Float,
    labelColor: Int
) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * End of the last drawn label, where 0 means no label has been drawn yet in this pass.
     */
    private var lastLabelEndX = 0.0f
    /**
     * The first x seen in a drawing pass marks the first label; it is cleared when each pass
     * starts.
     */
    private var firstLabelX : Float? = null
    init {
        mAxisLabelPaint.textSize = textSize
        mAxisLabelPaint.style = Paint.Style.FILL
        mAxisLabelPaint.color = labelColor
        mAxisLabelPaint.textAlign = Paint.Align.CENTER
        xAxis?.setTextColor(labelColor)
    }

    override fun computeSize() {
        val longestLabel = mXAxis.getLongestLabel()
        mAxisLabelPaint.typeface = mXAxis.getTypeface()
        mAxisLabelPaint.textSize = mXAxis.getTextSize()
        val textBounds = Utils.calcTextSize(mAxisLabelPaint, longestLabel)
        val textBoundsHeight = Utils.calcTextHeight(
            mAxisLabelPaint, "Q"
        )
        val fixedTextBounds = Utils.getSizeOfRotatedRectangleByDegrees(
            textBounds.width, textBoundsHeight.toFloat(),
            mXAxis.getLabelRotationAngle()
        )
        // The widths and heights are measured at the axis text size, with the height taken from
        // "Q" and grown by the x-axis label padding dimension.
        mXAxis.mLabelWidth = textBounds.width.roundToInt()
        mXAxis.mLabelHeight = textBoundsHeight
        mXAxis.mLabelRotatedWidth = fixedTextBounds.width.roundToInt()
        mXAxis.mLabelRotatedHeight =
            (fixedTextBounds.height + context.resources.getDimension(
                ResourceIds.x_axis_label_padding
            )).roundToInt()
        // Both size objects are recycled once their values have been copied.
        FSize.recycleInstance(fixedTextBounds)
        FSize.recycleInstance(textBounds)
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        firstLabelX = null
        lastLabelEndX = 0f
        super.drawLabels(c, pos, anchor)
    }

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // With more than three labels, at least 50 px must separate one label's end from the next
        // label.
        val xOffset = if (mXAxis.mEntries.size <= 3) 0f else 50f

        if (firstLabelX == null) {
            firstLabelX = x
        }

        if(firstLabelX == x){
            lastLabelEndX = 0f
        }

        val isFirstLabel = firstLabelX == x

        // Skip if there is collision (current position x is within 10 of the previous label's end)
        if (mViewPortHandler.isFullyZoomedOut() && formattedLabel != null && lastLabelEndX != 0f && lastLabelEndX + 10f >= x) {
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
            labelLength = Utils.calcTextWidth(mAxisLabelPaint, formattedLabel)
            lastLabelEndX = x + labelLength
        }
        // Label starts at left edge — shift right
        var finalX = if (isFirstLabel) x + 36f else x
        val startX = finalX - labelLength / 2
        if (startX < 0f) {
            finalX += (-startX) + 36f
        }
        // Label end exceeds right boundary — shift left
        if (mViewPortHandler.contentRight() < x + labelLength) {
            // This moves the label left in 5 px steps until its end fits within mViewPortHandler.contentRight().
            while (finalX + labelLength > mViewPortHandler.contentRight()) {
                finalX -= 5f
            }
        }
        super.drawLabel(c, formattedLabel, finalX, y, anchor, angleDegrees)
    }
}
