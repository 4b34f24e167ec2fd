/*
 * Dagger factory for ActiveNotificationCanceller, taking its notification manager, Hashes and
 * EventTrigger from providers on each get.
 */
package app.notifications2;

import android.app.NotificationManager;

import app.core2.EventTrigger;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.upload2.Hashes;

public final class NotificationHelper_Factory implements Factory<ActiveNotificationCanceller> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Hashes> contextProvider;

  /**
   * Kept as a provider and handed on as one, so the canceller can fetch the name string whenever
   * it needs it rather than once here.
   */
  private final Provider<String> nameProvider;

  private final Provider<EventTrigger> handlerProvider;

  public NotificationHelper_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<Hashes> contextProvider, Provider<String> nameProvider,
      Provider<EventTrigger> handlerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ActiveNotificationCanceller get() {
    // Argument order follows the canceller's constructor: notification manager, Hashes, name
    // provider, event trigger. The field named contextProvider is the one that supplies the Hashes
    // value.
    return newInstance(notificationManagerProvider.get(), contextProvider.get(), nameProvider, handlerProvider.get());
  }

  public static NotificationHelper_Factory create(
      Provider<NotificationManager> notificationManagerProvider, Provider<Hashes> contextProvider,
      Provider<String> nameProvider, Provider<EventTrigger> handlerProvider) {
    return new NotificationHelper_Factory(notificationManagerProvider, contextProvider, nameProvider, handlerProvider);
  }

  public static ActiveNotificationCanceller newInstance(NotificationManager notificationManager,
      Hashes hashes, Provider<String> nameProvider, EventTrigger handler) {
    return new ActiveNotificationCanceller(notificationManager, hashes, nameProvider, handler);
  }
}
