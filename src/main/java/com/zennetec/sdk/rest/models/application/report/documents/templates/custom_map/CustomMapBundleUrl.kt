package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.google.gson.annotations.SerializedName as c

/**
 * Holds a bundle URL with its update time; both may be absent.
 */
data class CustomMapBundleUrl(

    @c("url")
    val url: String?,

    @c("updated_at")
    val updatedAt: String?

)
