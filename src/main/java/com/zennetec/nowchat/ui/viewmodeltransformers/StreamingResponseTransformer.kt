/*
 * Produces one streaming response view model per item and ties it to the repository's shared
 * message flow instead of to any data in the item. The placeholder text is the current session
 * context's latency processing message, which may be null.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel

/**
 * Transforms instances of [ConversationItem] to a list of [StreamingResponseViewModel] so they can be
 * displayed in the traditional conversation experience.
 */
@NowChatScope
class StreamingResponseTransformer(private val streamingMessageRepo: StreamingMessageRepo, private val sessionContextDao: SessionContextDao): ItemTransformer {
  override fun transformToViewModels(
    conversationItem: ConversationItem
  ): List<InlineViewModel> {
    val streamingViewModels = mutableListOf<InlineViewModel>()

    // The session context is read each time this runs, so the processing message reflects its
    // state at transform time.
    val streamingViewModel =  StreamingResponseViewModel(
      InlineViewModel.Id(conversationItem.messageId),
      sessionContextDao.get().latencyResponse?.processingMessage,
      null,
      null,
      streamingMessageFlow = streamingMessageRepo.messageFlow,
    )

    streamingViewModels.add(streamingViewModel)
    return streamingViewModels
  }
}
