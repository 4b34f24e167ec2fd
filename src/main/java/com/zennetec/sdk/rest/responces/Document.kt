/*
 * Gson model wrapping optional Content, so Document, Content and Template nest in that order.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("Content")
    val content: Content? = null
)
