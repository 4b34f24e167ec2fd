/*
 * Schedules one wake-up broadcast to the cache-expiry receiver ahead of an agent schedule's start.
 * The time is the start minus the offline reminder offset, then 15 minutes earlier still. The
 * providers are resolved on each calculation, so the latest schedule and offset are used.
 * scheduleAlarm targets the current-or-next schedule and falls back to the next one;
 * scheduleNextAlarm targets the next one directly. Both use the same request code and receiver, so
 * a new alarm replaces the previous one and cancelAlarm reaches it.
 */
package offline2

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import app.network.AgentScheduleManager
import app.upload2.Clock
import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver
import javax.inject.Provider
import offline.OfflineSyncManager
import timber.log.Timber
import kotlin.time.Duration.Companion.minutes

internal class AlarmScheduler(
    private val context: Application,
    private val alarmManager: AlarmManager,
    private val agentScheduleRepositoryProvider: Provider<AgentScheduleManager>,
    private val offlineRepositoryProvider: Provider<OfflineSyncManager>,
    private val currentTimeMillisProvider: Clock
) {
    /**
     * Clamped to 0 when the result is not positive. For example, a start of 10_000_000 with an
     * offset of 600_000 gives 9_400_000. With no schedule, 0 minus the offset is negative and
     * becomes 0.
     */
    private fun getNextScheduleTimeMillis() =
        (agentScheduleRepositoryProvider.get()?.getNextSchedule()?.start ?: 0L)
            .minus(offlineRepositoryProvider.get()?.getReminderOffsetMillis() ?: 0L)
            .let {
                Timber.d("agentNextScheduleWithOffsetTS calc: %s", it)
                if (it > 0L) it else 0L
            }

    // Falls back to the next schedule when the current schedule's alarm time has already passed.
    private fun getAlarmTimeMillis(): Long {
        val offlineRepository = offlineRepositoryProvider.get()
        val scheduleStartMillis =
            agentScheduleRepositoryProvider.get()?.getCurrentOrNextSchedule()?.start ?: 0L
        return (scheduleStartMillis - (offlineRepository?.getReminderOffsetMillis() ?: 0L))
            .apply {
                Timber.d("getTimestampForAlarm calc: %s", this)
            }
            .let {
                // A start of 0 means there is no schedule; the 0 result is later skipped by
                // scheduleAlarmAt.
                if (scheduleStartMillis == 0L) {
                    0L
                } else if (it > currentTimeMillisProvider.currentTimeMillis()) {
                    it
                } else {
                    getNextScheduleTimeMillis()
                }
            }
    }

    fun cancelAlarm() {
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(context, DownloadCacheExpiryCheckAlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    private fun logSkippedAlarm(timeToScheduleAlarmInMillis: Long) {
        Timber.d(
            "not scheduling expiry alarm for passed time: %s currentTime: %s",
            timeToScheduleAlarmInMillis,
            currentTimeMillisProvider.currentTimeMillis()
        )
    }

    private fun scheduleAlarmAt(timeToScheduleAlarmInMillis: Long) {
        // 0 is the "nothing to schedule" value that both time calculations return.
        if (timeToScheduleAlarmInMillis <= 0L) {
            logSkippedAlarm(timeToScheduleAlarmInMillis)
            return
        }

        // The alarm fires 15 minutes before the given time.
        val alarmTriggerInMillis = timeToScheduleAlarmInMillis - 15.minutes.inWholeMilliseconds
        // For example, a time of 1_000_000_000 gives a trigger of 999_100_000. If the clock is
        // already at or past that, the alarm is skipped rather than fired late.
        val isAlarmTimeValid = alarmTriggerInMillis > currentTimeMillisProvider.currentTimeMillis()
        if (!isAlarmTimeValid) {
            logSkippedAlarm(alarmTriggerInMillis)
            return
        }

        Timber.d("scheduling alarm for timestamp: %s", alarmTriggerInMillis)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(
                context,
                DownloadCacheExpiryCheckAlarmReceiver::class.java
            ).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES),
            PendingIntent.FLAG_IMMUTABLE
        )

        // RTC_WAKEUP uses wall-clock time and wakes the device. This call may fire even in Doze,
        // though not at an exact moment.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmTriggerInMillis,
            pendingIntent
        )
    }

    fun scheduleNextAlarm() {
        val alarmTimeInMillis = getNextScheduleTimeMillis()
        scheduleAlarmAt(alarmTimeInMillis)
    }

    fun scheduleAlarm() {
        val alarmTimeInMillis = getAlarmTimeMillis()
        scheduleAlarmAt(alarmTimeInMillis)
    }

    companion object {
        /**
         * This must match between scheduling and cancelling, so that both address the same
         * PendingIntent.
         */
        private const val REQUEST_CODE = 2277
    }
}
