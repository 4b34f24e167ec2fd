/*
 * Broadcasts scroll-to-bottom requests as Unit events on a shared flow that collectors subscribe
 * to.
 */
package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@NowChatScope
class ScrollToBottomBroadcaster(private val dispatcher: CoroutineDispatcher) {

    private val scope = CoroutineScope(dispatcher)
    /**
     * With no replay or buffer, only current collectors get an event, and emit suspends until they
     * take it.
     */
    private val _scrollToBottomFlow: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>(0)
    val scrollToBottomFlow: SharedFlow<Unit> = _scrollToBottomFlow

    fun scrollToBottom() {
        // Returns at once because the emit runs on dispatcher, so callers need not be in a
        // coroutine.
        scope.launch { _scrollToBottomFlow.emit(Unit) }
    }

}
