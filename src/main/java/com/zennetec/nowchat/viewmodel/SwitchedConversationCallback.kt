/*
 * Runs after a conversation switch: logs the new conversation ID, then calls the view model's
 * getUnreadMessageCountToMac.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog

private class SwitchedConversationCallback(
    val conversationId: String,
    val viewModel: ChatAndroidViewModel
) : () -> Unit {
    override fun invoke() {
        NowChatLog.d("Conversation switched to $conversationId")
        viewModel.getUnreadMessageCountToMac()
    }
}
