package com.zennetec.mobilesky.ui.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import dagger.android.AndroidInjection
import offline.OfflineSyncManager
import offline2.AlarmScheduler

/**
 * Fires ahead of the agent's next schedule (AlarmScheduler): with scheduled download on, the
 * offline cache refresh is scheduled so the cache is fresh when the schedule starts; the alarm for
 * the following schedule is set either way.
 */
internal class DownloadCacheExpiryCheckAlarmReceiver : BroadcastReceiver() {
    @JvmField
    var alarmManager: AlarmScheduler? = null

    @JvmField
    var offlineState: OfflineSyncManager? = null

    @JvmField
    var downloadSettings: ServerPropertiesPreferences? = null

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        if (downloadSettings?.isScheduledDownloadEnabled == true) {
            offlineState?.scheduleReminder(true)
        }
        alarmManager?.scheduleNextAlarm()
    }
}
