/*
 * Request body that carries a parameter's input attributes, button id, parameter data and raw JSON
 * context; each field defaults to null, so callers set only what a request needs.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

data class ParameterCustomMapBody(
    @SerializedName("InputAttributes") val attributes: Attributes? = null,
    @SerializedName("ButtonId") val buttonId: String? = null,
    @SerializedName("ParameterData") val parameterData: ParameterData? = null,
    @SerializedName("Context") val context: JsonElement? = null
)
