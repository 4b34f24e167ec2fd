package app.upload2;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * Schedules and cancels wall-clock repeating alarms on the system AlarmManager.
 */
public class AlarmScheduler {

    private final AlarmManager alarmManager;

    public AlarmScheduler(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    public void cancel(PendingIntent operation) {
        alarmManager.cancel(operation);
    }

    /**
     * The first run is at triggerAtMillis (System.currentTimeMillis() time), then every
     * intervalMillis; the device is woken for it.
     */
    public void scheduleRepeating(long triggerAtMillis, long intervalMillis, PendingIntent operation) {
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, operation);
    }
}
