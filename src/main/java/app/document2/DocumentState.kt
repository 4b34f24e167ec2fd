/*
 * Models loading a document as a sealed hierarchy, so any exhaustive when over it must handle
 * Idle, Loading, Success and Error.
 */
package app.document2

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Sealed class representing the possible states of the Document.
 */
sealed class DocumentState {
    object Idle : DocumentState()
    data class Loading(
        val documentId: String,
        val documentContext: String,
        val documentParams: List<ParamValue<*>>?,
        val parameterData: ParameterData?
    ) : DocumentState()

    /**
     * Holds the same request fields as Loading plus the loaded template, so a Loading state can be
     * promoted without losing its request.
     */
    data class Success(
        val customMapTemplateModel: CustomMapTemplateModel,
        val documentId: String,
        val documentContext: String,
        val documentParams: List<ParamValue<*>>?,
        val parameterData: ParameterData?
    ) : DocumentState()

    data class Error(val exception: Exception) : DocumentState()
}
