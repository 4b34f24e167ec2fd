package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName as c

/**
 * One polling reply. Message and LogId may be absent, so they are nullable; RetryAfter is
 * required.
 */
data class PollingResponseEntity(
        @c("Status")
        val status: PollingStatusEntity,

        @c("RetryAfter")
        val retryAfter: Long,

        @c("Message")
        val message: String?,

        @c("LogId")
        val logId: String?,
)
