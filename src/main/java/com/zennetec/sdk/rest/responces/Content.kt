package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Both the wrapper and its template may be null, so callers must check each level.
 */
data class Content(
    @c("Template")
    val template: Template? = null
)
