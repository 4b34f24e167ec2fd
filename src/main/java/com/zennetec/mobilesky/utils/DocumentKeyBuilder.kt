package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Makes the cache keys of documents: one key per document id, parameter values, parameter data
 * and request context.
 */
class DocumentKeyBuilder {
    fun create(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?
    ): DocumentKey = DocumentKey(documentId, paramValues, parameterData, requestContext)
}
