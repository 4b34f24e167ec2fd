/*
 * Describes a chart template entry whose annotated fields Gson fills from JSON. The model is
 * Parcelable, so it can travel between Android components. getRelevantIdPerApiType picks which of
 * three ids applies to the apiType. The mutable chartReportModel can hold a loaded report after
 * construction. equals and hashCode are written out by hand over all eight constructor properties,
 * including chartReportModel, so an instance's equality and hash change once a report is assigned.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.chart

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.clp.chart.APIType
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadataType
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize builds the parcel code from the primary constructor, so chartReportModel and
 * chartHeaderButton are written and restored along with the ids.
 */
@Parcelize
data class ChartTemplateModel(
        @SerializedName("ShowLatest")
        val showLatest: Boolean = false,
        @SerializedName("APIType")
        val apiType: APIType?,
        @SerializedName("ChartType")
        val chartType: ChartMetadataType?,
        @SerializedName("ReportId")
        val reportId: String?,
        @SerializedName("VisualizationId")
        val visualizationId: String?,
        @SerializedName("ChartHeaderButton")
        val chartHeaderButton: ActionButtonModel?,
        @SerializedName("WidgetId")
        val widgetId: String?,
        var chartReportModel: ChartReportModel? = null,
) : BaseTemplateModel(), Parcelable {

    /**
     * Returns widgetId for PA, visualizationId for DATA_VISUALIZATION, and reportId for REPORT,
     * for a null apiType and for any other value. The chosen id may itself be null.
     */
    fun getRelevantIdPerApiType(): String? =
        when(apiType) {
            APIType.PA -> widgetId
            APIType.REPORT -> reportId
            APIType.DATA_VISUALIZATION -> visualizationId
            else -> reportId
        }

    override fun toString(): String {
        return "ChartTemplateModel(showLatest=$showLatest, apiType=$apiType, chartType=$chartType, reportId=$reportId, visualizationId=$visualizationId, chartHeaderButton=$chartHeaderButton, widgetId=$widgetId, chartReportModel=$chartReportModel)"
    }

    /**
     * Unlike Calendar2ListItem, this never calls BaseTemplateModel's equals, so inherited state
     * takes no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartTemplateModel) return false

        if (showLatest != other.showLatest) return false
        if (apiType != other.apiType) return false
        if (chartType != other.chartType) return false
        if (reportId != other.reportId) return false
        if (visualizationId != other.visualizationId) return false
        if (chartHeaderButton != other.chartHeaderButton) return false
        if (widgetId != other.widgetId) return false
        // chartReportModel is a var, so two models that start out equal stop being equal once only
        // one of them gets a report.
        if (chartReportModel != other.chartReportModel) return false

        return true
    }

    override fun hashCode(): Int {
        // The Boolean hash seeds the 31-based fold, and each null property adds 0, matching the
        // null-tolerant comparisons in equals.
        var result = showLatest.hashCode()
        result = 31 * result + (apiType?.hashCode() ?: 0)
        result = 31 * result + (chartType?.hashCode() ?: 0)
        result = 31 * result + (reportId?.hashCode() ?: 0)
        result = 31 * result + (visualizationId?.hashCode() ?: 0)
        result = 31 * result + (chartHeaderButton?.hashCode() ?: 0)
        result = 31 * result + (widgetId?.hashCode() ?: 0)
        result = 31 * result + (chartReportModel?.hashCode() ?: 0)
        return result
    }
}
