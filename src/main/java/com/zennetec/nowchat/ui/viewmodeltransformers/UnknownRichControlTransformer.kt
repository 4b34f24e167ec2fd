/*
 * Produces one fallback server message for a rich control type no other transformer handles,
 * naming the control's type and value in plain text.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class UnknownRichControlTransformer : ItemTransformer {

    override fun transformToViewModels(
        conversationItem: ConversationItem
    ): List<InlineViewModel> {
        // A missing or non-string field prints as "(null)". For example, uiType "x" with no value
        // gives "Unsupported control of type x with value (null)".
        val controlType = conversationItem.data?.getNestedValue<Any?>("richControl", "uiType") as? String ?: "(null)"
        val controlValue = conversationItem.data?.getNestedValue<Any?>("richControl", "value") as? String ?: "(null)"

        return listOf(
            ServerMessageViewModel(
                id = InlineViewModel.Id(messageId = conversationItem.messageId, otherId = "unknown"),
                avatarPath = conversationItem.avatarUrl,
                senderName = conversationItem.name,
                message = "Unsupported control of type $controlType with value $controlValue"
            )
        )
    }
}
