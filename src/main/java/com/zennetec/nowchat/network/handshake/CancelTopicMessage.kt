/*
 * Defines an inbound chat message whose rich control asks to cancel the current topic and restart
 * the conversation; a fresh random id and the current send time are filled in unless supplied.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CancelTopicMessage(
    val sessionId: String? = null,
    val conversationId: String? = null,
    val messageId: String = UUID.randomUUID().toString(),
    val direction: String = "inbound",
    val sendTime: Long = Date().time,
    val richControl: Map<String, Any>? = mapOf(
        "value" to "cancelTopic",
        "uiMetadata" to mapOf("restartConversation" to "true"),
        "uiType" to "ContextualAction",
        "model" to mapOf("type" to "task")
    )
)
