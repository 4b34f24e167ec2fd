/*
 * Turns fetched conversations into a flat list of ConversationItem. Each conversation's messages
 * are reversed and joined in conversation order. The first message of the joined list may then be
 * dropped. What remains goes to the message converter.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationItem

class ConversationHistoryTransformer(
  private val messageIdentifier: MessageIdentifier,
  private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer
) {

  /**
   * The first message is dropped only when it passes both checks and isn't a live agent message;
   * an empty list is returned unchanged.
   */
  private fun discardOldestMessageIfMissingRequest(messageList: List<Map<String, Any?>>) =
    messageList.firstOrNull()?.let { oldestMessage ->
      val oldestMessageType = MessageInfo(oldestMessage, messageIdentifier.identifyMessage(oldestMessage))
      if (isClientMessage(oldestMessageType) && hasResponseValue(oldestMessageType) && oldestMessageType.messageType != MessageType.LIVE_AGENT_MESSAGE) {
        return@let messageList.drop(1)
      }
      return@let messageList
    } ?: messageList

  private fun flattenToMessageList(conversations: List<Conversation>?): List<Map<String, Any?>> {
    return conversations.orEmpty()
      .flatMap { conversation ->
        if (conversation.messages.isNullOrEmpty()) {
          emptyList()
        } else conversation.messages?.reversed() ?: emptyList()
      }
  }

  fun transformHistory(conversations: List<Conversation>?, initialConversationId: String?, ) : List<ConversationItem> {
    val messageList = discardOldestMessageIfMissingRequest(flattenToMessageList(conversations ?: emptyList()))
    return messageDataToConversationItemTransformer.convertMessages(messageList, initialConversationId)
  }

  companion object {
    private const val TAG = "ConversationHistoryTransformer"
  }
}
