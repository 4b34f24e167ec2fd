/*
 * Draws bar chart X axis labels through BarXAxisRenderer, sizing them from the supplied labels
 * list. A label is skipped when its centred text would start left of the content area. Width comes
 * from the axis's longest label and height from the tallest entry in labels. Paint typeface and
 * size are set before measuring, so measurements match the drawn text.
 */
package app.chart.render

import android.content.Context
import android.graphics.Canvas
import app.state.ThemeColors
import barchart.BarXAxisRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

/**
* # Remove labels that would overflow the view port on the left
* The default implementation centers the labels so text will overflow if wide enough.
* */
class XAxisLabelRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: MutableList<String>,
    minLabelLength: Int?,
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels,minLabelLength) {
    /**
     * For example, label heights 18 and 21 with a longest width of 90 give width 90 and height 21
     * before rotation.
     */
    override fun computeSize() {
        val longest = mXAxis.longestLabel
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val longestBounds = Utils.calcTextSize(mAxisLabelPaint, longest)
        val longestWidth = longestBounds.width
        var maxHeight = 0f
        // An empty labels list leaves the height at 0, so the rotated size follows from the width
        // alone.
        for (label in labels) {
            val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, label)
            maxHeight = maxHeight.coerceAtLeast(labelHeight.toFloat())
        }
        val rotatedBounds = Utils.getSizeOfRotatedRectangleByDegrees(longestWidth, maxHeight, mXAxis.labelRotationAngle)

        mXAxis.mLabelWidth = longestWidth.roundToInt()
        mXAxis.mLabelHeight = maxHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = rotatedBounds.width.roundToInt()
        mXAxis.mLabelRotatedHeight = rotatedBounds.height.roundToInt()

        FSize.recycleInstance(rotatedBounds)
        FSize.recycleInstance(longestBounds)
    }

    override fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        if (formattedLabel == null) return
        val contentLeft = mViewPortHandler.contentLeft()
        // This is half the text width, since the label is centred on x.
        val length = mAxisLabelPaint.measureText(formattedLabel)/2
        // For example, a 60-wide label at x=100 starts at 70; with the content left edge at 80 it
        // is skipped. Only the left edge is checked, so labels past the right edge are still
        // drawn.
        if (x - length < contentLeft) return
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
    }
}
