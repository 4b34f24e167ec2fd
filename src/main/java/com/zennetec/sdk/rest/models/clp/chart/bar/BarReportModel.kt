/*
 * Models a bar chart report on top of the time series report and adds a bar type. Gson fills it
 * through the no-arg constructor, while the Parcel constructor and writeToParcel round-trip it
 * with the superclass fields first and the bar type last. Categories, per-source entries and x
 * labels are derived on each read from seriesConfig, whose keys name data sources, and seriesData,
 * a list of per-point maps.
 */
package com.zennetec.sdk.rest.models.clp.chart.bar

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import app.upload2.writeEnum
import com.google.gson.annotations.SerializedName

open class BarReportModel : TimeSeriesReportModel {
    /**
     * The type of bar chart to be displayed
     */
    @SerializedName("type")
    var barType: BarType? = null

    constructor() {
        reportType = ReportType.Bar
    }

    constructor(source: Parcel) : super(source) {
        reportType = ReportType.Bar
        // A null or unmatched name falls back to Stacked; for example "Grouped" gives Grouped, but
        // "grouped" gives Stacked because matching uses the constant name.
        barType = source.readString()
            ?.let { typeName ->
                BarType.entries.firstOrNull { barType ->
                    barType.name == typeName
                }
            } ?: BarType.Stacked
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BarReportModel

        return barType == other.barType
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (barType?.hashCode() ?: 0)
        return result
    }

    override val chartTypeDisplayName: String
        get() = DISPLAY_NAME

    /**
     * Also true when seriesData is empty, since all holds vacuously.
     */
    val isRegularBar: Boolean
        get() = seriesData.all { it.values.size == 2 }

    override val categories: List<ChartCategory>
        get() {
            // Values and keys are paired by position, relying on the map returning both in the
            // same order.
            val configList = seriesConfig.values.toList()
            val seriesKeys = seriesConfig.keys.toList()
            return configList.indices.map {
                ChartCategory(
                    it,
                    configList[it].label,
                    seriesKeys[it],
                    configList[it].color
                )
            }
        }

    /**
     * An index outside the data series keys throws. Points whose y value is missing or empty are
     * skipped, and each entry's x is the point's index, so index 3 becomes "3.0".
     */
    override fun getSeriesByDataSourceIndex(dataSourceIndex: Int): List<DataSeriesEntry> {
        return mutableListOf<DataSeriesEntry>().apply {
            val xKey = getDataSeriesKeys()[dataSourceIndex]
            val seriesEntry = seriesConfig[xKey]
            val yKey = seriesEntry?.y ?: ""
            seriesData.forEachIndexed { dataPointIndex, dataPoint ->
                val yValue = if (yKey in dataPoint.keys) dataPoint[yKey] else null
                if (!yValue.isNullOrEmpty()) {
                    add(
                        DataSeriesEntry(
                            dataSourceIndex,
                            dataPointIndex.toFloat().toString(),
                            getXLabel(xKey).orEmpty(),
                            yValue,
                            xKey
                        )
                    )
                }
            }
        }
    }

    fun getCategory(dataSetKey: String) = if (dataSetKey in seriesConfig.keys) {
        seriesConfig[dataSetKey]?.label ?: ""
    } else {
        ""
    }

    override val xLabels: List<String>
        get() = seriesData.map { it["x"] ?: "" }

    /**
     * Superclass fields go first so that the Parcel constructor, which calls super before reading
     * barType, reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeEnum(barType)
    }

    companion object {
         const val DISPLAY_NAME = "Bar"

         @JvmField
         val CREATOR = object : Parcelable.Creator<BarReportModel> {
            override fun createFromParcel(source: Parcel): BarReportModel {
                return BarReportModel(source)
            }

            override fun newArray(size: Int): Array<BarReportModel?> {
                return arrayOfNulls(size = size)
            }
        }
    }
}
