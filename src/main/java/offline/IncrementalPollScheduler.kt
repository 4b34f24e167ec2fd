/*
 * Polls for incremental offline payloads on the main thread while the app is in the foreground.
 * register attaches to the background timer observer. Foregrounding starts the loop and a
 * background timeout stops it. Each run fetches when sync is allowed and then reposts itself while
 * enabled.
 */
package offline

import android.os.Handler
import android.os.Looper
import background_timer.BackgroundTimerObserver
import background_timer.TimedBackgroundListener
import javax.inject.Provider
import logging.Logger2

class IncrementalPollScheduler(
    private val backgroundLifecycleObserver: BackgroundTimerObserver,
    val offlineRepositoryProvider: Provider<OfflineSyncManager>,
) : TimedBackgroundListener {
    /**
     * Uses the main looper, so polls run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * There is one shared instance, so removeCallbacks(pollTask) cancels every pending post of it.
     */
    private val pollTask = PollTask()
    fun register() {
        backgroundLifecycleObserver.addListener(this)
    }


    override fun onForeground() {
        Logger2.debug("onForegrounded")
        startPolling()
    }

    override fun onBackgroundTimeout() {
        Logger2.debug("onBackgrounded")
        stopPolling()
    }

    private inner class PollTask : Runnable {
        /**
         * Checked at the end of each run; false stops the task from rescheduling itself.
         */
        private var enabled = true

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        override fun run() {
            val offlineRepository = offlineRepositoryProvider.get()
            Logger2.debug("running offline payload fetch poll task")
            if (offlineRepository.canSync()) {
                Logger2.debug("incremental cache fetch task")
                offlineRepository.fetchIncrementalPayload()
            }
            if (enabled) {
                // The delay is getReminderMinutes() × 1000 ms, so a value of 5 gives 5000 ms.
                handler.postDelayed(pollTask, offlineRepository.getReminderMinutes() * 1000L)
            } else {
                Logger2.debug("not posting incremental poll task again")
            }
        }
    }

    fun startPolling() {
        // Removing pending posts first keeps a single loop even if onForeground fires twice.
        handler.removeCallbacks(pollTask)
        pollTask.setEnabled(true)
        handler.post(pollTask)
    }

    fun stopPolling() {
        // Disabling first means a run that is already in progress will not post itself again.
        pollTask.setEnabled(false)
        handler.removeCallbacks(pollTask)
    }

    fun unregister() {
        stopPolling()
        handler.removeCallbacks(pollTask)
        backgroundLifecycleObserver.removeListener(this)
    }
}
