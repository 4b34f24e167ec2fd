/*
 * Carries display settings read from JSON: type and style, flags for favorites, filters and server
 * filters, plus item views and groups, each defaulting to null.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView

data class Template(
    @SerializedName("Type") val type: String? = null,
    @SerializedName("ShowFavorite") val showFavorite: Boolean? = null,
    @SerializedName("Style") val style: String? = null,
    @SerializedName("ShouldRequestServerFilters") val shouldRequestServerFilters: Boolean? = null,
    @SerializedName("HideFilters") val hideFilters: Boolean? = null,
    @SerializedName("ItemViews") val itemViews : List<ItemView>? = null,
    @SerializedName("Groups") val groups: List<SGVGroup<out SGVItem>>? = null
)
