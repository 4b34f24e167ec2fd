/*
 * Dagger factory that pairs the held module with a session provider. Each get() resolves the
 * session and returns the OfflineSettingsRepository the module builds for it.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import offline.OfflineSettingsRepository;

/**
 * Supplies OfflineSettingsRepository through the module's provideOfflineSettingsRepository for the current
 * session.
 */
public final class LocationStoreFactory implements Factory<OfflineSettingsRepository> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public LocationStoreFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OfflineSettingsRepository get() {
    return provideLocationStore(component, sessionProvider.get());
  }

  public static LocationStoreFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new LocationStoreFactory(component, sessionProvider);
  }

  public static OfflineSettingsRepository provideLocationStore(AppModule component,
      ServiceNowManager session) {
    // The repository is returned without a null check, so a null from the module is passed through
    // to the caller.
    return component.provideOfflineSettingsRepository(session);
  }
}
