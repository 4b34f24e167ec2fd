/*
 * Handles a show-more tap in a conversation section. It flips the shared showMore state at once,
 * then launches a coroutine that asks the view model to fetch history for one section and records
 * a tap event naming that section. The section type picks which of the three boolean flags passed
 * to the fetch is true, and which label goes into the event.
 */
package com.zennetec.nowchat.ui

import androidx.compose.runtime.MutableState
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The show more click used in [ChatSection]. */
class ChatSectionShowMoreClick(
    private val coroutineScope: CoroutineScope,
    private val showMore: MutableState<Boolean>,
    private val sectionType: ConversationSection,
    private val chatAndroidViewModel: ChatAndroidViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The state is set on the calling thread before the coroutine starts, so the UI can react
        // before any fetch finishes.
        showMore.value = true

        // Fetching and tracking run in the caller's scope, so they stop if that scope is
        // cancelled.
        coroutineScope.launch {
            // Load the appropriate data based on section type
            when (sectionType) {
                // For ACTIVE only the first flag is true, and the event carries the label
                // "Active".
                ConversationSection.ACTIVE -> {
                    chatAndroidViewModel.fetchConversationHistoryList(true, false, false)
                    chatAndroidViewModel.trackEvent(
                        TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED,
                        mapOf(TrackPropertyKeys.CHAT_SECTION to "Active"),
                    )
                }
                // For UPDATES only the second flag is true, and the event carries the label
                // "Updates".
                ConversationSection.UPDATES -> {
                    chatAndroidViewModel.fetchConversationHistoryList(false, true, false)
                    chatAndroidViewModel.trackEvent(
                        TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED,
                        mapOf(
                            TrackPropertyKeys.CHAT_SECTION to "Updates",
                        ),
                    )
                }
                // For CLOSED only the third flag is true; any other section fetches and tracks
                // nothing, though showMore has already been set.
                ConversationSection.CLOSED -> {
                    chatAndroidViewModel.fetchConversationHistoryList(false, false, true)
                    chatAndroidViewModel.trackEvent(
                        TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED,
                        mapOf(
                            TrackPropertyKeys.CHAT_SECTION to "Closed",
                        ),
                    )
                }
                else -> { /* No-op */ }
            }
        }
    }
}
