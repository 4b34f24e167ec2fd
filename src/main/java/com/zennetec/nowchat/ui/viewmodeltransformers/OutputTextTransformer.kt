/*
 * Turns a text output item into one message bubble, or into whatever the synthesized response
 * transformer produces for it. A non-empty synthesized result wins and the plain text is ignored.
 * Otherwise the string at richControl.value becomes a client bubble for inbound direction and a
 * server bubble for any other direction. With no synthesized result and no string value, the list
 * comes back empty.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MessageViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel.Subtype
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus

/**
 * Transforms instances of [ConversationItem] to a list of [MessageViewModel] so they can be
 * displayed in the traditional conversation experience.
 */
class OutputTextTransformer(
  private val synthesizedResponseTransformer: SynthesizedResponseTransformer
) : ItemTransformer {

  override fun transformToViewModels(
    conversationItem: ConversationItem
  ): List<InlineViewModel> {

    val inlineViewModels = mutableListOf<InlineViewModel>()
    val synthesizedResponseString = conversationItem.data.getNestedValue<Any?>("richControl") as? Map<String, Any?>
    val messageString = synthesizedResponseString.getNestedValue<Any?>("value") as? String

    val synthesizedResponse =
      synthesizedResponseTransformer.transformExpandedSynthesizedResponse(conversationItem)
    if (synthesizedResponse.isNotEmpty()) {
      inlineViewModels += synthesizedResponse
    } else {
      messageString?.let {
        val direction = conversationItem.data.getNestedValue<Any?>("direction") as? String
        // Only the exact string "inbound" makes a client bubble; a missing or different direction
        // falls through to a server bubble.
        val inlineViewModel = if (direction == "inbound") {
          // Marked with SyncStatus.COMPLETE regardless of the item's delivery state.
          ClientMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            it,
            SyncStatus.COMPLETE
          )
        } else {
          ServerMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            it,
            conversationItem.name,
            conversationItem.avatarUrl,
            when (conversationItem.isLiveAgentItem) {
              true -> Subtype.AGENT
              false -> Subtype.REGULAR
            }
          )
        }

        inlineViewModels.add(inlineViewModel)
      }

    }
    return inlineViewModels
  }
}
