package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ConversationOptionsRequest as read and written by ConversationOptionsRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationOptionsRequest(
    val conversationId: String,
    val offset: Int,
    val limit: Int = 0,
    val searchText: String = "",
)
