/*
 * Shows badge counts for a set of ids, creating one puller from the provider per added id. It
 * listens to the background timer, so every active pull stops on background timeout and resumes on
 * foreground. Each count is passed to the caller's callback, and then a Unit signal is posted to
 * badgeCounts observers.
 */
package app.badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import background_timer.BackgroundTimerObserver
import background_timer.TimedBackgroundListener

class BadgeCountManager(
    private val pullerProvider: javax.inject.Provider<BadgeCountPuller>,
    private val backgroundObserver: BackgroundTimerObserver,
) : TimedBackgroundListener {
    /**
     * Holds only pullers whose startPull returned true, so stop and resume act only on accepted
     * pulls; release empties it.
     */
    private val pullers: MutableList<BadgeCountPuller> = mutableListOf()
    private val mutableBadgeCounts: MutableLiveData<Unit> = MutableLiveData()
    val badgeCounts: LiveData<Unit> = mutableBadgeCounts

    private fun resumeAll() {
        pullers.forEach {
            it.resume()
        }
    }

    private fun stopAll() {
        pullers.forEach {
            it.stopPull()
        }
    }

    fun release() {
        pullers.forEach {
            it.stopPull()
        }
        pullers.clear()
        backgroundObserver.removeListener(this)
    }

    /**
     * The manager registers itself with the observer on every call, before the puller is checked.
     * The puller is kept only if startPull accepts it, so a blank id or a null callback leaves
     * nothing stored.
     */
    fun addBadgeCount(badgeCountId: String?, updateBadgeCountCallback: ((Int) -> Unit)?) {
        backgroundObserver.addListener(this)
        val puller = pullerProvider.get()
        if (puller.startPull(badgeCountId) { count ->
                updateBadgeCountCallback?.invoke(count)
                // postValue lets the callback run off the main thread; observers learn only that
                // some count changed, not which one.
                mutableBadgeCounts.postValue(Unit)
            }) {
            pullers.add(puller)
        }
    }

    override fun onBackgroundTimeout() {
        this.stopAll()
    }

    override fun onForeground() {
        this.resumeAll()
    }
}
