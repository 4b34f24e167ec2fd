/*
 * Stores a text item built from a live agent message, then switches the session to live agent chat
 * and records the agent's avatar and task id.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao

class LiveAgentMessageHandler(
    private val conversationItemDao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao) : IncomingMessageHandler {
    
    override fun canHandle(type: MessageType): Boolean {
        return type == MessageType.LIVE_AGENT_MESSAGE
    }

    override fun handleMessage(message: Message, type: MessageType) {
        // Messages without a nested data map are dropped silently.
        val messageData = message.data?.get("data") as? MutableMap<String, Any> ?: return
        // The item is inserted before the session update, so a null item also leaves the chat
        // state untouched.
        val conversationItem = ConversationItem.liveAgentTextItemFromMessgeData(messageData) ?: return
        conversationItemDao.insert(conversationItem)
        // taskId becomes null when it is absent or not a string, which clears any earlier task id.
        val taskId = messageData["taskId"] as? String
        sessionContextDao.applyUpdate {
            currentChatState = ChatState.LIVE_AGENT_CHAT
            liveAgentAvatar = conversationItem.avatarUrl
            currentTaskId = taskId
        }
    }

}
