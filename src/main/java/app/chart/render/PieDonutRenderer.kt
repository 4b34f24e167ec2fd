/*
 * Renders pie or donut slices with a per-entry pattern shader, falling back to the base default
 * shader. Before the base highlight drawing, it marks the highlighted entry as the selected slice.
 * Inactive slices get alpha 89 and active ones 255.
 */
package app.chart.render

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import app.chart.ChartIconFactory
import app.chart.donut.PatternPieChartRenderer
import app.chart.donut.PieChartDataSetBuilder
import app.chart.getPieDataSet
import app.state.ThemeColors

class PieDonutRenderer(
    context: Context,
    themeColors: ThemeColors?,
    patternsProvider: ChartIconFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?,
) : PatternPieChartRenderer(context, themeColors, patternsProvider, chart, animator, viewPortHandler) {
    /**
     * If the entry has no pattern shader, the base default is used.
     */
    override fun getDefaultShaderFor(entryIndex: Int, chartDonutData: PieChartDataSetBuilder): BitmapShader? =
        getPatternShader(entryIndex, chartDonutData)
            ?: super.getDefaultShader()

    fun isCenterTextEnabled() = false

    fun isSliceSpaceEnabled() = true

    /**
     * The first highlight's x is used as the entry index, truncated to Int. The result is null
     * when nothing is highlighted or the data set is missing.
     */
    private fun getHighlightedEntry(dataSet: IPieDataSet?): PieEntry? {
        val high = mChart.highlighted?.firstOrNull()
        return if (high != null && dataSet != null) {
            dataSet.getEntryForIndex(high.x.toInt())
        } else null
    }

    override fun drawHighlighted(canvas: Canvas?, indices: Array<Highlight>) {
        // The selected slice has to be set before super draws, so the highlight drawing uses it.
        this.setSelectedSlice(getHighlightedEntry(mChart.getPieDataSet()))
        super.drawHighlighted(canvas, indices)
    }

    override fun getInactiveAlpha() = shadowAlpha

    override fun getActiveAlpha() = fullAlpha

    /**
     * 89 of 255 is roughly 35 percent opacity.
     */
    private val shadowAlpha = 89
    private val fullAlpha = 255
}
