package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationState

private object LastConversationItemMapper : (ConversationState) -> ConversationItem? {
    /**
     * last() throws NoSuchElementException when the list is empty instead of returning null.
     */
    override fun invoke(it: ConversationState) : ConversationItem? = it.allConversationItems.last()
}
