/*
 * Gson response that reads the JSON key SearchDocument into a GlobalSearchResultsTemplateModel
 * stored as globalSearchResultsTemplateModel.
 */
package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.google.gson.annotations.SerializedName

data class GlobalSearchResultsResponse(
    @SerializedName("SearchDocument")
    val globalSearchResultsTemplateModel: GlobalSearchResultsTemplateModel
)
