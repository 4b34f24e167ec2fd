package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import logging.Logger2;

/**
 * Wraps one TaskStackBuilder and one Builder. Each call adds to them, so they build up state from
 * earlier calls.
 */
public class NotificationHelper {

  private final TaskStackBuilder stackBuilder;
  private final NotificationCompat.Builder notificationBuilder;

  NotificationHelper(TaskStackBuilder stackBuilder,
                     NotificationCompat.Builder notificationBuilder) {

    this.stackBuilder = stackBuilder;
    this.notificationBuilder = notificationBuilder;
  }

  /**
   * Builds a notification that opens the given activity.
   *
   * @param context    for managing system resources
   * @param clazz      for resolving the parent stack
   * @param title      for indicating the notification title
   * @param smallIcon  icon resource for the notification
   * @return Notification
   */
  public Notification buildNotification(Context context, Class<? extends Activity> clazz, String title, int smallIcon) {
    Logger2.info("Creating notification for %s", clazz);

    // Add task stack and pending intent to resume the activity.
    stackBuilder.addParentStack(clazz);
    stackBuilder.addNextIntent(new Intent(context, clazz));
    // The request code is the same on every call, so with FLAG_UPDATE_CURRENT each notification
    // replaces the extras of the previous PendingIntent. FLAG_IMMUTABLE is required from Android
    // 12.
    final int NOTIFICATION_REQUEST_CODE = 200;
    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_REQUEST_CODE,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

    return notificationBuilder
        .setContentTitle(title)
        .setSmallIcon(smallIcon)
        .setContentIntent(resultPendingIntent)
        .build();
  }
}
