package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * ConversationInfo as read and written by ConversationInfoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationInfo(
    val id: String,
    val label: String?,
    val hasUnreadMessages: Boolean,
    val liveAgentActive: Boolean,
)
