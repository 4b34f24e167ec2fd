package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel

/**
 * Utility class for validating whether a document contains inputs
 */
class DocumentInputValidator {

    /**
     * Determines if a document has no input parameters
     *
     * @param parameterDocument The document to validate, may be null
     * @return true if the document exists and has no inputs, false otherwise or if document is null
     */
    fun hasNoInputs(parameterDocument: FullDocumentNetworkModel?): Boolean {
        // True only when the template is a ParameterTemplateModel with an empty input list; a null
        // document, content or template, or any other template type, gives false.
        return parameterDocument?.content?.template
            ?.let { it as? ParameterTemplateModel }
            ?.getAllInputs()
            ?.isEmpty()
            ?: false
    }
}
