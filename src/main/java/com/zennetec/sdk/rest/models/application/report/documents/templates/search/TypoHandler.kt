package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName as c

/**
 * Both queries are non-null in Kotlin, but the JSON parser may still leave them null if the keys
 * are missing.
 */
data class TypoHandler(@c("CorrectedQuery") val correctedQuery: String,
                       @c("OriginalQuery") val originalQuery: String)
