/*
 * Contract for publishing chat agent states as a stream whose history can be reset.
 */
package com.zennetec.nowchat.chatAgentState

import io.reactivex.rxjava3.core.Observable

interface ChatAgentStateRepository {
    val chatAgentStateObservable: Observable<ChatAgentState>
    fun emit(state: ChatAgentState)
    fun resetStateSubject()
}
