/*
 * Describes a report document received as JSON, and derives two values from its DocumentType
 * string: a TemplateType through a fixed lookup map, and an analytics screen type through a when
 * expression. The two mappings are kept separately and do not cover the same strings:
 * Template-Parameter and Template-Custom-Map get a screen type but TemplateType.UNKNOWN, while
 * Template-Search and Template-Sections get a template type but a null screen type. The form is
 * written to a parcel through ParamFormNetworkModelConverter.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable

import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.responces.AppScopeInfo

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

import app.parcel.ParamFormNetworkModelConverter

import com.google.gson.annotations.SerializedName

@Parcelize
data class DocumentMetadata(
    @SerializedName("DocumentId") var id: String?,
    @SerializedName("DocumentName") var name: String?,
    @SerializedName("DocumentType") var type: String?,
    @SerializedName("Form") var form: @WriteWith<ParamFormNetworkModelConverter> ParamFormNetworkModel?,
    @SerializedName("AppScopeInfo") var appScopeInfo: AppScopeInfo?,
    @SerializedName("ParameterDocumentId") var parameterDocumentId: String?
) : Parcelable {

    /**
     * Recomputed on each access. A null type becomes an empty string, which has no entry, so it
     * falls back to UNKNOWN, as does any unlisted type such as "Template-Parameter".
     */
    val templateType: TemplateType
        get() = templateTypeMap.getOrDefault(type.orEmpty(), TemplateType.UNKNOWN)

    /**
     * Map to convert between documentType and appseeAnalytics screenType values.
     */
    val analyticsScreenType: String?
        get() = when (type) {
            "Template-Calendar" -> AppseeAnalytics.ScreenType.CALENDAR.value
            "Template-Calendar2" -> AppseeAnalytics.ScreenType.CALENDAR2.value
            "Template-Chart" -> AppseeAnalytics.ScreenType.CHART_TEMPLATE.value
            "Template-Form", "Template-Activity-Stream", "Template-Cells", "Template-Redirections" -> AppseeAnalytics.ScreenType.RECORD.value
            "Template-List", "Template-MasterDetail" -> AppseeAnalytics.ScreenType.LIST.value
            "Template-Map" -> AppseeAnalytics.ScreenType.MAP.value
            "Template-Custom-Map" -> AppseeAnalytics.ScreenType.CUSTOM_MAP.value
            "Template-Parameter" -> AppseeAnalytics.ScreenType.INPUT_FROM.value
            "Template-Browser" -> AppseeAnalytics.ScreenType.BROWSER.value
            else -> null
        }

    /**
     * Builds a new instance with only the id replaced; form and appScopeInfo are the same object
     * references as in this instance, not deep copies.
     */
    public fun cloneWithDocumentId(documentId: String): DocumentMetadata =
        DocumentMetadata(documentId, name, type, form, appScopeInfo, parameterDocumentId)

    /**
     * Reads fields from the first form section only. A null form, null or empty section list, or
     * null fields all give an empty list instead of null.
     */
    val paramFields: List<ParamFieldModel>
        get() = (form?.sections?.getOrNull(0)?.fields) ?: emptyList()

    companion object {
        // Keys must match exactly, so any difference in casing or spacing gives UNKNOWN.
        // Template-List and Template-MasterDetail both map to LIST.
        private val templateTypeMap: Map<String, TemplateType> = mapOf(
            Pair("Template-Cells", TemplateType.CELLS),
            Pair("Template-Activity-Stream", TemplateType.ACTIVITY_STREAM),
            Pair("Template-Redirections", TemplateType.REDIRECTIONS),
            Pair("Template-Browser", TemplateType.URL),
            Pair("Template-Calendar", TemplateType.CALENDAR),
            Pair("Template-Calendar2", TemplateType.CALENDAR2),
            Pair("Template-List", TemplateType.LIST),
            Pair("Template-MasterDetail", TemplateType.LIST),
            Pair("Template-Map", TemplateType.MAP),
            Pair("Template-Form", TemplateType.FORM),
            Pair("Template-Search", TemplateType.SEARCH),
            Pair("Template-Chart", TemplateType.CHART),
            Pair("Template-Sections", TemplateType.ITEM_SECTIONS)
        )
    }
}
