package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c

/**
 * Every field may be null when its key is absent from the payload.
 */
data class Variable(
    @c("Name") val name: String? = null,
    @c("Id") val id: String? = null,
    @c("Type") val type: VariableType? = null,
    @c("Attributes") val attributes: Attributes? = null,
)
