package forms

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties

/**
 * Rules for the parameter document an action opens before it runs.
 */
object ParameterDialogPolicy {

    /**
     * True when the embedded parameter document has a custom map input, the only parameter input
     * that shows the device location, so the location permission is asked first.
     */
    fun hasLocationInput(properties: ParameterDocumentProperties?): Boolean =
        properties?.getAllInputs().orEmpty().any { it.type == InputType.CUSTOM_MAP }
}
