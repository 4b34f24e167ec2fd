/*
 * Schedules a one-shot exact wall-clock alarm that refreshes the impersonation session through the
 * repository when it fires. scheduleInactivityAlarm cancels any earlier alarm before setting a new
 * one. Cancelling works because the same listener instance is used both to set and to cancel the
 * alarm.
 */
package app.impersonation3

import android.app.AlarmManager
import app.upload2.Clock
import javax.inject.Provider
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger2
import app.impersonation2.ImpersonationManager as ImpersonationRepository
import java.text.DateFormat

class ImpersonationTimeoutAlarm(
    private val alarmManager: AlarmManager,
    private val impersonationRepository: Provider<ImpersonationRepository>,
    private val timeProvider: Clock
) {
    private val timeoutListener: AlarmManager.OnAlarmListener = AlarmManager.OnAlarmListener {
        Logger2.AppLogger.debug("Impersonation inactivity alarm triggered. Attempting to refresh impersonation")
        impersonationRepository.get().refreshOnStart().subscribeBy(
            onError = ImpersonationTimeoutErrorHandler,
            onComplete = ImpersonationRefreshedLogger
        )
    }

    fun scheduleInactivityAlarm(inactivityTimeoutMinutes: Int?) {
        cancelInactivityAlarm()
        // A null timeout means 30 minutes, and 15 gives now + 900000 ms. The multiplication uses
        // Int, so it stays exact only up to 35791 minutes.
        val timeoutTime = timeProvider.currentTimeMillis() +
                (inactivityTimeoutMinutes ?: 30) * 60000
        Logger2.AppLogger.debug(
            "Setting impersonation inactivity alarm for %s",
            DateFormat.getDateTimeInstance().format(timeoutTime)
        )
        // RTC counts wall-clock time and does not wake a sleeping device; with a null handler, the
        // listener runs on the main looper.
        alarmManager.setExact(AlarmManager.RTC, timeoutTime, "tag", timeoutListener, null)
    }

    fun cancelInactivityAlarm() {
        Logger2.AppLogger.debug(("Cancelling impersonation inactivity alarm"))
        alarmManager.cancel(timeoutListener)
    }
}
