/*
 * Resolves a touch on a stacked bar to the stack segment closest to the touched y, placing the
 * highlight at that segment range's upper end in pixels; unstacked entries return the incoming
 * highlight.
 */
package barchart

import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointD

class StackedHighlighter(chart: BarDataProvider) : BarHighlighter(chart) {
    override fun getStackedHighlight(
        high: Highlight?, set: IBarDataSet?,
        xVal: Float, yVal: Float,
    ): Highlight? {
        val entry = set!!.getEntryForXValue(xVal, yVal)

        // No entry found for xVal means no highlight.
        if (entry == null) return null
        // not stacked
        if (entry.yVals == null) {
            return high!!
        } else {
            val ranges = entry.ranges ?: return null
            if (ranges.isEmpty()) return null
            val stackIndex = getClosestStackIndex(ranges, yVal)
            val pixels = mChart.getTransformer(set.axisDependency)
            val pt = pixels.getPixelForValues(high!!.x, ranges[stackIndex].to)
            val hIndex = Highlight(
                entry.x, entry.y,
                pt.x.toFloat(), pt.y.toFloat(), high.dataSetIndex,
                stackIndex, high.axis,
            )
            // The pooled point goes back once its coordinates are copied.
            MPPointD.recycleInstance(pt)
            return hIndex
        }
    }
}
