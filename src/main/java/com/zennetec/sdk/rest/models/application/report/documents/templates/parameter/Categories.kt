package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import w8.c

/**
 * Gson-style model; Inputs is null when the key is missing from the payload, not an empty list.
 */
data class Categories (
    @c("Inputs")
    val inputs: List<Input>? = null
)
