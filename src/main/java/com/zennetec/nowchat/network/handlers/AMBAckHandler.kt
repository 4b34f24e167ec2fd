/*
 * Handles server echoes of messages this client sent by only logging them, without storing
 * anything or changing session state.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType

class AMBAckHandler : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean {
        // Both reflected client messages and client echoes are routed here.
        return type == MessageType.AMB_REFLECTED_CLIENT_MESSAGE ||
            type == MessageType.AMB_CLIENT_ECHO
    }

    override fun handleMessage(message: Message, type: MessageType) {
        NowChatLog.d( "AMB: confirmed message ${message}")
    }
}
