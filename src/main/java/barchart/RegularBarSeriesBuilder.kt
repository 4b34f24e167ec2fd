/*
 * Turns a bar report into one PatternBarDataSet. buildEntries walks each data row and, within it,
 * each series config whose y field the row holds, and makes one entry for each match.
 * createDataSets wraps those entries and passes along the pattern indices and colors that
 * buildEntries gathered. buildEntries must run before those lists are read, since it clears and
 * refills them.
 */
package barchart

import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import app.chart.BaseTimeSeriesRenderer
import app.chart.XAxisMode
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import app.upload2.ViewUtils

class RegularBarSeriesBuilder(
    report: BarReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>
) : BaseTimeSeriesRenderer<BarReportModel>(report, defaultBarColor, highLightColor, categoriesState) {
    /**
     * Holds one pattern index per entry, added only when seriesIndexes has the key, so this list
     * can be shorter than the entry list.
     */
    private val colorIndices: MutableList<Int> = mutableListOf()

    private fun buildEntries(report: BarReportModel): List<com.github.mikephil.charting.data.BarEntry> {
        val result: MutableList<com.github.mikephil.charting.data.BarEntry> = mutableListOf()

        val seriesConfig = report.seriesConfig
        val seriesData = report.seriesData
        // Cleared on each build, as is colorIndices.
        barIndices.clear()
        colorIndices.clear()

        // All series of one row share this x, which rises by one per row: two rows with series A
        // and B give A and B at x 0, then A and B at x 1.
        var index = 0f
        seriesData.indices.map { i ->
            val itemMap = report.seriesData[i]
            // getValue throws if a row has no "x" key.
            val xName = itemMap.getValue("x")
            report.seriesConfig.map { (key, config) ->
                val yValueName = config.y
                if (itemMap.containsKey(yValueName)) {
                    val seriesIndex = if (xAxisMode == XAxisMode.SeriesName) key else i.toString()
                    seriesIndexes[seriesIndex]?.let {colorIndices.add(it)}

                    val yValue = itemMap.getValue(yValueName)

                    // A series with no color but a non-empty color map takes its color from the
                    // map by the row's x name; defaultBarColor is passed as the fallback.
                    val color = ViewUtils.parseColor(
                        if (config.color.isEmpty() && config.colorMap.isNotEmpty()) {
                            config.colorMap[xName]
                        } else {
                            config.color
                        }, defaultBarColor)
                    barIndices.add(color)

                    result.add(
                        if (isCategoryChecked(key)) {
                            val value = yValue.toFloat()
                            com.github.mikephil.charting.data.BarEntry(
                                index,
                                value,
                                BarDataSeriesEntry(i, seriesConfig.keys.indexOf(key), index.toString(), xName, yValue, key, color)
                            )

                        } else {
                            com.github.mikephil.charting.data.BarEntry(
                                index,
                                0f,
                                BarDataSeriesEntry(i, seriesConfig.keys.indexOf(key), index.toString(), xName, yValue, key, color)
                            )

                        }
                    )
                }
            }
            index = index + 1
        }
        return result
    }

    fun createDataSets(
        chartAccessibilityEnabled: Boolean
    ): List<IDataSet<com.github.mikephil.charting.data.BarEntry>> {
        val result: MutableList<IDataSet<com.github.mikephil.charting.data.BarEntry>> = mutableListOf()
        val barSet =
            PatternBarDataSet(
                yValues = buildEntries(this.report),
                label = "",
                patterns = colorIndices
            )

        // Styling comes after buildEntries, because barIndices is filled there.
        styleBarDataSet(barSet, barIndices)
        result += barSet
        return result
    }
}
