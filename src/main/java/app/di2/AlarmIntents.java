/*
 * Builds the Intent for the location-post alarm receiver, and wraps an intent as a broadcast
 * PendingIntent.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;

public class AlarmIntents {
    static Intent createLocationAlarmIntent(Context context) {
        return new Intent(context, GeolocationUploadIntentService.LocationPostAlarmReceiver.class);
    }

    static PendingIntent createAlarmPendingIntent(Context context, Intent intent) {
        // Request code 1 is fixed and FLAG_UPDATE_CURRENT is set, so calls with a matching intent
        // reuse one PendingIntent and replace its extras. FLAG_IMMUTABLE stops the receiving side
        // from altering it.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
