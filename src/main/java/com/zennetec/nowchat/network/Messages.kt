package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonClass

/**
 * Messages as read and written by MessagesJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Messages(
    val responseId: String?,
    val responseTime: String?,
    val conversations: List<Conversation>?,
)
