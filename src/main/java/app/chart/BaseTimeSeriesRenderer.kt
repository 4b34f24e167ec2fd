/*
 * Numbers the x positions of time-series charts and styles their data sets, as a base for
 * renderers. The init block picks a scheme once, on construction. One series whose color map holds
 * more than one distinct color is numbered by color position. Every other report is numbered by
 * series key. The 1-based numbers go into seriesIndexes, and xAxisMode records which scheme was
 * used.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.LineDataSet

abstract class BaseTimeSeriesRenderer<T : TimeSeriesReportModel>(val report: T,
                                                                 val defaultBarColor: Int,
                                                                 private val highLightColor: Int,
                                                                 val categoriesState: List<ChartCategory>) {
    val barIndices = mutableListOf<Int>()

    val seriesIndexes = mutableMapOf<String, Int>()
    /**
     * Declared before init so it is already filled when chooseXAxisMode runs; moving init above
     * these properties would make it read null fields.
     */
    private val seriesKeys = report.seriesConfig.keys.toList()
    var xAxisMode: XAxisMode = XAxisMode.SeriesName
        private set
    init {
        chooseXAxisMode()
    }

    // A single series with more than one distinct color is indexed by color position, otherwise by series.
    private fun chooseXAxisMode() {
        if (seriesKeys.size == 1) {
            val singleSeriesColorsSize = report.seriesConfig[seriesKeys.first()]?.colorMap?.size ?: 0
            if (singleSeriesColorsSize > 1) {
                val distinctColorsSize = report.seriesConfig[seriesKeys.first()]?.colorMap?.values?.toSet()?.size ?: 0
                if (distinctColorsSize > 1) {
                    assignColorIndexes()
                    return
                }
            }
        }
        assignSeriesIndexes()
    }

    private fun assignSeriesIndexes() {
        xAxisMode = XAxisMode.SeriesName
        // Gives each series key its 1-based position, e.g. keys a, b give a=1, b=2.
        report.seriesConfig.keys.indices.mapIndexed { index, seriesIndex ->
            seriesIndexes[seriesKeys[seriesIndex]] = index + 1
        }
    }

    private fun assignColorIndexes() {
        xAxisMode = XAxisMode.Index
        // Keys are the position strings 0, 1, 2 rather than the color-map keys; three entries with
        // two distinct colors yield 0=1, 1=2, 2=3.
        report.seriesConfig[seriesKeys.first()]?.colorMap?.keys?.indices?.mapIndexed { index, _ ->
            seriesIndexes[index.toString()] = index + 1
        }
    }

    fun filterSeries(report: TimeSeriesReportModel) = report.seriesConfig.filter {
        isCategoryChecked(it.key)
    }

    /**
     * Returns the checked flag of the first category with a matching dataSetKey, or true when none
     * matches, so unlisted series stay visible.
     */
    open fun isCategoryChecked(dataSetKey: String) = (categoriesState.firstOrNull {
        it.dataSetKey == dataSetKey
    })?.checked ?: true

    open fun styleBarDataSet(dataSet: DataSet<*>, colors: List<Int>) {
        dataSet.setHighLightColor(highLightColor)
        dataSet.setColors(colors)
        dataSet.setHighLightColor(highLightColor)
        dataSet.setDrawValues(false)
    }

    open fun styleLineDataSet(dataSet: LineDataSet, colors: List<Int>) {
        dataSet.setColors(colors)
        dataSet.setDrawValues(false)
    }

    companion object
}
