package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SyncState
import com.squareup.moshi.JsonClass

/**
 * ConversationState as read and written by ConversationStateJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationState(
    val allConversationItems: List<ConversationItem>,
    val allConversations: List<Conversation>,
    val currentChatState: ChatState,
    val historySyncState: SyncState,
    val lastUpdated: Long,
)
