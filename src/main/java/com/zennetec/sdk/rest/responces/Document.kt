package com.zennetec.sdk.rest.responces

import w8.c

/**
 * Content defaults to null, so a document may arrive without any body.
 */
data class Document(
    @c("Content")
    val content: Content? = null
)
