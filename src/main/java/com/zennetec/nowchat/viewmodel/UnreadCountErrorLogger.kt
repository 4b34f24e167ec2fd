/*
 * Logs a failure to get the unread message count, with its throwable.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog

private object UnreadCountErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NowChatLog.e("Error getting unread message", it)
    }
}
