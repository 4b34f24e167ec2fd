/*
 * Events sent to DocumentViewModel.handleAction; Initialize carries the wrapper's bundle
 * arguments, each nullable because a missing bundle key reads as null.
 */
package app.document2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

sealed class FentelinEvent {
    data class Initialize(
        val documentId: String?,
        val documentContext: String?,
        val documentParams: List<ParamValue<*>>?,
        val parameterData: ParameterData?
    ) : FentelinEvent()
}
