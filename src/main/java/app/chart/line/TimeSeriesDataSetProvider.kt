package app.chart.line

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * Builds line data sets from a time-series report using the given line width, line color and
 * highlight color.
 */
interface TimeSeriesDataSetProvider {
    /**
     * Creates chart data sets from the given report.
     *
     * @param report the report containing data series
     * @param lineWidth the width of the line
     * @param lineColor the color of the primary line
     * @param highLightColor the color for highlighting
     * @return list of configured chart data set
     */
    fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ): List<ILineDataSet>
}
