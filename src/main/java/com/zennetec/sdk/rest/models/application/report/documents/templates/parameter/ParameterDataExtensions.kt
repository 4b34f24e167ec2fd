package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * The parameter data of a parameter document, or null when the document holds another template.
 */
fun FullDocumentNetworkModel.getParameterData(): ParameterData? =
    (template as? ParameterTemplateModel)?.parameterData
