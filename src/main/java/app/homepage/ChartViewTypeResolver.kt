/*
 * Maps a chart item, its section type and its orientation to the integer view type that selects a
 * row layout. Items with a non-empty error message go to getErrorViewType, which looks only at the
 * report type and score type. Other items must also have the model class that the matching holder
 * expects, and fall back to 6 when they do not. Single scores give 1, 3, 4 or 5 by PALatestScore
 * and horizontal orientation, and reports give 2 for time series, 7 for bars, 8 for pies and 6
 * otherwise; both data-visualization section types throw.
 */
package app.homepage

import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation

// Resolves the view type id for a chart item
class ChartViewTypeResolver {
    fun getViewType(
        chartItem: ChartItem, chartSectionType: ChartSectionType,
        orientation: Orientation
    ): Int {
        // Errors are checked before any model type checks, so an item in error never reaches the
        // class checks below.
        val errorMessage = chartItem.chartReportModel.chartErrorMessage
        if (errorMessage.isNotEmpty()) {
            return getErrorViewType(chartItem, chartSectionType, orientation)
        }
        return when (chartSectionType) {
            // PALatestScore gives 5 when HORIZONTAL and 3 otherwise, any other score type gives 4
            // or 1, and a model that is not a BaseScoreReportModel gives 6.
            ChartSectionType.SingleScore ->
                if (chartItem.chartReportModel !is BaseScoreReportModel) {
                    6
                } else when (
                    (chartItem.chartReportModel as BaseScoreReportModel?)!!
                        .scoreType
                ) {
                    ScoreType.PALatestScore ->
                        if (orientation == Orientation.HORIZONTAL) 5 else 3
                    else -> if (orientation == Orientation.HORIZONTAL) 4 else 1
                }
            ChartSectionType.Report ->
                if (chartItem.chartReportModel !is TimeSeriesReportModel) {
                    6
                } else when (chartItem.chartReportModel!!.reportType) {
                    ReportType.TimeSeries -> 2
                    ReportType.Bar -> {
                        // A model tagged Bar that is not a BarReportModel gets the fallback, as
                        // the bar holder casts its model to BarReportModel.
                        val bar = chartItem.chartReportModel as? BarReportModel
                        // A Grouped bar gets the fallback 6 and every other bar type gets 7.
                        if (bar == null || bar.barType == BarType.Grouped) 6 else 7
                    }
                    ReportType.Pie -> 8
                    else -> 6
                }
            ChartSectionType.DataVisualizationChart, ChartSectionType.DataVisualizationSingleScore ->
                // Data visualization sections are resolved elsewhere
                throw RuntimeException("DataVisualization should be handled in VisualizationAdapter")
        }
    }

    /**
     * Unlike getViewType, no model class is checked here, so a Bar report in error always maps to
     * 7, whatever its class or bar type.
     */
    private fun getErrorViewType(
        chart: ChartItem,
        chartSectionType: ChartSectionType,
        orientation: Orientation
    ): Int {
        return when (chartSectionType) {
                ChartSectionType.SingleScore -> {
                    // Evaluated only for the cast and score type access; the result is unused
                    chart.chartReportModel.takeIf { it.reportType != null }?.let {
                        (chart.chartReportModel as? BaseScoreReportModel)?.scoreType?.ordinal
                    }
                    // The safe cast gives null for a model that is not a score model, which counts
                    // as not PALatestScore and leads to 4 or 1.
                    val isPALatestScore =
                        (chart.chartReportModel as? BaseScoreReportModel)
                            ?.scoreType === ScoreType.PALatestScore
                    if (isPALatestScore) {
                        if (orientation == Orientation.HORIZONTAL) 5 else 3
                    } else {
                        if (orientation == Orientation.HORIZONTAL) 4 else 1
                    }
                }
                ChartSectionType.Report -> when (chart.chartReportModel.reportType) {
                        ReportType.TimeSeries -> 2
                        ReportType.Bar -> {
                            7
                        }
                        ReportType.Pie -> 8
                        else -> 6
                    }
                ChartSectionType.DataVisualizationChart, ChartSectionType.DataVisualizationSingleScore ->
                    throw RuntimeException("DataVisualization should be handled in VisualizationAdapter")
                else -> if (orientation == Orientation.HORIZONTAL) 4 else 1
            }
    }
}
