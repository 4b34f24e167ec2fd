/*
 * Gives read access to a parameter screen's redirection, data, inputs and button id, and submits a
 * single input with a Result outcome.
 */
package app.parameter2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.general.Redirection

interface ParameterScreenContract {
    val redirection: Redirection?
    val parameterData: ParameterData?
    fun submitInput(input: Input): Result<Unit>
    val inputs: List<Input>?
    val buttonId: String?
}
