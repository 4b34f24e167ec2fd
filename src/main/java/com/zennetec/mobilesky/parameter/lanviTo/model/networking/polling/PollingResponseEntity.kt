/*
 * Holds one polling reply: a status, a retryAfter value, and an optional message and log id, read
 * from capitalized keys.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName

data class PollingResponseEntity(
        @SerializedName("Status")
        val status: PollingStatusEntity,

        @SerializedName("RetryAfter")
        val retryAfter: Long,

        @SerializedName("Message")
        val message: String?,

        @SerializedName("LogId")
        val logId: String?,
)
