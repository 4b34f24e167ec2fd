package com.zennetec.sdk.rest.responces

import w8.c

/**
 * Term and type are plain nullable strings, not checked against any set of values.
 */
data class GlobalSearchAutoCompleteSuggestionsModel(
    @c("Term")
    val term: String?,
    @c("Type")
    val type: String?
)
