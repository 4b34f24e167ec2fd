/*
 * Carries a line chart report, which adds a list of datasets to the shared ChartReportModel
 * fields. Most accessors read from the first Series of the first dataset and fall back to an empty
 * list or string when there is none. Parcelling writes the datasets, then the base fields through
 * super, then the report type, and the parcel constructor reads them back in that order. update
 * copies the base state and, when the other model is also a line model, its datasets.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import app.upload2.readEnum
import app.upload2.writeEnum

import com.google.gson.annotations.SerializedName

data class LineReportModel(
    @SerializedName("datasets")
    var datasets: List<LineReportDataset> = mutableListOf()
) : ChartReportModel(), Parcelable {
    /**
     * Reads a dataset count and then each dataset, then the ChartReportModel fields and the
     * report type, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<LineReportDataset>().apply {
            repeat(parcel.readInt()) {
                add(LineReportDataset.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
        // Builds a temporary base model only to read the base fields from the parcel at this
        // point, then copies them into this instance.
        ChartReportModel(parcel).let { base ->
            chartReportId = base.chartReportId
            chartErrorMessage = base.chartErrorMessage
            showLatest = base.showLatest
            clickBehaviors = base.clickBehaviors
        }
        reportType = parcel.readEnum<ReportType>()
    }

    /**
     * With no dataset or series, the null comparison gives false, so the model is empty only when
     * a first series exists and has no x values.
     */
    override val isEmpty: Boolean get() {
        return series?.xValues?.isEmpty() == true
    }

    /**
     * The other model's list is assigned directly, so afterwards both models share it.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        (other as? LineReportModel)?.let { model ->
            datasets = model.datasets
        }
    }

    fun getYValues(): List<String> {
        return series?.yValues ?: listOf()
    }

    fun getXValues(): List<String> {
        return series?.xValues ?: listOf()
    }

    fun isMultiLine(): Boolean {
        val series = datasets.firstOrNull()?.series.orEmpty()
        // True when the first dataset has two or more series, or when its first series has more
        // than one x2 value; for example, a single series with two x2Values gives true.
        return series.size > 1 || (series.firstOrNull()?.x2Values?.size ?: 0) > 1
    }

    fun getColors(): MutableList<String> {
        val colors = mutableListOf<String>()
        val series = datasets.firstOrNull()?.series.orEmpty()
        // Duplicates are removed within each series only, so series colors [a, a, b] and [b] give
        // [a, b, b].
        series.indices.forEach {
            colors.addAll(series[it].colors.distinct())
        }
        return colors
    }

    override val name: String get() {
        return ""
    }

    fun getTableDisplayPlural(): String {
        return series?.tableDisplayPlural ?: ""
    }

    fun getLineColorString(): String {
        return series?.colors?.firstOrNull() ?: ""
    }

    // First series of the first dataset, if any.
    private val series: Series?
        private get() {
            return datasets.firstOrNull()?.series?.firstOrNull()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(datasets.size)
        datasets.forEach { it.writeToParcel(parcel, flags) }
        super.writeToParcel(parcel, flags)
        parcel.writeEnum(reportType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, then equal base fields, then equal datasets.
        if (other?.javaClass != this.javaClass) return false
        if (!super.equals(other)) return false

        other as LineReportModel

        if (datasets != other.datasets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + datasets.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<LineReportModel> {
        override fun createFromParcel(parcel: Parcel): LineReportModel {
            return LineReportModel(parcel)
        }

        override fun newArray(size: Int): Array<LineReportModel?> {
            return arrayOfNulls(size)
        }
    }
}
