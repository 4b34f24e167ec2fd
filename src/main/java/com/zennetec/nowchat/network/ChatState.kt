/*
 * Lists the phases a chat session can be in, from error to completion.
 */
package com.zennetec.nowchat.network

enum class ChatState {
    ERROR,
    NO_ACTIVE_CHAT,
    TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,
    WAITING_FOR_LIVE_AGENT,
    VIRTUAL_AGENT_CHAT,
    LIVE_AGENT_CHAT,
    VOICE,
    CONVERSATION_COMPLETE,
}
