/*
 * Contract for a chart that takes horizontal scale and translation and builds a gesture listener
 * for a report.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

import com.github.mikephil.charting.listener.OnChartGestureListener

interface ChartViewport{
    fun setScale(scaleX: Float)
    fun setTranslation(translationX: Float)

    fun createRenderer(report: ChartReportModel): OnChartGestureListener
}
