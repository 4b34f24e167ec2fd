package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationState

private object LastConversationItemMapper : (ConversationState) -> ConversationItem? {
    /**
     * lastOrNull() returns null when the list is empty.
     */
    override fun invoke(it: ConversationState) : ConversationItem? = it.allConversationItems.lastOrNull()
}
