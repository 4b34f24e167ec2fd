/*
 * Request body for getting a group offline: it passes every argument except the cache key to
 * GetGroupBody and adds that key, serialized as "DataSourceDocumentCacheKey".
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * The superclass takes queryParameters first, so it is moved ahead of groupId in the call.
 */
class OfflineGetGroupBody(
    groupId: String,
    paginationContext: String?,
    documentId: String,
    params: List<ServerParamValue<*>>?,
    parameterData: ParameterData?,
    documentContext: String?,
    filterParams: ServerParamValue<*>?,
    queryParameters: QueryParameters?,
    @SerializedName("DataSourceDocumentCacheKey")
    val offlineDataSourceDocumentCacheKey: String?,
) : GetGroupBody(queryParameters, groupId, paginationContext, documentId, params, parameterData, documentContext, filterParams)
