package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Both the group name and its suggestion values may be absent.
 */
data class GlobalSearchAutoCompleteModel(
    @c("Values")
    val values: List<GlobalSearchAutoCompleteSuggestionsModel>?,
    @c("Name")
    val name: String?
)
