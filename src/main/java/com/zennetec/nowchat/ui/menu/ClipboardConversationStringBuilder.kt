/*
 * Turns the selected feedback items into one clipboard string. It orders them by the message order
 * the DAO reports for their message ids and joins their text with blank lines.
 */
package com.zennetec.nowchat.ui.menu

import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardId

class ClipboardConversationStringBuilder(private val conversationItemDao: ConversationItemDao) {

    /**
     * Items are first sorted by output card index, with non-card ids giving null and sorting
     * first. The per-id filter keeps that order within each message. Items whose message id is not
     * in the returned order are left out, and so are items without text.
     */
    suspend fun buildString(selectedMessages: Map<*, FeedbackItem>): String {
        val ids = selectedMessages.values.toList().mapNotNull { it.messageId }
        val order = conversationItemDao.getOrder(ids)

        // Items are grouped by their message, in the order the conversation reports
        return selectedMessages
            .values
            .sortedBy { (it.feedbackId as? OutputCardId)?.cardIndex }
            .let { items -> order.map { id -> items.filter { it.messageId == id } }.flatten() }
            .mapNotNull { it.stringRepresentation }
            .joinToString("\n\n")
    }
}
