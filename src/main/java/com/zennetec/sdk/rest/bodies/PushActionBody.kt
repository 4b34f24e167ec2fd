/*
 * Gson request body pairing push properties, a document id and a context record; every field is
 * optional and defaults to null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class PushActionBody(
    @SerializedName("PushProperties")
    val pushProperties: PushProperties? = null,
    @SerializedName("DocumentId")
    val documentId: String? = null,
    @SerializedName("Context")
    val contextRecord: ContextRecord? = null,
)
