/*
 * Logs an error raised while selecting a conversation, together with its throwable.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog

private object SelectConversationErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NowChatLog.e("Error selecting conversation", it)
    }
}
