package com.zennetec.nowchat.ui

/**
 * How many conversations of each history section are requested; expanding a section raises its
 * count for the rest of the app session.
 */
object ChatConstants {
    var activeConversationCount: Int = 10
    var notificationConversationCount: Int = 10
    var closedConversationCount: Int = 10

    /**
     * Back to the first page of every section.
     */
    fun resetCounts() {
        activeConversationCount = 10
        notificationConversationCount = 10
        closedConversationCount = 10
    }
}
