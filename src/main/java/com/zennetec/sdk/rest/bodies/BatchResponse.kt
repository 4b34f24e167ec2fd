/*
 * Batch reply as Gson reads it, with serviced results as elements and unserviced ones only as
 * strings, all nullable.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class BatchResponse(
    @SerializedName("batch_request_id") val batchRequestId: String?,
    @SerializedName("serviced_requests") val servicesRequests: List<BatchResponseElement>?,
    @SerializedName("unserviced_requests") val unservicedRequests: List<String>?,
)
