/*
 * Scrolls the chat to the bottom whenever the keyboard is shown or hidden, but only while the
 * scroll helper is locked to the bottom.
 */
package com.zennetec.nowchat.ui

import android.app.Activity
import com.zennetec.nowchat.NowChatLog

class KeyboardShownScrollToBottomHelper(private val keyboardShownHelper: KeyboardShownHelper) {
    fun bind(activity: Activity?, chatScrollHelper: ChatScrollHelper) {
        keyboardShownHelper.bind(activity) { shown ->
            if (chatScrollHelper.lockedToBottom) {
                NowChatLog.d("Keyboard hopefully shown - run scroll to bottom behavior")
                chatScrollHelper.scrollToBottom(true, true)
            }
        }
    }
}
