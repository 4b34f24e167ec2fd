package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonClass

/**
 * ConversationHistoryResponse as read and written by ConversationHistoryResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationHistoryResponse(
    val conversations: List<Conversation>?,
)
