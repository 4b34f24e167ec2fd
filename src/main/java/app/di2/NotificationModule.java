/*
 * Static helpers that build notification objects from a Context: a manager, a builder on the
 * default channel, and a TaskStackBuilder.
 */
package app.di2;

import android.app.TaskStackBuilder;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.res.ResourceIds3;
import androidx.core.app.NotificationManagerCompat;

abstract class NotificationModule {
    static NotificationManagerCompat provideNotificationManagerHelper(Context context) {
        // Uses the application context so the manager holds no reference to a shorter-lived
        // Context such as an Activity.
        return NotificationManagerCompat.from(context.getApplicationContext());
    }

    static NotificationCompat.Builder provideNotificationBuilder(Context context) {
        // The channel id is read from a string resource. On Android 8.0 and later, a notification
        // posted to a channel that does not exist is not shown.
        return new NotificationCompat.Builder(context, context.getString(ResourceIds3.default_notification_channel_id));
    }

    static TaskStackBuilder provideTaskStackBuilder(Context context) {
        return TaskStackBuilder.create(context);
    }
}
