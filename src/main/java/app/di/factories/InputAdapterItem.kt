/*
 * Pairs a ParameterTemplateAdapter with an optional list of bound InputElements and an optional
 * id.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

data class InputAdapterItem(
    val parameterInputAdapter: ParameterTemplateAdapter,
    val boundInputs: List<InputElement>?,
    val id: String? = null,
)
