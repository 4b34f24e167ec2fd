/*
 * Data class whose equals and hashCode derive from all four fields, including the parameter list
 * and the nullable context.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

data class DocumentKey(
    val documentId: String,
    val paramValues: List<ParamValue<*>>?,
    val parameterData: ParameterData?,
    val requestContext: String?
)
