/*
 * Session update that sets the session's current chat state to the state given at construction.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SessionContext

internal class SetChatStateUpdate(val state: ChatState) : (SessionContext) -> Unit {
    override fun invoke(it: SessionContext) {
        it.currentChatState = state
    }
}
