package app.chart.line

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Line chart data built from line data sets, which it hands back as such.
 */
class ChartLineData(dataSets: List<LineDataSet>) : LineData(dataSets) {
    fun getLineDataSets(): List<LineDataSet> = dataSets.filterIsInstance<LineDataSet>()
}
