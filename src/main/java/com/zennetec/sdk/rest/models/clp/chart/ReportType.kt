/*
 * Maps Gson report type strings to enum constants, and each known type carries the model class
 * used to parse its chart report. Unknown carries no class and is the only constant for which
 * isChartDetailsType returns false.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.google.gson.annotations.SerializedName

enum class ReportType(
    val classOfChartReportModel: Class<out ChartReportModel>? = null
) {
    @SerializedName("single_score")
    SingleScore(classOfChartReportModel = BaseScoreReportModel::class.java),

    @SerializedName("timeseries")
    TimeSeries(classOfChartReportModel = TimeSeriesReportModel::class.java),

    /**
     * Gson reads both the value and the alternate spelling into Pie, but writes only the value
     * when serializing.
     */
    @SerializedName(
        value = "pie",
        alternate = ["dount"]
    )
    Pie(classOfChartReportModel = DonutReportModel::class.java),

    @SerializedName("bar")
    Bar(classOfChartReportModel = BarReportModel::class.java),
    Unknown;

    fun isChartDetailsType(): Boolean {
        return listOf(
            SingleScore,
            TimeSeries,
            Bar,
            Pie
        )
            .contains(this)
    }
}
