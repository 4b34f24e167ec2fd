package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * ConversationsList as read and written by ConversationsListJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationsList(
    val enableShowMore: Boolean,
    val conversationBasicInfoList: List<ConversationInfo>,
    val title: String,
    val subTitle: String,
)
