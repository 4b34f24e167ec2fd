package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * LatencyResponse as read and written by LatencyResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class LatencyResponse(
    val processingMessage: String = "",
    val messageBeforeId: String = "",
)
