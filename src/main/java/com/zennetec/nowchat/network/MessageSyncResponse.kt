package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * MessageSyncResponse as read and written by MessageSyncResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MessageSyncResponse(
    val responseTime: Long,
    val messages: List<Map<String, Any>>?,
    val lastReadSerialNumber: Int?,
)
