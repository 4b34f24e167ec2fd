package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * Turns one conversation item into the view models that show it.
 */
interface ItemTransformer {
    fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel>
}
