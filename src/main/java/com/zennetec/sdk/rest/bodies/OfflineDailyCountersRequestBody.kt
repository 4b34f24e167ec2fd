/*
 * Daily counters body that requires a non-null document context and adds a
 * DataSourceDocumentCacheKey field, whose value may be null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.google.gson.annotations.SerializedName

/**
 * Passes null for the submitted form and the submitted filter, so those two values are always null
 * in this subclass.
 */
data class OfflineDailyCountersRequestBody(
    override val timeZoneId: String,
    override val documentId: String,
    override val documentContext: JsonElement,
    override val parameterData: ParameterData?,
    override val queryParameters: QueryParameters?,
    @SerializedName("DataSourceDocumentCacheKey")
    val offlineDataSourceDocumentCacheKey: String?,
) : DailyCountersRequestBody(
    timeZoneId,
    documentId,
    documentContext,
    null,
    parameterData,
    null,
    queryParameters,
)
