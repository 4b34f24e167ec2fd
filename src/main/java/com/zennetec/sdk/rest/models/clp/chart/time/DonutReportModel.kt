package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

open class DonutReportModel : TimeSeriesReportModel {

    companion object {
        const val DISPLAY_NAME = "Pie"

        /**
         * Gives DonutReportModel its own creator so unparcelling rebuilds this subclass and not
         * the base model.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DonutReportModel> = object : Parcelable.Creator<DonutReportModel> {
            override fun createFromParcel(source: Parcel): DonutReportModel = DonutReportModel(source)

            override fun newArray(size: Int): Array<DonutReportModel?> = arrayOfNulls(size)
        }
    }

    override val chartTypeDisplayName: String
        get() = DISPLAY_NAME

    /**
     * reportType is set after super() in both constructors so Pie overrides whatever the base sets
     * or reads from the parcel.
     */
    constructor(): super() {
        reportType = ReportType.Pie
    }

    constructor(source: Parcel): super(source) {
        reportType = ReportType.Pie
    }

    /**
     * Returns a list of ChartCategory derived from the series data. Each category includes
     * the x label and its color from the first series config.
     *
     * @return A list of ChartCategory representing the chart categories.
     */
    override val categories: List<ChartCategory> get() {
        return mutableListOf<ChartCategory>().apply {
            seriesData.indices.forEach { index ->
                val xValue = seriesData[index]["x"].toString()
                // Categories with no entry in the first config's colorMap get an empty color.
                val colorValue = firstSeriesConfig.colorMap[xValue] ?: ""
                add(ChartCategory(index, xValue, xValue, colorValue))
            }
        }
    }

    /**
     * Returns a list of x values label for the timeSeries report data.
     * @return A list of strings representing the x values labels.
     */
    override val xLabels: List<String> get() =
        seriesData.map { it["x"].toString() }

    /**
     * Check to see if Donut seriesData is empty. This is different than the base TimeSeriesReportModel.isEmpty()
     * check because a Donut chart's data will return a `seriesData` value of 0.0 with a list size of 1.
     */
    override val isEmpty: Boolean get() {
        if (super.isEmpty) {
            return true
        }
        // A donut with no data still arrives as one series with a single entry whose y value is
        // the string "0.0".
        return seriesConfig.size == 1 && seriesData.size == 1 &&
                seriesData.first()[firstSeriesConfig.y] == "0.0"
    }
}
