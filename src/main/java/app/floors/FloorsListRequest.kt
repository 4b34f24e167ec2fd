/*
 * Carries the optional inputs of a list request: pagination and context JSON, attributes,
 * parameter data, search text, current and dependent values, button, group and screen ids, and
 * filter parameter values. Every field defaults to null, so callers set only what they use.
 */
package app.floors

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

data class FloorsListRequest(
    val paginationContext: JsonElement? = null,
    val attributes: Attributes? = null,
    val dependentValue: String? = null,
    val searchQueryString: String? = null,
    val context: JsonElement? = null,
    val parameterData: ParameterData? = null,
    val buttonId: String? = null,
    val currentValue: String? = null,
    val groupId: String? = null,
    val screenId: String? = null,
    val filterParams: List<ParamValue<*>>? = null
)
