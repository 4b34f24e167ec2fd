package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

/**
 * Builds NotificationHelper instances from a task stack builder and a notification builder.
 */
public final class NotificationFactory implements Factory<NotificationHelper> {
  public static NotificationHelper newInstance(TaskStackBuilder taskStackBuilder,
      NotificationCompat.Builder notificationBuilder) {
    return new NotificationHelper(taskStackBuilder, notificationBuilder);
  }
}
