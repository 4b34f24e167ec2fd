/*
 * Session update that sets the current conversation ID to the one given at construction.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.SessionContext

private class SelectConversationUpdate(val conversationId: String) : (SessionContext) -> Unit {
    override fun invoke(it: SessionContext) {
        it.currentConversationId = conversationId
    }

}
