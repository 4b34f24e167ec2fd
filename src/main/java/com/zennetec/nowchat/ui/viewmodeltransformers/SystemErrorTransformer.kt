/*
 * Maps a system error conversation item to exactly one ERROR-subtype server message view model, so
 * an error bubble is always shown even when the payload carries no detail.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class SystemErrorTransformer(
    val resources: Resources
) : ItemTransformer {
    /**
     * Each lookup is cast with as?, so a missing path or a non-string value falls through to the
     * next choice; the last fallback is a localized resource string and never null.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> =
        buildList {
            // Prefer the handler instruction, then the error message, then a generic error text
            val label = conversationItem.data
                ?.getNestedValue<Any?>("richControl", "uiMetadata", "error", "handler", "instruction") as? String
                ?: conversationItem.data
                    ?.getNestedValue<Any?>("richControl", "uiMetadata", "error", "message") as? String
                ?: resources.getString(R.string.system_error)

            add(
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label,
                    conversationItem.name,
                    conversationItem.avatarUrl,
                    ServerMessageViewModel.Subtype.ERROR
                )
            )
        }
}
