/*
 * RxJava function that writes the given chat state into a SessionContextDao by applying a
 * SetChatStateUpdate.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.functions.Function

private class ApplyChatStateUpdate(val state: ChatState) : Function<SessionContextDao, Unit> {
    override fun apply(it: SessionContextDao) {
        it.applyUpdate(SetChatStateUpdate(state))
    }

}
