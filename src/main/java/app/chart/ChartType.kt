/*
 * Maps a chart report's type to the kind of chart to draw, with Unknown for any report type not
 * listed.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType

enum class ChartType {
    Line, Bar, Pie, Donut, Unknown;

    companion object {

        fun fromReport(report: ChartReportModel): ChartType {
            return when(report.reportType) {
                ReportType.Pie -> Pie
                ReportType.Bar -> Bar
                // Both time series and single score reports draw as line charts.
                ReportType.TimeSeries,
                ReportType.SingleScore -> Line
                else -> Unknown
            }
        }
    }
}
