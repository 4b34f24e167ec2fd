/*
 * Result of one batch sub-request (id, base64 body, status, headers, execution time), each
 * nullable because the reply may omit any key.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class BatchResponseElement(
    @SerializedName("id") val id: String?,
    @SerializedName("body") val base64Body: String?,
    @SerializedName("status_code") val statusCode: Int?,
    @SerializedName("status_text") val statusText: String?,
    @SerializedName("headers") val headers: List<BatchHeader>?,
    @SerializedName("execution_time") val executionTime: Long?
)
