/*
 * Collects the segments of a streamed reply and keeps one conversation item showing the text
 * assembled so far. For each STREAMING_MESSAGE, it reads id, sequence and message from the payload
 * and stores the segment in StreamingMessageRepo. It then rebuilds the full text with buildMessage
 * and inserts a STREAMING_MESSAGE item under the stream's id. Rich-control messages are taken only
 * while segments are held, and one whose message id differs from the repo's currentId resets the
 * stream. Once the DAO holds an item of another type under the same id, later segments are
 * dropped.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.utilities.getMessageId

class StreamingMessageHandler(
    private val streamingMessageRepo: StreamingMessageRepo,
    private val conversationItemDao: ConversationItemDao
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean {
        // Streaming messages are always handled; rich controls only while a streamed message is in flight
        return type == MessageType.STREAMING_MESSAGE ||
            streamingMessageRepo.hasMessageSegments() && type.controlType is RichControl
    }

    override fun handleMessage(message: Message, type: MessageType) {
        when (type) {
            MessageType.STREAMING_MESSAGE -> {
                // Safely grab the values
                val id = message.data?.get("id") as? String ?: return
                // Only a Double is accepted, so 3.0 becomes 3; a missing sequence or one of
                // another type ends handling without storing anything.
                val sequence = (message.data?.get("sequence") as? Double)?.toInt() ?: return
                val messageValue = message.data?.get("message") as? String ?: return

                // Don't add streaming segments if we already have the final message
                if (messageValue.isEmpty() || id.isEmpty() || finalResponseAlreadyReceived(id)) {
                    return
                }

                // The segment must be stored before saving, because
                // saveSynthesizedConversationItem builds its text from the repo and would
                // otherwise miss this segment.
                streamingMessageRepo.addMessageSegment(id, sequence, messageValue)
                saveSynthesizedConversationItem(id, message)
            }
            else -> { // Clear streaming state when the message belongs to another id
                // A control carrying the streamed message's own id leaves the partial stream in
                // place; any other id clears it.
                if (streamingMessageRepo.currentId != message.getMessageId()) {
                    streamingMessageRepo.reset()
                }
            }
        }
    }

    private fun finalResponseAlreadyReceived(id: String): Boolean {
        // With no stored item, nothing final has arrived yet. An item of any type other than
        // STREAMING_MESSAGE counts as the final response.
        val conversationItem = conversationItemDao.loadById(id) ?: return false
        return conversationItem.type != MessageType.STREAMING_MESSAGE
    }

    @Suppress("ReturnCount")
    private fun saveSynthesizedConversationItem(id: String, message: Message) {
        val messageValue = streamingMessageRepo.buildMessage()
        val messageData = message.data ?: return
        var conversationItem = conversationItemDao.getMostRecent()

        // The new item copies the latest item's sequence and takes a localSequence 100 above it,
        // so 400 gives 500. With no items, it gets an empty sequence and 100.
        val mostRecentSequence = conversationItem?.sequence ?: ""
        val mostRecentLocalSequence = conversationItem?.localSequence ?: 0
        conversationItem = ConversationItem.fromMessageData(messageData, MessageType.STREAMING_MESSAGE).apply {
            messageId = id
            // The data holds only the text assembled so far, not this segment's own payload.
            data = mapOf(
                "message" to messageValue
            )
            responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
            sequence = mostRecentSequence
            localSequence = mostRecentLocalSequence + 100
        }
        conversationItemDao.insert(conversationItem)
    }
}
