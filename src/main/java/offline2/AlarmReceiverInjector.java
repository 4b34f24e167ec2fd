/*
 * Sets three fields of DownloadCacheExpiryCheckAlarmReceiver, one per static method: the
 * AlarmScheduler goes into alarmManager, the OfflineSyncManager into offlineState and the server
 * properties into downloadSettings. Each call writes only its own field, so the calls can run in
 * any order.
 */
package offline2;

import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.config.FieldInjector;

import offline.OfflineSyncManager;

public final class AlarmReceiverInjector implements FieldInjector<DownloadCacheExpiryCheckAlarmReceiver> {
    public static void injectScheduler(DownloadCacheExpiryCheckAlarmReceiver instance,
            AlarmScheduler scheduler) {
        instance.alarmManager = scheduler;
    }

    public static void injectStorage(DownloadCacheExpiryCheckAlarmReceiver instance,
            OfflineSyncManager storage) {
        instance.offlineState = storage;
    }

    public static void injectSettings(DownloadCacheExpiryCheckAlarmReceiver instance,
            ServerPropertiesPreferences settings) {
        instance.downloadSettings = settings;
    }
}
