/*
 * Polls chatService.syncMessages on a background timer while monitoring is on. Each sync runs as a
 * one-shot timer task, and when its stream ends, doFinally schedules the next task only if
 * isRunning is still set. The wait is therefore measured from the end of one sync to the start of
 * the next, and syncs never overlap. isRunning and syncTimer are guarded by this instance's lock.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.into
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Timer
import java.util.TimerTask

class MessageSyncMonitor(private val chatService: ChatService) {

    private var syncTimer: Timer? = null
    private var compositeDisposable = CompositeDisposable()
    private var isRunning = false

    private fun startTimer() {
        // Timer(true) runs on a daemon thread. stopMonitoring nulls syncTimer because a cancelled
        // Timer throws on schedule, and clearing it makes the next start create a fresh one.
        val timer = syncTimer ?: Timer(true)
        // Delay is in milliseconds: the session's frequency when known, otherwise 30000, which is
        // 30 seconds.
        val delay = chatService.startSessionInformation?.syncReadStatusFrequency ?: 30000L
        timer.schedule(syncTimerTask(), delay)
        syncTimer = timer
    }

    private fun syncTimerTask() = object : TimerTask() {
        override fun run() {
            // Syncs never overlap, so the previous subscription has finished and can be dropped.
            compositeDisposable.clear()
            chatService.syncMessages()
                    .doFinally {
                        // Uses the same lock as startMonitoring and stopMonitoring, so a
                        // reschedule cannot interleave with a stop that is clearing isRunning.
                        synchronized(this@MessageSyncMonitor) {
                            if (isRunning) {
                                startTimer()
                            }
                        }
                    }.subscribeBy(
                { NowChatLog.e("Failed to sync messages: $it") },
                { NowChatLog.d("Successfully synced messages") }
            ).into(compositeDisposable)
        }
    }

    @Synchronized
    fun startMonitoring() {
        // A non-null timer means monitoring has already started, so a repeat call does not start a
        // second sync chain.
        if (syncTimer != null) {
            return
        }
        NowChatLog.d("Timer started")
        isRunning = true
        startTimer()
    }

    @Synchronized
    fun stopMonitoring() {
        NowChatLog.d("Stopping sync monitoring")
        // Set false before the clear below, so when disposing an in-flight sync fires its
        // doFinally, that doFinally sees false and does not reschedule.
        isRunning = false
        syncTimer?.cancel()
        syncTimer?.purge()
        syncTimer = null
        compositeDisposable.clear()
    }
}
