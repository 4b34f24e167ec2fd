/*
 * Contract for incoming message handlers: canHandle reports whether a message type is accepted,
 * and handleMessage processes it and may throw IOException.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType

import java.io.IOException

interface IncomingMessageHandler {
    fun canHandle(type: MessageType): Boolean
    @Throws(IOException::class)
    fun handleMessage(message: Message, type: MessageType)
}
