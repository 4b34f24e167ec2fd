/*
 * Looks up the parameter template held in a full document's content.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel

/** Maps [FullDocumentNetworkModel] to [ParameterTemplateModel] for template lookup. */
internal object ParameterTemplateLookup : Function1<FullDocumentNetworkModel?, ParameterTemplateModel?> {
    /**
     * Gives null rather than throwing if any link is null or the template is not a
     * ParameterTemplateModel.
     */
    override fun invoke(model: FullDocumentNetworkModel?) = model?.content?.template as? ParameterTemplateModel
}
