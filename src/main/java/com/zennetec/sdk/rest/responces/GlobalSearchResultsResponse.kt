package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.google.gson.annotations.SerializedName as c

/**
 * Holds a single required search document, which is never null.
 */
data class GlobalSearchResultsResponse(
    @c("SearchDocument")
    val globalSearchResultsTemplateModel: GlobalSearchResultsTemplateModel
)
