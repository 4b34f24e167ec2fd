/*
 * Keeps conversations in a local DAO and derives session state from the newest server data.
 * updateConversationState is the single entry point for that state. It first picks a chat state,
 * and possibly a live agent avatar, from the last conversation. It then records the last item's
 * conversation and task ids. Each step goes through its own sessionContextDao.applyUpdate call,
 * and only the final element of each list is used.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationDao
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationStatus
import com.zennetec.nowchat.repo.SessionContextDao

class ConversationRepository (
    private val sessionContextDao: SessionContextDao,
    private val conversationDao: ConversationDao,
) {
    fun getAll(): List<Conversation>? {
        return conversationDao.getAll()
    }

    /**
     * Returns null and skips the DAO when the list is null; otherwise returns the insert result.
     */
    fun saveConversations(conversations: List<Conversation>?): Unit? {
        return conversations?.let { conversationList ->
            conversationDao.insertList(conversationList)
        }
    }

    fun updateConversationState(conversations: List<Conversation>, conversationItems: List<ConversationItem>) {
        updateCurrentChatState(conversations)
        updateConversationId(conversationItems)
    }

    private fun updateConversationId(conversationItems: List<ConversationItem>) {
        conversationItems.lastOrNull()?.let {
            sessionContextDao.applyUpdate {
                currentConversationId = it.conversationId
                currentTaskId = it.taskId
            }
        }
    }

    private fun updateCurrentChatState(conversations: List<Conversation>) {
        conversations.lastOrNull()?.let {
            // Resumable devices, or non-resumable statuses, get the status mapping below; a
            // resumable status on a non-resumable device falls back to VIRTUAL_AGENT_CHAT.
            val chatState =
                if (it!!.deviceType?.isConversationResumable == true ||
                   (it.status?.isResumable != true)
                ) {
                    when (it.status) {
                        ConversationStatus.VIRTUAL_AGENT_IN_PROGRESS -> {
                            ChatState.VIRTUAL_AGENT_CHAT
                        }

                        ConversationStatus.LIVE_AGENT_IN_PROGRESS,
                        ConversationStatus.AUTO_PILOT -> {

                            // A message sent by an agent means a live agent has joined
                            var hasAgentDetails = false

                            // Each agent message that has an avatar overwrites liveAgentAvatar, so
                            // the last one wins. Example: messages [{isAgent=false},
                            // {isAgent=true, sender={avatarPath=a}}] store avatar a and yield
                            // LIVE_AGENT_CHAT, while no agent message yields
                            // WAITING_FOR_LIVE_AGENT. A string "true" fails the Boolean cast and
                            // counts as no agent.
                            it.messages?.forEach { msg ->
                                val isAgent = msg["isAgent"] as? Boolean

                                if (isAgent == true) {
                                    hasAgentDetails = isAgent
                                   msg.getNestedValue<String>("sender", "avatarPath")?.let { avatar ->
                                        sessionContextDao.applyUpdate { this.liveAgentAvatar = avatar }
                                    }
                                }
                            }

                            if (hasAgentDetails) {
                                ChatState.LIVE_AGENT_CHAT
                            } else {
                                ChatState.WAITING_FOR_LIVE_AGENT
                            }
                        }

                        ConversationStatus.COMPLETED -> {
                            ChatState.CONVERSATION_COMPLETE
                        }

                        else -> ChatState.VIRTUAL_AGENT_CHAT
                    }
                } else {
                    ChatState.VIRTUAL_AGENT_CHAT
                }
            sessionContextDao.applyUpdate {
                currentChatState = chatState
            }
        }
    }
}
