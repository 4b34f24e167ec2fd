/*
 * Gson wrapper exposing the optional "Document" object; null when the key is absent.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class ParameterReferenceListResponse(
        @SerializedName("Document")
        val document: Document? = null
)
