package barchart

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import chart.applyAxisLabelStyle
import com.github.mikephil.charting.charts.BarChart
import app.res.ResourceIds
import app.state.ThemeColors
import xx.d

/**
 * Draws the x-axis labels of a bar chart rotated by -46 degrees, ellipsizing each label so it fits
 * the space the chart leaves for it.
 */
internal class BarXAxisLabelRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: j3.j?,
    xAxis: y2.h?,
    trans: j3.g?,
    labels: List<String>
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    private fun ellipsizeLabel(index: Int, xLabel: String): String {
        val labelPaint = axisLabelPaint
        val maxWidth = labelLayout.maxLabelWidth.toFloat()
        val isFirstLabel = index == 0
        val availableLabelWidth = availableLabelWidth()

        // The first label is limited by the chart height left over after padding and margin, while
        // every other label is capped at the measured maximum label width.
        return TextUtils.ellipsize(
            xLabel,
            labelPaint,
            if (isFirstLabel) availableLabelWidth else maxWidth,
            TextUtils.TruncateAt.END
        ).toString()
    }

    private fun availableLabelWidth(): Float {
        return getBarChart().height - layoutMetrics.paddingHeight() -
            getContext().resources.getDimension(ResourceIds.axisLabelMargin)
    }

    /**
     * Builds an array of x/y pairs with only the x slots filled, taking primary offsets when the
     * layout is inverted and secondary offsets otherwise; the y slots stay zero.
     */
    private fun labelPositions(): FloatArray {
        val inverted = labelLayout.isInverted()
        val size = labelLayout.count
        val position = FloatArray(size * 2)
        for (i in position.indices step 2) {
            position[i] = if (inverted) {
                labelLayout.primaryOffsets[i / 2]
            } else {
                labelLayout.secondaryOffsets[i / 2]
            }
        }
        // Sorting runs over the whole interleaved array, so label order follows the sorted
        // positions rather than the offset order.
        arrayHelper.sort(position)
        return position
    }

    override fun computeAxisLabelSize() {
        // An empty label list measures an empty string, giving zero-width labels.
        val longestLabel = getLabelList().maxByOrNull { it.length } ?: ""
        val tickLabel = truncateLabel(longestLabel)
        val xAxisLabelMaxWidth = getBarChart().rendererXAxis.d().measureText(tickLabel)
        mAxisLabelPaint.typeface = labelLayout.labelTypeface()
        mAxisLabelPaint.textSize = labelLayout.labelTextSize()
        // The width comes from the truncated longest label, and the height from "Q", which is used
        // as a reference glyph.
        val size = j3.i.b(mAxisLabelPaint, tickLabel)
        val labelWidth = size.c
        val labelHeight = j3.i.a(mAxisLabelPaint, "Q")
        // The rotated bounds use the same -46 degree angle as drawLabels, so the reserved height
        // matches what is drawn.
        val rotated = j3.i.u(labelWidth, labelHeight, -46f)
        labelLayout.labelWidth = d(labelWidth)
        labelLayout.referenceHeight = d(labelHeight)
        labelLayout.rotatedHeight = d(rotated.d)

        // The maximum width includes the axis label margin, which is the same margin
        // availableLabelWidth subtracts for the first label.
        labelLayout.maxLabelWidth =
            d(xAxisLabelMaxWidth + getContext().resources.getDimension(ResourceIds.axisLabelMargin))

        // Both size objects are handed back to j3.b.c once their values have been copied into
        // labelLayout.
        j3.b.c(rotated)
        j3.b.c(size)
    }

    override fun drawLabels(canvas: Canvas?, pos: Float, anchor: j3.e_2?) {
        val context = getContext()
        val themeColor = getThemeColors()
        val labelPaint = mAxisLabelPaint
        applyAxisLabelStyle(this, context, themeColor, labelPaint)
        labelLayout.setRotation(-46f)
        val labelList = getLabelList()
        val labelPositions = labelPositions()

        var labelIndex = 0
        // positions are stored as x/y pairs, one pair per label
        for (i in labelPositions.indices step 2) {
            // When there are more positions than labels, the extra positions draw an empty string
            // instead of failing.
            val label = ellipsizeLabel(labelIndex, labelList.getOrElse(labelIndex) { "" })
            // Only the last label is shifted right by half the label gap.
            val xPos = if (labelIndex == labelList.size - 1)
                labelPositions[i] + labelGap / 2
            else
                labelPositions[i]
            drawRotatedLabel(
                canvas,
                label,
                xPos,
                pos + labelPadding,
                j3.e_2(0.8f, 0f),
                -46f
            )
            labelIndex++
        }
    }

    override val labelPadding: Float
        get() = getContext().resources.getDimension(ResourceIds.axisLabelPadding)
}
