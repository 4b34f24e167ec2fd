/*
 * Gson model holding an optional list of Input objects read from the "Inputs" key.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

data class Categories (
    @SerializedName("Inputs")
    val inputs: List<Input>? = null
)
