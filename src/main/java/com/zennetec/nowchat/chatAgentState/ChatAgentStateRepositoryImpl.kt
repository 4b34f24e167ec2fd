/*
 * Holds chat agent state in an RxJava BehaviorSubject. emit pushes a state, the observable hands
 * out the current subject, and a reset starts a new one. A new subscriber therefore receives the
 * latest state emitted since the last reset, or nothing if none was emitted.
 */
package com.zennetec.nowchat.chatAgentState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ChatAgentStateRepositoryImpl : ChatAgentStateRepository {

    private var _chatAgentStateSubject: BehaviorSubject<ChatAgentState> = BehaviorSubject.create()

    override fun emit(state: ChatAgentState) {
        _chatAgentStateSubject.onNext(state)
    }

    /**
     * The getter is read on every access. A caller that keeps an Observable it got before a reset
     * stays on the old subject, receives its completion, and then sees no later states.
     */
    override val chatAgentStateObservable: Observable<ChatAgentState>
        get() = _chatAgentStateSubject

    // Completes the current subject and replaces it with a fresh one.
    override fun resetStateSubject() {
        // Completing first ends every existing subscription, so no subscriber is left waiting on a
        // subject that will never emit again.
        _chatAgentStateSubject.onComplete()
        _chatAgentStateSubject = BehaviorSubject.create()
    }
}
