/*
 * Callbacks that chart views use to report scrolling, category visibility toggles and point or
 * data selection back to their host, and to ask whether interaction is enabled.
 */
package app.chart

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

import com.github.mikephil.charting.highlight.Highlight

interface ChartInteractionListener{
    fun onScrollStateChanged(isOnScroll: Boolean)
    fun onCategoryVisibilityChanged(line: ChartCategory, isVisible: Boolean)
    fun onValueSelected(point: Entry?, high: Highlight?)
    fun onDataSelected(report: TimeSeriesReportModel, data: DataSeriesEntry)
    fun isInteractive(): Boolean
}
