/*
 * Builds the chart data for a bar report. Each row of seriesData becomes one stacked BarEntry at x
 * positions 0, 1, 2 and so on. The bar gets one segment for each filtered series whose y key the
 * row contains. Segment colours are collected row by row and flattened into barIndices. With
 * accessibility enabled, highlight colours are also flattened into highlightColors, in the same
 * bar-then-segment order. buildChartData clears and refills both lists on each call before
 * wrapping the entries in one PatternBarDataSet.
 */
package barchart

import app.chart.BaseTimeSeriesRenderer
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.StackedBarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import app.upload2.ViewUtils

class BarEntryBuilder(
    report: BarReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>,
    isSparkLine: Boolean
) : BaseTimeSeriesRenderer<BarReportModel>(
    report, defaultBarColor, highLightColor, categoriesState
) {
    private val sparkLineEnabled = isSparkLine
    /**
     * Refilled by every buildEntries call and handed to PatternBarDataSet as the data set's
     * highlight colours.
     */
    private val highlightColors = mutableListOf<Int>()

    private fun buildEntries(
        report: BarReportModel,
        chartAccessibilityEnabled: Boolean
    ): Map<String, BarEntry> {
        // Insertion-ordered, so bars keep the row order of seriesData.
        val data = LinkedHashMap<String, BarEntry>()
        val seriesConfigs = report.seriesConfig
        val seriesData = report.seriesData
        barIndices.clear()
        highlightColors.clear()
        val rowColors = LinkedHashMap<String, List<Int>>()
        val rowHighlightColors = LinkedHashMap<String, List<Int>>()
        val dataSeries = filterSeries(report)
        // Float x position of the current bar, advanced once per row; its string form is also
        // stored in every segment of that bar.
        var index = 0f
        seriesData.indices.forEach { seriesIndex ->
            val seriesEntry = report.seriesData[seriesIndex]
            // Restarts at 0 for each bar and counts only the series present in that row. If the
            // series are A, B and C and the row holds only A and C, their indexes are 0 and 1.
            var stackedIndex = 0
            val xValue = seriesEntry.getValue("x")
            val yAxisValues = mutableListOf<Float>()
            val stackedBarEntries = mutableListOf<StackedBarDataSeriesEntry>()
            val stackedColors = mutableListOf<Int>()
            val stackedHighlightColors = mutableListOf<Int>()
            dataSeries.forEach { (seriesKey, defaultSeriesConfig) ->
                val yValueKey = defaultSeriesConfig.y
                // A row without this series' y key gets no segment, so the bar has fewer stacked
                // values.
                if (seriesEntry.containsKey(yValueKey)) {
                    val yValue = seriesEntry.getValue(yValueKey)
                    // defaultBarColor is passed to parseColor as the fallback for the series
                    // colour.
                    val color = ViewUtils.parseColor(defaultSeriesConfig.color, defaultBarColor)
                    val stackedBarEntry = StackedBarDataSeriesEntry(
                        seriesIndex,
                        seriesConfigs.keys.indexOf(seriesKey),
                        stackedIndex++,
                        index.toString(),
                        xValue,
                        yValue,
                        seriesKey,
                        color
                    )
                    stackedBarEntries.add(stackedBarEntry)
                    yAxisValues.add(yValue.toFloat())
                    stackedColors.add(color)
                    // A highlight colour is added only when seriesIndexes has the key, so this
                    // list can be shorter than the bar's colours.
                    seriesIndexes[seriesKey]?.let { stackedHighlightColors.add(it) }
                }
            }
            if (!chartAccessibilityEnabled) {
                rowColors[xValue] = stackedColors
            } else {
                rowColors[xValue] = stackedColors
                // Highlight colours are collected only when accessibility is enabled; the bar
                // colours are recorded in both cases.
                rowHighlightColors[xValue] = stackedHighlightColors
            }
            // The y array and the segment list share the same stack order, which lets
            // findDataSeriesEntry index the list by stack index.
            data[xValue] = BarEntry(index++, yAxisValues.toFloatArray(), stackedBarEntries)
        }
        // Flattening row by row lines up the colour list with the segments of every bar in drawing
        // order.
        rowColors.values.forEach { barIndices.addAll(it) }
        rowHighlightColors.values.forEach { highlightColors.addAll(it) }
        return data
    }

    fun buildChartData(chartAccessibilityEnabled: Boolean): List<com.github.mikephil.charting.interfaces.datasets.IDataSet<BarEntry>> {
        val entries = buildEntries(report, chartAccessibilityEnabled)
        val dataSet = PatternBarDataSet(
            entries.values.toList(),
            "",
            highlightColors
        )
        styleBarDataSet(dataSet, barIndices)
        return mutableListOf(dataSet)
    }
}
