/*
 * Turns rich control messages into conversation items, stores them, then advances the session chat
 * state. handleMessage identifies the type from the raw payload and builds the item. It then
 * applies per-type fixes to the conversation id or ordering and inserts the item before updating
 * state. The private helpers change the item in place, so they must run before the insert.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageIdentifier
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao

class RichControlHandler(
    private val conversationItemDao: ConversationItemDao,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao) : IncomingMessageHandler {

    /**
     * Unfurling cards carry the id and sequence of the message they expand; if either is missing,
     * the item keeps its built ordering. Example: an original with localSequence 30 gives the card
     * 40, and a missing original gives 10.
     */
    private fun fixUnfurledMessageSequence(conversationItem: ConversationItem) {
        val originalMessageId = (conversationItem.data?.get("richControl") as? Map<String, Any>)?.get("originalMessageId") as? String
        val originalSequenceId = (conversationItem.data?.get("richControl") as? Map<String, Any>)?.get("originalSequenceId") as? String
        if (originalMessageId == null || originalSequenceId == null) return
        conversationItem.sequence = originalSequenceId
        val originalConversationItem = conversationItemDao.loadById(originalMessageId)
        // Place the unfurled card right after the message it belongs to
        conversationItem.localSequence = (originalConversationItem?.localSequence ?: 0) + 10
    }

    private fun setLiveAgentItemFlag(conversationItem: ConversationItem) {
        // Input rich controls keep their flag as built; other items are live agent items only when
        // isAgent is exactly true, so null counts as false.
        if (conversationItem.type.isInputRichControl) return
        conversationItem.isLiveAgentItem = conversationItem.isAgent == true
    }

    override fun canHandle(type: MessageType): Boolean {
        return type.controlType is RichControl
    }

    override fun handleMessage(message: Message, type: MessageType) {
        val messageType = messageIdentifier.identifyMessage(message.data)
        val messageData = message.data?.get("data") as? MutableMap<String, Any> ?: return
        val conversationItem = ConversationItem.fromMessageData(messageData, messageType)
        setLiveAgentItemFlag(conversationItem)
        // System errors take the conversation id currently held in the session context.
        if (messageType == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE) {
            conversationItem.conversationId = sessionContextDao.get().currentConversationId
        }
        if (messageType == MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE) {
            fixUnfurledMessageSequence(conversationItem)
        }
        conversationItemDao.insert(conversationItem)
        sessionContextDao.applyUpdate {
            // The state moves only when no chat is active or a transfer is under way; any other
            // state stays unchanged.
            when (currentChatState) {
                ChatState.NO_ACTIVE_CHAT -> {
                    currentChatState = ChatState.VIRTUAL_AGENT_CHAT
                }
                ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT -> {
                  currentChatState = ChatState.WAITING_FOR_LIVE_AGENT
                }
                else -> {}
            }
        }
    }


}
