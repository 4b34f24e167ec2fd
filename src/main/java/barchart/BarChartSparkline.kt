/*
 * Rebinds the bar chart to the sparkline helper at the view's scaleY, then requests a redraw.
 */
package barchart

import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView

fun BarChartViewerView.refreshSparkline(barChart: BarChart) {
    sparklineHelper.bindBarChart(barChart, scaleY)
    invalidate()
}
