/*
 * Request body for loading a parameter's reference list: pagination, search text, current and
 * dependent values, and the group, screen or button the request comes from. Each field defaults to
 * null. PaginationContext and Context stay raw JsonElement values, so they pass through without a
 * typed model.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * Some JSON keys differ from the property names: attributes goes out as "InputAttributes",
 * searchQueryString as "TextSearch" and filterParams as "SubmittedFilter".
 */
data class ParameterReferenceListBody(
    @SerializedName("PaginationContext") val paginationContext: JsonElement? = null,
    @SerializedName("InputAttributes") val attributes: Attributes? = null,
    @SerializedName("DependentValue") val dependentValue: String? = null,
    @SerializedName("TextSearch") val searchQueryString: String? = null,
    @SerializedName("Context") val context: JsonElement? = null,
    @SerializedName("ParameterData") val parameterData: ParameterData? = null,
    @SerializedName("ButtonId") val buttonId: String? = null,
    @SerializedName("CurrentValue") val currentValue: String? = null,
    @SerializedName("GroupId") val groupId: String? = null,
    @SerializedName("ScreenId") val screenId: String? = null,
    @SerializedName("SubmittedFilter") val filterParams: ServerParamValue<*>? = null,
)
