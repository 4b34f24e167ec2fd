package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatLog

/**
 * The shared error handler of the chat's Rx subscriptions: errors are logged.
 */
class RxUtils {
    companion object {
        @JvmStatic
        fun handleError(throwable: Throwable) {
            NowChatLog.e("NowChat: unhandled Rx error: ${throwable.message}", throwable)
        }
    }
}
