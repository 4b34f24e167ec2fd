/*
 * Pauses and resumes chat connectivity as the host app stops and starts. A stop unregisters
 * network listeners, stops sync monitoring, syncs messages once and schedules a timer. If the app
 * stays stopped for 30 seconds, that timer disconnects from AMB and sets hostBackgrounded. A start
 * cancels the timer and, only when the flag is set, re-establishes the session and syncs again.
 */
package com.zennetec.nowchat

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.defaultSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

class NowChatLifecycleObserver : LifecycleObserver {
    companion object {
        /**
         * Turned into 30000 ms by the schedule call.
         */
        private const val SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED = 30L
    }

    /**
     * Compared by identity inside the task, so a timer that was cancelled or replaced before
     * firing has no effect.
     */
    private var backgroundTimer: Timer? = null

    @Volatile
    var hostBackgrounded: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("App Lifecycle Starting")
        nowChat.networkChangeHandler?.get()?.registerForNetworkChangeEvents()
        nowChat.messageSyncMonitor?.startMonitoring()
        // Clearing the field under the lock lets a task that is already running see the mismatch
        // and skip the disconnect.
        synchronized(this) {
            backgroundTimer?.cancel()
            backgroundTimer = null
            // A stop shorter than 30 seconds never sets the flag, so the existing connection is
            // kept.
            if (hostBackgrounded) {
                refreshChat()
                hostBackgrounded = false
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("App Lifecycle Stopping")
        nowChat.networkChangeHandler?.get()?.unregisterFromNetworkChangeEvents()
        nowChat.messageSyncMonitor?.stopMonitoring()
        nowChat.chatService?.get()?.syncMessages()?.defaultSchedulers()?.subscribe(
            { NowChatLog.d("Synced messages while backgrounding") },
            { NowChatLog.e("Error syncing messages while backgrounding") }
        )
        // Passing true makes the timer's thread a daemon, so it does not keep the process alive.
        backgroundTimer = Timer(
            true
        )
        val timer = backgroundTimer
        backgroundTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Set on the timer thread and read in onStart, both under the observer's lock.
                synchronized(this@NowChatLifecycleObserver) {
                    if (backgroundTimer === timer) {
                        disconnectFromAMB()
                        hostBackgrounded = true
                    }
                }
            }
        }, 1000 * SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED)
    }

    @SuppressLint("CheckResult")
    private fun disconnectFromAMB() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("SnowChat AMB: Disconnecting from amb due to app backgrounding")
        nowChat.chatService?.get()?.disconnectFromAMB()?.subscribeOn(Schedulers.io())?.subscribe(
            { NowChatLog.d("AMB disconnected due to backgrounding") },
            { throwable -> RxUtils.handleError(throwable) }
        )
    }

    @SuppressLint("CheckResult")
    private fun refreshChat() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("SnowChat AMB: Reconnecting to amb and updating conversation due to app foregrounding")
        // andThen starts the message sync only after the session step completes; an error in
        // either step reaches the error callback.
        nowChat.establishUserSession(false, true)
         .andThen(nowChat.chatService.get().syncMessages())
             .subscribeOn(Schedulers.io())
             .subscribe(
            { NowChatLog.d("NowChat: Successfully refreshed session") },
            { NowChatLog.e("NowChat: Failed to refreshSession session : " + it.message) })
    }
}
