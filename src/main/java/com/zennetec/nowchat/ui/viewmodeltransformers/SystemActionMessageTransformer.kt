/*
 * Turns a conversation item whose data carries an action message into one system action view model
 * keyed by the item's message id.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel

class SystemActionMessageTransformer(
    val resources: Resources
) : ItemTransformer {
    /**
     * Yields an empty list when data is null, the nested key path is absent, or the value found
     * there is not a string.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> =
        buildList {
            (conversationItem.data
                ?.getNestedValue<Any?>("actionMessage", "message") as? String)
                ?.let { message ->
                    add(SystemActionMessageViewModel(InlineViewModel.Id(conversationItem.messageId), message))
                }
        }
}
