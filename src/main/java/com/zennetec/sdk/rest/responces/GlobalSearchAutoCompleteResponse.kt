/*
 * Gson response carrying the entered text and its grouped autocomplete suggestions.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class GlobalSearchAutoCompleteResponse(
    @SerializedName("Suggestions")
    val suggestions: List<GlobalSearchAutoCompleteModel>?,
    @SerializedName("EnteredText")
    val enteredText: String?
)
