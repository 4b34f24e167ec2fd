package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

/**
 * FeedbackVariables as read and written by FeedbackVariablesJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class FeedbackVariables(
    val messageId: String,
    val cardIndex: String?,
    val value: FeedbackType,
    val additionalData: String?,
)
