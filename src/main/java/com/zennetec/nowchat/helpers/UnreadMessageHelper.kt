package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider

/**
 * Finds where the unread messages start: right after the last message the user has read.
 */
class UnreadMessageHelper(
    private val sessionInformationDao: SessionInformationDao,
    private val displayOrientationProvider: DisplayOrientationProvider,
) {
    private fun lastReadIndex(items: List<ConversationItem>): Int {
        val lastReadMessageId = sessionInformationDao.get()?.lastReadMessageId ?: return -1
        return items.indexOfLast { it.messageId == lastReadMessageId }
    }

    /**
     * True when the item at [index] is the last read message and an unread one of the same
     * conversation follows it.
     */
    fun isUnreadMessageBoundary(index: Int, items: List<ConversationItem>): Boolean {
        if (index >= items.lastIndex) return false
        return lastReadIndex(items) == index && items[index + 1].conversationId == items[index].conversationId
    }

    /**
     * True when the conversation that starts after [index] holds only unread messages.
     */
    fun isUnreadNewConversationBoundary(index: Int, items: List<ConversationItem>): Boolean {
        if (index >= items.lastIndex) return false
        val lastRead = lastReadIndex(items)
        return lastRead in 0..index && items[index + 1].conversationId != items[index].conversationId
    }
}
