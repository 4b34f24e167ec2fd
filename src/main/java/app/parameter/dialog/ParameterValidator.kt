/*
 * Stateless checks on parameter data: one reports whether a parameter's template has no inputs but
 * at least one GPS variable, the other tests a number against optional bounds.
 */
package app.parameter.dialog

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType

object ParameterValidator {

    fun isGpsOnlyParameter(parameterDocumentProperties: ParameterDocumentProperties?): Boolean {
        if (parameterDocumentProperties == null) return false
        val embeddedParameterDocument = parameterDocumentProperties.embeddedParameterDocument
        // A missing document or a template of another type yields null here, which makes the
        // method return false.
        val parameterTemplate = embeddedParameterDocument?.content?.template as? ParameterTemplateModel
        // Any non-empty input list rules the parameter out; a null list falls through to the
        // variable check.
        parameterTemplate?.getAllInputs()?.let {
            if (it.isNotEmpty()) {
                return false
            }
        }
        return parameterTemplate?.variables?.any { it?.type == VariableType.GPS } ?: false
    }

    /**
     * A null input or a missing bound never fails, and both bounds are inclusive. Example: 5.0
     * with min 1.0 and max 10.0 gives true; 5.0 with only max 3.0 gives false.
     */
    fun isWithinRange(currentInput: Double?, min: Double?, max: Double?): Boolean {
        if (currentInput != null) {
            if (min != null && max != null) {
                if (currentInput < min || currentInput > max) return false
            } else {
                if (min != null && currentInput < min) return false
                if (max != null && currentInput > max) return false
            }
        }
        return true
    }
}
