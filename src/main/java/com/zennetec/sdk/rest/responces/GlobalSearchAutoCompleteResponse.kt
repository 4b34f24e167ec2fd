package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Carries the entered text alongside its suggestions; either field can be null.
 */
data class GlobalSearchAutoCompleteResponse(
    @c("Suggestions")
    val suggestions: List<GlobalSearchAutoCompleteModel>?,
    @c("EnteredText")
    val enteredText: String?
)
