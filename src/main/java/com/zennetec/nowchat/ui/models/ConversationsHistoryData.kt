package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * ConversationsHistoryData as read and written by ConversationsHistoryDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationsHistoryData(
    val activeConversations: ConversationsList,
    val notificationConversations: ConversationsList,
    val closedConversations: ConversationsList,
)
