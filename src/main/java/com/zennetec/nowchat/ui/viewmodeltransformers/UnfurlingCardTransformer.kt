/*
 * Builds an HTML card view model from an item's richControl data, choosing androidValue over value
 * as the HTML content. If neither field holds a string, the list comes back empty.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel

class UnfurlingCardTransformer : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        // The id is keyed to richControl.originalMessageId rather than the item's own messageId,
        // with a fixed otherId. It can be null when that field is absent or not a string.
        val originalMessageId = conversationItem.data?.getNestedValue<Any?>("richControl", "originalMessageId") as? String
        val id = InlineViewModel.Id(messageId = originalMessageId, otherId = "unfurlingcardoutput")
        // The generic value is used only when androidValue is missing or not a String.
        val htmlContent = conversationItem.data?.getNestedValue<Any?>("richControl", "androidValue") as? String
            ?: conversationItem.data?.getNestedValue<Any?>("richControl", "value") as? String

        val viewModels = mutableListOf<InlineViewModel>()

        htmlContent?.let { html ->
            viewModels += OutputHtmlCardViewModel(
                id = id,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
                content = html,
                originalMessageId = originalMessageId
            )
        }

        return viewModels
    }
}
