/*
 * Renders the closed conversations inside a lazy list item by calling ChatSection with the closed
 * list from the history data. The view model, current conversation ID and click handler are handed
 * through unchanged, and the operator invoke lets an instance be called like a composable.
 */
package com.zennetec.nowchat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.models.ConversationInfo
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

/** The closed section conversations */
class ChatScreenClosedSection(
    private val data: ConversationsHistoryData,
    private val chatAndroidViewModel: ChatAndroidViewModel,
    private val currentConversationID: String,
    private val handleConversationClick: Function1<ConversationInfo, Unit>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Apart from the data.closedConversations list, the arguments match the active and
        // notification sections.
        ChatSection(
            data.closedConversations,
            chatAndroidViewModel,
            currentConversationID,
            handleConversationClick,
        )
    }
}
