package com.zennetec.nowchat.chatAgentState

/**
 * Who the user is chatting with: the virtual agent, or a live agent with its name, avatar and
 * the sub-header text shown under it.
 */
sealed class ChatAgentState {
    data class LiveAgentState(
        val agentAvatarUrl: String?,
        val agentName: String?,
        val chatSubHeaderMessage: String?,
    ) : ChatAgentState()

    object VirtualAgentState : ChatAgentState()
}
