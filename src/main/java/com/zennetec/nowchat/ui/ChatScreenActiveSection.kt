/*
 * Renders the active conversations inside a lazy list item by calling ChatSection with the active
 * list from the history data. The other three constructor values are handed through unchanged, and
 * the operator invoke lets an instance be called like a composable function.
 */
package com.zennetec.nowchat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.models.ConversationInfo
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

/** The active section conversations */
class ChatScreenActiveSection(
    private val data: ConversationsHistoryData,
    private val chatAndroidViewModel: ChatAndroidViewModel,
    private val currentConversationID: String,
    private val handleConversationClick: Function1<ConversationInfo, Unit>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Only the list taken from data differs between this class and the closed and notification
        // sections.
        ChatSection(
            data.activeConversations,
            chatAndroidViewModel,
            currentConversationID,
            handleConversationClick,
        )
    }
}
