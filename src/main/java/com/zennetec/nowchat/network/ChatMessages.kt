package com.zennetec.nowchat.network

/**
 * The reply payload for a virtual agent message: a copy of its data addressed to the session,
 * answering the message with [messageId].
 */
fun Map<String, Any?>.toResponse(sessionId: String?, messageId: String): MutableMap<String, Any?> =
    toMutableMap().apply {
        put("sessionId", sessionId)
        put("messageId", messageId)
    }

/**
 * Wraps a reply payload in the message published on the chat channel.
 */
fun Map<String, Any?>.toChatMessage(): ChatMessage = ChatMessage(this)
