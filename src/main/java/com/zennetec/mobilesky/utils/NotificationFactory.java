/*
 * Dagger factory that builds NotificationHelper from a TaskStackBuilder and a
 * NotificationCompat.Builder. get() fetches both from their providers on each call, so whether
 * helpers share a builder depends on how those providers are bound. create only wraps the
 * providers, and newInstance constructs the helper directly from ready objects.
 */
package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory<NotificationHelper> {
  private final Provider<TaskStackBuilder> taskStackBuilderProvider;
  private final Provider<NotificationCompat.Builder> notificationBuilderProvider;

  public NotificationFactory(Provider<TaskStackBuilder> taskStackBuilderProvider,
      Provider<NotificationCompat.Builder> notificationBuilderProvider) {
    this.taskStackBuilderProvider = taskStackBuilderProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public NotificationHelper get() {
    // Each call asks both providers again instead of caching the first helper.
    return newInstance(taskStackBuilderProvider.get(), notificationBuilderProvider.get());
  }

  public static NotificationFactory create(Provider<TaskStackBuilder> taskStackBuilderProvider,
      Provider<NotificationCompat.Builder> notificationBuilderProvider) {
    return new NotificationFactory(taskStackBuilderProvider, notificationBuilderProvider);
  }

  public static NotificationHelper newInstance(TaskStackBuilder taskStackBuilder,
      NotificationCompat.Builder notificationBuilder) {
    return new NotificationHelper(taskStackBuilder, notificationBuilder);
  }
}
