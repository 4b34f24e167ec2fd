/*
 * Builds NotificationCategoriesViewModel instances for injection. get() resolves the settings
 * repository and the analytics from their providers on every call and passes them to newInstance,
 * so each call gives a new view model.
 */
package app.injection.services;

import dagger.internal.Factory;
import app.favorites.NotificationSettingsRepository;
import javax.inject.Provider;
import app.notifications2.NotificationAnalytics;

public final class SyncServiceFactory implements Factory<NotificationCategoriesViewModel> {
  private final Provider<NotificationSettingsRepository> sessionProvider;

  private final Provider<NotificationAnalytics> clientProvider;

  public SyncServiceFactory(Provider<NotificationSettingsRepository> sessionProvider,
      Provider<NotificationAnalytics> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationCategoriesViewModel get() {
    return newInstance(sessionProvider.get(), clientProvider.get());
  }

  public static SyncServiceFactory create(
      Provider<NotificationSettingsRepository> sessionProvider,
      Provider<NotificationAnalytics> clientProvider) {
    return new SyncServiceFactory(sessionProvider, clientProvider);
  }

  public static NotificationCategoriesViewModel newInstance(NotificationSettingsRepository session,
      NotificationAnalytics client) {
    return new NotificationCategoriesViewModel(session, client);
  }
}
