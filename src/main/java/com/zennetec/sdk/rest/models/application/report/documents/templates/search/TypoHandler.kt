/*
 * Holds a search query as given and its corrected form, filled by Gson.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName

data class TypoHandler(@SerializedName("CorrectedQuery") val correctedQuery: String,
                       @SerializedName("OriginalQuery") val originalQuery: String)
