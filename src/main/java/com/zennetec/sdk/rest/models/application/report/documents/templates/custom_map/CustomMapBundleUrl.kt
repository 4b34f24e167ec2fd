package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import w8.c

/**
 * Holds a bundle URL with its update time; both may be absent.
 */
data class CustomMapBundleUrl(

    @c("url")
    val url: String?,

    @c("updated_at")
    val updatedAt: String?

)
