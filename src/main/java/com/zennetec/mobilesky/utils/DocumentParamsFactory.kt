/*
 * Builds DocumentKey values for document requests, either with optional parameter values and
 * parameter data or with neither.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Document params factory
 * Handles document request key creation
 *
 */
class DocumentParamsFactory {

    fun create(
        documentId: String,
        paramValues: List<ParamValue<*>>? = null,
        parameterData: ParameterData? = null,
        requestContext: String? = null
    ): DocumentKey {
        return DocumentKey(documentId, paramValues, parameterData, requestContext)
    }

    /**
     * Gives the same key as create with only documentId and requestContext, but the caller must
     * pass requestContext explicitly, even when it is null.
     */
    fun createWithoutParams(documentId: String, requestContext: String?): DocumentKey {
        return DocumentKey(documentId, null, null, requestContext)
    }

}
