package app.di.factories3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.Logger
import app.storage.SharedPreferencesProvider
import java.util.concurrent.TimeUnit

/**
 * State holds information on whether the debug drawer is shown and whether it is on;
 * showing the drawer is behind a tap-gate.
 */
class DebugDrawerState(
    preferenceProvider: SharedPreferencesProvider
) {
    // region TapCounter

    companion object

    /**
     * Counts taps; the count is reset when no further tap arrives within a second.
     */
    private object TapCounter {

        /**
         * Shared across all instances because the counter is an object, so taps from any drawer
         * state add to one count.
         */
        private var tapCount = 0
        private var resetSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

        private fun disposeResetSubscription() {
            resetSubscription?.dispose()
        }

        /**
         * Each tap cancels the pending reset and schedules a new one a second later, so only a
         * one-second pause clears the count.
         */
        fun incrementTapCount(): Int {
            tapCount++
            disposeResetSubscription()
            resetSubscription = io.reactivex.rxjava3.core.Observable.timer(1_000, TimeUnit.MILLISECONDS).subscribe(
                TapCounterResetConsumer,
                TapCounterErrorConsumer
            )
            return tapCount
        }

        fun resetTapCount() {
            tapCount = 0
        }

        private object TapCounterResetConsumer : io.reactivex.rxjava3.functions.Consumer<Long> {
            override fun accept(value: Long) {
                resetTapCount()
            }
        }

        private object TapCounterErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
            override fun accept(t: Throwable) {
                Logger.e(t)
            }
        }
    }

    /**
     * @return true if shown state is updated otherwise false.
     */
    fun toggleDrawerShown(): Boolean {
        // The fifth tap in a burst flips the shown state and restarts the count.
        with(TapCounter) {
            if (incrementTapCount() >= 5) {
                resetTapCount()
                // Hiding the drawer also switches it off, so it is never on while hidden.
                if (debugDrawerShown && debugDrawerOn) {
                    toggleDebugDrawerOn()
                }
                debugDrawerShown = !debugDrawerShown
                // The state is persisted before it is published so that observers and storage
                // agree.
                preferences.edit().putBoolean(debugDrawerShownKey, debugDrawerShown).apply()
                debugDrawerShownLiveData.postValue(debugDrawerShown)
                return true
            }
        }
        return false
    }

    //  region Debug Drawer Preferences and LiveData
    private val debugDrawerOnKey = "is_debug_drawer_on_key"
    private val debugDrawerShownKey = "is_debug_drawer_shown_on_key"
    private val preferences = preferenceProvider.getPreferences("debug_drawer_preferences")

    /**
     * Clears both stored flags and publishes false for each.
     */
    fun resetDebugDrawer() {
        preferences.edit().clear().apply()
        debugDrawerOn = false
        debugDrawerShown = false
        debugDrawerOnLiveData.postValue(debugDrawerOn)
        debugDrawerShownLiveData.postValue(debugDrawerShown)
    }

    // Retrieve the initial state from SharedPreferences or set a default value
    private var debugDrawerOn = preferences.getBoolean(debugDrawerOnKey, false)
    private var debugDrawerShown = preferences.getBoolean(debugDrawerShownKey, false)
    private val debugDrawerOnLiveData = MutableLiveData(debugDrawerOn)
    private val debugDrawerShownLiveData = MutableLiveData(debugDrawerShown)

    fun getDebugDrawerOnLiveData(): LiveData<Boolean> = debugDrawerOnLiveData
    fun getDebugDrawerShownLiveData(): LiveData<Boolean> = debugDrawerShownLiveData
    fun isDebugDrawerOn() = debugDrawerOn

    /**
     * Toggles the drawer on state and persists it.
     */
    fun toggleDebugDrawerOn() {
        debugDrawerOn = !debugDrawerOn
        preferences.edit().putBoolean(debugDrawerOnKey, debugDrawerOn).apply()
        debugDrawerOnLiveData.postValue(debugDrawerOn)
    }
}
