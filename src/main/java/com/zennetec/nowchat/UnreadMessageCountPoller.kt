/*
 * startPolling posts pollRunnable to the main-thread handler at once. Each run fetches the count
 * and reposts itself 60 000 ms later, so fetches repeat once a minute until stopPolling removes
 * the pending run. isPolling stops a second start from posting a second chain.
 */
package com.zennetec.nowchat

import android.os.Handler
import com.zennetec.nowchat.repo.UnreadMessageCountRepo

/**
 * Polls the unread message count at a fixed interval while polling is on, and on demand.
 */
@NowChatScope
class UnreadMessageCountPoller(
    private val unreadMessageCountRepo: UnreadMessageCountRepo,
    private val mainThreadHandler: Handler,
) {
    var isPolling: Boolean = false
        private set

    private val pollRunnable = object : Runnable {
        override fun run() {
            unreadMessageCountRepo.fetchUnreadCount()
            mainThreadHandler.postDelayed(this, POLL_INTERVAL_MILLISECONDS)
        }
    }

    fun startPolling() {
        if (isPolling) return
        isPolling = true
        mainThreadHandler.post(pollRunnable)
    }

    fun stopPolling() {
        isPolling = false
        mainThreadHandler.removeCallbacks(pollRunnable)
    }

    fun pollImmediate() {
        // Fetches once without touching the schedule.
        unreadMessageCountRepo.fetchUnreadCount()
    }

    companion object {
        const val POLL_INTERVAL_MILLISECONDS = 60_000L
    }
}
