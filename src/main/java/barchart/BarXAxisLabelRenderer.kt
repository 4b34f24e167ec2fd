/*
 * Draws the bar chart's x-axis labels rotated by -46 degrees and shortened to fit. computeSize
 * measures the longest label and stores the label sizes on the axis. drawLabels maps each axis
 * entry to a pixel x position and draws its label, shortened by ellipsizeLabel. Every label except
 * the first is limited to the mLabelRotatedWidth set in computeSize. The first label is limited to
 * the chart height minus vertical padding and the label margin.
 */
package barchart

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import app.chart.applyAxisLabelStyle
import com.github.mikephil.charting.charts.BarChart
import app.res.ResourceIds
import app.state.ThemeColors
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

internal class BarXAxisLabelRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    /**
     * Text past the chosen width is cut and ends with an ellipsis. Index 0 gets the height-based
     * limit and every other index gets the rotated-width limit.
     */
    private fun ellipsizeLabel(index: Int, xLabel: String): String {
        val labelPaint = android.text.TextPaint(mAxisLabelPaint)
        val maxWidth = mXAxis.mLabelRotatedWidth.toFloat()
        val isFirstLabel = index == 0
        val availableLabelWidth = availableLabelWidth()

        return TextUtils.ellipsize(
            xLabel,
            labelPaint,
            if (isFirstLabel) availableLabelWidth else maxWidth,
            TextUtils.TruncateAt.END
        ).toString()
    }

    /**
     * Chart height minus top and bottom padding and the axis label margin, in pixels.
     */
    private fun availableLabelWidth(): Float {
        return barChart.height - (barChart.paddingTop + barChart.paddingBottom) -
            context.resources.getDimension(ResourceIds.axisLabelMargin)
    }

    /**
     * Builds an array of x/y pairs with only the x slots filled, taking the centred entries when
     * labels are centred and the entries otherwise, mapped to pixels.
     */
    private fun labelPositions(): FloatArray {
        val inverted = mXAxis.isCenterAxisLabelsEnabled
        val size = mXAxis.mEntryCount
        // Holds x/y pairs, but only the x slots are set; the y slots stay 0 and only x is read in
        // drawLabels.
        val position = FloatArray(size * 2)
        for (i in position.indices step 2) {
            position[i] = if (inverted) {
                mXAxis.mCenteredEntries[i / 2]
            } else {
                mXAxis.mEntries[i / 2]
            }
        }
        mTrans.pointValuesToPixel(position)
        return position
    }

    override fun computeSize() {
        // The longest label is chosen by character count, not by measured width; an empty label
        // list yields "".
        val longestLabel = labelList.maxByOrNull { it.length } ?: ""
        val tickLabel = truncateLabel(longestLabel)
        // Measured with the chart's own axis-label paint, before the typeface and text size are
        // copied onto mAxisLabelPaint.
        val xAxisLabelMaxWidth = barChart.rendererXAxis.paintAxisLabels.measureText(tickLabel)
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val size = Utils.calcTextSize(mAxisLabelPaint, tickLabel)
        val labelWidth = size.width
        // The height of "Q" serves as the line height for every label.
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val rotated = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, -46f)
        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedHeight = rotated.height.roundToInt()

        // Set from the unrotated width of the longest label plus the margin, not from the rotated
        // box. ellipsizeLabel uses it as the limit for all labels but the first.
        mXAxis.mLabelRotatedWidth =
            (xAxisLabelMaxWidth + context.resources.getDimension(ResourceIds.axisLabelMargin)).roundToInt()

        // Both size objects go back to their pool once their values have been copied into the
        // axis.
        FSize.recycleInstance(rotated)
        FSize.recycleInstance(size)
    }

    override fun drawLabels(canvas: Canvas?, pos: Float, anchor: MPPointF?) {
        val context = context
        val themeColor = themeColors
        val labelPaint = mAxisLabelPaint
        applyAxisLabelStyle(context, themeColor, labelPaint)
        // The rotation is set again on every draw, so the axis always reports the angle the labels
        // are drawn at.
        mXAxis.labelRotationAngle = -46f
        val labelList = labelList
        val labelPositions = labelPositions()

        var labelIndex = 0
        // positions are stored as x/y pairs, one pair per label
        for (i in labelPositions.indices step 2) {
            // A position with no matching label draws an empty string.
            val label = ellipsizeLabel(labelIndex, labelList.getOrElse(labelIndex) { "" })
            // Only the last label is moved right by half the label gap.
            val xPos = if (labelIndex == labelList.size - 1)
                labelPositions[i] + getLabelGap() / 2
            else
                labelPositions[i]
            drawLabel(
                canvas,
                label,
                xPos,
                pos + getLabelPadding(),
                MPPointF(0.8f, 0f),
                -46f
            )
            labelIndex++
        }
    }

    override fun getLabelPadding(): Float =
        context.resources.getDimension(ResourceIds.axisLabelPadding)
}
