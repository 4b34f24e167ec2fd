/*
 * Reads a full document's template as a parameter template, or gives null.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel

/** Extracts [ParameterTemplateModel] from a [FullDocumentNetworkModel]. */
internal object ParameterTemplateExtractor : Function1<FullDocumentNetworkModel?, ParameterTemplateModel?> {
    /**
     * The safe calls and safe cast give null when the document, its content or its template is
     * null, or when the template is another model type.
     */
    override fun invoke(fullDocument: FullDocumentNetworkModel?) =
        (fullDocument?.content?.template as? ParameterTemplateModel)
}
