package com.zennetec.nowchat.network

/**
 * The state of a conversation at the beginning of a session.
 */
enum class InitialConversationState {
    /**
     * Each state is one possible condition of a conversation when a session begins.
     */
    CONVERSATION_STARTED,
    LIVE_CHAT_IN_PROGRESS,
    VA_CHAT_IN_PROGRESS,
    CONVERSATION_COMPLETE,
}
