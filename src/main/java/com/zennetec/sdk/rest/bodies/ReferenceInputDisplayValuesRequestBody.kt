/*
 * Request body naming a parameter screen and the inputs asked for on it, each input with its own
 * record ids; both fields default to null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class ReferenceInputDisplayValuesRequestBody(
    @SerializedName("ParameterScreenId")
    val parameterScreenId: String? = null,
    @SerializedName("RequestedInputs")
    val requestedInputs: List<RequestedInputs>? = null,
)
