package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatScope
import r00.a
import r00.d
import kotlinx.coroutines.CoroutineDispatcher as e0_2
import kotlinx.coroutines.flow.MutableStateFlow as a0_2
import u00.b
import kotlinx.coroutines.flow.FlowCollector as v_2

@NowChatScope
class ScrollToBottomBroadcaster(private val dispatcher: e0_2) {

    private val scope = a(dispatcher)
    /**
     * Zero replay, so a subscriber only sees scroll requests made after it starts collecting.
     */
    private val _scrollToBottomFlow: v_2<Unit> = b<Unit>(0)
    val scrollToBottomFlow: a0_2<Unit> = _scrollToBottomFlow

    /**
     * Emits from the scope's coroutine rather than the caller's, so callers need not suspend.
     */
    fun scrollToBottom() {
        scope.d { _scrollToBottomFlow.emit(Unit) }
    }

}
