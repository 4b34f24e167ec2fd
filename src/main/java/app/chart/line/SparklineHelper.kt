/*
 * Links a sparkline viewer to its main line chart using the viewer's scaleY, then redraws the
 * viewer.
 */
package app.chart.line

import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView

fun LineChartViewerView.bindSparkline(lineChart: LineChart) {
    sparklineHelper.bindLineChart(lineChart, scaleY)
    invalidate()
}
