/*
 * Gson-mapped record of one autocomplete pick: the typed term, the chosen suggestion, its type and
 * the clicked position.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are mutable and start null, so a location can be attached after
 * construction.
 */
data class AutoCompleteSignal(
    @SerializedName("SearchConfigId") val searchConfigId: String?,
    @SerializedName("QueryTerm") val queryTerm: String,
    @SerializedName("SelectedQuery") val selectedQuery: String,
    @SerializedName("QueryType") val queryType: String,
    @SerializedName("ClickIndex") val clickIndex: Int,
    @SerializedName("Latitude") var latitude: Double? = null,
    @SerializedName("Longitude") var longitude: Double? = null,
)
