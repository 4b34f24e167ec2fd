/*
 * Dagger factory for PushNotificationManager that resolves all six dependencies from their
 * providers on each get and passes them to the constructor, so each call yields a new manager;
 * newInstance does the same from values already at hand.
 */
package app.notifications2;

import android.app.NotificationManager;

import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.PushNotificationsRepository;
import app.res.OfflineModeManager;

import environment.InstanceSwitchManager;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PushNotificationManager_Factory implements Factory<PushNotificationManager> {
  /**
   * Field names differ from what they supply: sessionProvider gives the
   * PushNotificationsRepository, tokenProvider the token Single, tagProvider the
   * EnvironmentRepository and environmentProvider the InstanceSwitchManager.
   */
  private final Provider<PushNotificationsRepository> sessionProvider;

  /**
   * The Single itself is provided, not a token, so the manager can subscribe to it each time it
   * registers or deregisters.
   */
  private final Provider<Single<String>> tokenProvider;

  private final Provider<OfflineModeManager> settingsProvider;

  private final Provider<EnvironmentRepository> tagProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<InstanceSwitchManager> environmentProvider;

  public PushNotificationManager_Factory(
      Provider<PushNotificationsRepository> sessionProvider,
      Provider<Single<String>> tokenProvider,
      Provider<OfflineModeManager> settingsProvider,
      Provider<EnvironmentRepository> tagProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<InstanceSwitchManager> environmentProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.settingsProvider = settingsProvider;
    this.tagProvider = tagProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PushNotificationManager get() {
    return newInstance(
        sessionProvider.get(),
        tokenProvider.get(),
        settingsProvider.get(),
        tagProvider.get(),
        notificationManagerProvider.get(),
        environmentProvider.get());
  }

  public static PushNotificationManager_Factory create(
      Provider<PushNotificationsRepository> sessionProvider,
      Provider<Single<String>> tokenProvider,
      Provider<OfflineModeManager> settingsProvider,
      Provider<EnvironmentRepository> tagProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<InstanceSwitchManager> environmentProvider) {
    return new PushNotificationManager_Factory(sessionProvider, tokenProvider, settingsProvider, tagProvider, notificationManagerProvider, environmentProvider);
  }

  public static PushNotificationManager newInstance(
      PushNotificationsRepository sessionProvider, Single<String> tokenProvider,
      OfflineModeManager settings, EnvironmentRepository tagResolver,
      NotificationManager notificationManager, InstanceSwitchManager environment) {
    // Arguments must stay in the constructor's order: repository, token Single, offline settings,
    // environment repository, notification manager, instance switch manager.
    return new PushNotificationManager(sessionProvider, tokenProvider, settings, tagResolver, notificationManager, environment);
  }
}
