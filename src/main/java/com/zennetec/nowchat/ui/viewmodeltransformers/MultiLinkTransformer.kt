/*
 * Turns a multi-link conversation item into a server message bubble that shows the header text.
 * When a link list is present, it then adds a MultiLinkViewModel with one MultiLinkItem per list
 * entry. Both view models share the item's message id, sender name and avatar, and the header is
 * also the link card's message.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MultiLinkItem
import com.zennetec.nowchat.ui.models.MultiLinkViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class MultiLinkTransformer : ItemTransformer {
  override fun transformToViewModels(
    conversationItem: ConversationItem
  ): List<InlineViewModel> {
    val results = mutableListOf<InlineViewModel>()
    val data = conversationItem.data
    // A header that is missing or not a string becomes an empty string, so the server bubble is
    // still added.
    val header = data.getNestedValue<Any?>("richControl", "uiMetadata", "header") as? String ?: ""
    results.add(
      ServerMessageViewModel(
        InlineViewModel.Id(conversationItem.messageId),
        header,
        conversationItem.name,
        conversationItem.avatarUrl
      )
    )
    val multiLinks = mutableListOf<MultiLinkItem?>()

    // When richControl.value is absent or not a list, no link view model is built and only the
    // header bubble is returned.
    val multiLinkData = conversationItem.data.getNestedValue<Any?>("richControl", "value") as? List<Map<String, String?>>

    multiLinkData?.let {data ->
      data.forEach {
        // Each missing key falls back to an empty string, so every entry yields an item even if it
        // carries no fields.
        val context = it["context"] ?: ""
        val action = it["action"] ?: ""
        val description = it["description"] ?: ""
        val label = it["label"] ?: ""

        multiLinks.add(MultiLinkItem(context = context, action = action, description = description, label = label))

      }

      val multiLinkViewModel =
            MultiLinkViewModel(multiLinkItems = multiLinks.filterNotNull(), message = header,
        id = InlineViewModel.Id(conversationItem.messageId),
        alignment = Alignment.START,
        avatarPath = conversationItem.avatarUrl,
        senderName = conversationItem.name,
            )
      results.add(multiLinkViewModel)
    }
    return results
  }
}
