/*
 * Dagger Factory that resolves its manager dependency only inside get() and hands it to
 * RefreshModule.provideServerPaginationSettingsProvider. Its product type is one of the three
 * inputs DocumentServiceFactory needs for the DocumentPaginator. DeviceStoreFactory takes the same
 * manager type, so both build separate services from it.
 */
package app.di11;

import app.core2.ServiceNowManager;
import servicenow.bridge.ServerPaginationSettingsProvider;

/**
 * Builds the ServerPaginationSettingsProvider from an ServiceNowManager.
 */
public final class TokenFactory implements dagger.internal.Factory<ServerPaginationSettingsProvider> {
  private final javax.inject.Provider<ServiceNowManager> provider;

  public TokenFactory(javax.inject.Provider<ServiceNowManager> provider) {
    this.provider = provider;
  }

  @Override public ServerPaginationSettingsProvider get() {
    // The ServiceNowManager is fetched from its provider on each get.
    return provideToken(provider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static TokenFactory create(javax.inject.Provider<ServiceNowManager> provider) {
    return new TokenFactory(provider);
  }

  public static ServerPaginationSettingsProvider provideToken(ServiceNowManager instanceManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideServerPaginationSettingsProvider(instanceManager));
  }
}
