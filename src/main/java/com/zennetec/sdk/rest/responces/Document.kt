package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * Content defaults to null, so a document may arrive without any body.
 */
data class Document(
    @c("Content")
    val content: Content? = null
)
