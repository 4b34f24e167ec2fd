/*
 * One sub-request of a batch, with a relative URL, headers, an optional base64 body and a method
 * that defaults to GET in Kotlin.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class BatchRequestElement(
    @SerializedName("id") val id: String?,
    @SerializedName("exclude_response_headers") val excludeResponseHeaders: Boolean,
    @SerializedName("headers") val headers: List<BatchHeader>,
    @SerializedName("url") val relativeUrl: String,
    @SerializedName("method") val method: String = "GET",
    @SerializedName("body") val base64Body: String?
)
