/*
 * Turns a conversation item whose richControl value holds an action URL into one link view model.
 * The label falls back to the URL, and the direction picks both alignment and header text. Live
 * agent status comes from either the item flag or the data.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel

/**
 * Transforms a [ConversationItem] to a [LinkViewModel].
 */
class LinkTransformer(private val resources: Resources): ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result: MutableList<InlineViewModel> = mutableListOf()

        // The link target sits under richControl.value.action, and without a string there the
        // result stays empty.
        val url = conversationItem.data.getNestedValue<Any?>("richControl", "value", "action") as? String
        url?.let {

            val label = conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "label") as? String
            // For example, with no uiMetadata label the URL itself becomes the visible text.
            val labelText = label ?: url

            // The item flag wins. Only when it is false does an isAgent value of exactly true
            // count, so a missing or non-boolean value gives false.
            val isAgentAvatarMessage = if (conversationItem.isLiveAgentItem) {
                true
            } else {
                (conversationItem.data.getNestedValue<Any?>("isAgent") as? Boolean) == true
            }

            val direction = conversationItem.data.getNestedValue<Any?>("direction") as? String
            // Inbound links get the end side and a localized file-uploaded header. Any other
            // direction, including none, uses the start side and the metadata header, or an empty
            // string when that header is absent.
            val (alignment, headerText) = when(direction) {
                "inbound" -> (Alignment.END to resources.getString(R.string.file_uploaded))
                else -> (Alignment.START to (conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "header") as? String ?: ""))

            }

            result.add(
                LinkViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    senderName = conversationItem.name,
                    avatarPath = conversationItem.avatarUrl,
                    alignment = alignment,
                    message = headerText,
                    link = url,
                    label = labelText,
                    isLiveAgentMessage = isAgentAvatarMessage
                )
            )
        }

        // The list holds zero or one element.
        return result
    }
}
