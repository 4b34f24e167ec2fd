package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Term and type are plain nullable strings, not checked against any set of values.
 */
data class GlobalSearchAutoCompleteSuggestionsModel(
    @c("Term")
    val term: String?,
    @c("Type")
    val type: String?
)
