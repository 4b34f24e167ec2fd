package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ChatMessage as read and written by ChatMessageJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ChatMessage(
    val data: Any,
    val type: String = "",
    val source: String = "",
)
