/*
 * Top-level Gson body of a batch call, holding an id, an ordering flag and its sub-requests.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class BatchRequestBody(
    @SerializedName("batch_request_id") val batchRequestId: String,
    @SerializedName("enforce_order") val enforceOrder: Boolean,
    @SerializedName("rest_requests") val requests: List<BatchRequestElement>,
)
