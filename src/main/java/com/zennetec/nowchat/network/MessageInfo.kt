package com.zennetec.nowchat.network

/**
 * A raw message payload together with the type it was identified as.
 */
data class MessageInfo(
    val data: Map<String, Any?>,
    val messageType: MessageType,
)
