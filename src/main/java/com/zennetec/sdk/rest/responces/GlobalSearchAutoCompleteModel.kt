/*
 * Gson model for one named group of search autocomplete suggestions.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class GlobalSearchAutoCompleteModel(
    @SerializedName("Values")
    val values: List<GlobalSearchAutoCompleteSuggestionsModel>?,
    @SerializedName("Name")
    val name: String?
)
