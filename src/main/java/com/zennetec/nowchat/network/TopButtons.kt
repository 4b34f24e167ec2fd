package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * TopButtons as read and written by TopButtonsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TopButtons(
    val contactAgent: TopButtonConfig?,
    val newConversation: TopButtonConfig?,
)
