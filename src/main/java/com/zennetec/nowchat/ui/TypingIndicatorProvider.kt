/*
 * Picks the typing-indicator view model shown after the last conversation entry. The provider is
 * queried on every call, so the choice can change between calls. Both variants take the message id
 * from the last view model and the processing message from the latency response. The non-LLM
 * variant also gets the avatar from the last visible item.
 */
package com.zennetec.nowchat.ui

import javax.inject.Provider
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel

class TypingIndicatorProvider(private val isLlmProvider: Provider<Boolean>) {
    
    fun getTypingIndicator(lastViewModel: InlineViewModel,
                           lastVisibleConversationItem: ConversationItem?,
                           latencyResponse: LatencyResponse?,
                           viewModelTransformer : ViewModelTransformer): InlineViewModel {
        return if (isLlmProvider.get()) {
            LlmTypingIndicatorViewModel(lastViewModel.id.messageId, latencyResponse?.processingMessage)
        } else {
            TypingIndicatorViewModel(
                lastViewModel.id.messageId,
                lastVisibleConversationItem?.avatarUrl,
                latencyResponse?.processingMessage
            ).apply {
                // avatarPath is set only when an item exists, through the transformer; otherwise
                // it keeps the view model's own value.
                lastVisibleConversationItem?.let{
                    this.avatarPath = viewModelTransformer.getAvatarPath(it)
                }
            }
        }
    }
}
