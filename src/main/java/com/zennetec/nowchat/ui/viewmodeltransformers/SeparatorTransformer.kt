/*
 * Maps every conversation item to a single separator view model, keyed by the item's message id
 * and a fixed second id string; none of the item's data is read.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel

class SeparatorTransformer(val resources: Resources): ItemTransformer {

    override fun transformToViewModels(
        conversationItem: ConversationItem
    ): List<InlineViewModel> {
        val separatorViewModels = mutableListOf<InlineViewModel>()

        val separatorViewModel = SeparatorViewModel(messageId = conversationItem.messageId, "separator_other_id")


        separatorViewModels.add(separatorViewModel)
        return separatorViewModels
    }
}
