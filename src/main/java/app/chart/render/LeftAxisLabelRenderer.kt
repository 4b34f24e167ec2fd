/*
 * Draws X axis labels through the chart's left-axis transformer. Label height is measured from the
 * formatted text of every current axis entry, not from one sample string. Labels rotated by -46
 * degrees are anchored at their top right corner. When the chart's renderer is a
 * HighlightBarRenderer, drawLabels swaps the axis entries for the first data set's x values before
 * the base class draws. Since computeSize reads the same mEntries array, its height depends on
 * which entries are set when it runs.
 */
package app.chart.render

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

class LeftAxisLabelRenderer(private val chart: BarLineChartBase<*>) : XAxisRenderer(
    chart.viewPortHandler,
    chart.xAxis,
    chart.getTransformer(YAxis.AxisDependency.LEFT),
) {
    /**
     * The paint takes the axis typeface and text size before any measuring, so measured sizes
     * match the drawn text. Width comes from the axis's longest label. Height is the tallest
     * formatted entry; for example, heights 20, 24 and 22 give 24.
     */
    override fun computeSize() {
        val longest = mXAxis.longestLabel
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val longestBounds = Utils.calcTextSize(mAxisLabelPaint, longest)
        val longestWidth = longestBounds.width
        val size = mXAxis.mEntries.size
        var maxHeight = 0f
        // With no entries, the range 0..-1 is empty, so maxHeight stays 0 and the rotated size
        // follows from the width alone.
        for (i in 0..size-1) {
            val label = mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[i])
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
        // Labels rotated by -46 degrees are anchored at their top right corner.
        if (mXAxis.labelRotationAngle == -46f) {
            // The anchor object is changed in place before the base call; a null anchor is left as
            // is.
            anchor?.x = 1f
            anchor?.y = 0f
        }
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // With the highlight bar renderer every entry of the first data set gets a label at its x value.
        if (chart.renderer is HighlightBarRenderer) {
            // If the chart has no data or no data sets, the safe-call chain yields null, and null
            // is what mEntries receives.
            mXAxis.mEntries = chart.data?.dataSets?.getOrNull(0)?.let { dataSet ->
                FloatArray(dataSet.entryCount) {
                    dataSet.getEntryForIndex(it).x
                }
            }
        }
        super.drawLabels(c, pos, anchor)
    }
}
