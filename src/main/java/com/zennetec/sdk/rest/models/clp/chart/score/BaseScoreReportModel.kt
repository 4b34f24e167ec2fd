/*
 * Abstract base for single-score chart reports: subclasses supply their first data and style
 * configurations, and the display name and score type come from the style one, falling back to an
 * empty string and ScoreType.Unknown. The companion reads the chart type from raw JSON before a
 * concrete model exists, and update copies only the error message.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType

abstract class BaseScoreReportModel : ChartReportModel {

    abstract val firstDataConfiguration: ChartDataConfiguration?
    abstract val firstStyleConfiguration: ChartStyleConfiguration?

    override val name: String get() = firstStyleConfiguration?.title ?: ""

    val scoreType: ScoreType
        get() = firstStyleConfiguration?.chartType ?: ScoreType.Unknown

    /**
     * Both constructors set reportType after the superclass constructor runs, so SingleScore is
     * the value held once construction ends.
     */
    constructor() : super() {
        reportType = ReportType.SingleScore
    }
    constructor(parcel: Parcel) : super(parcel) {
        reportType = ReportType.SingleScore
    }

    companion object {
        private const val STYLE_CONFIGURATION_KEY = "style_configurations"

        fun getType(jsonElement: JsonElement): ScoreType? {
            if (!jsonElement.isJsonObject) return null
            // Only a non-object input returns null; an object must hold a non-empty
            // style_configurations array whose first entry has chart_type.
            val typeElement = jsonElement.asJsonObject.get(STYLE_CONFIGURATION_KEY).asJsonArray.get(0).asJsonObject.get("chart_type")
            return Gson().fromJson(typeElement, ScoreType::class.java)
        }
    }

    /**
     * Updates this model with the chart error message of another report model.
     */
    override fun update(other: ChartReportModel) {
        chartErrorMessage = other.chartErrorMessage
    }

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Past the type check, equality is decided by the superclass.
        if (other !is BaseScoreReportModel) return false
        return super.equals(other)
    }
}
