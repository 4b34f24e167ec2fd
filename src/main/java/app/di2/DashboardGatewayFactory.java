/*
 * Resolves OfflineDocumentRepository through AppModule.provideSettingsRepo, which returns the
 * session manager's offline document repository. get() fetches the manager from its provider on
 * each call and passes it to the static provideInstance. Code that already holds a manager can
 * call provideInstance directly. A null repository is passed on without being rejected.
 */
package app.di2;

import app.core2.ServiceNowManager;
import offline.OfflineDocumentRepository;

public final class DashboardGatewayFactory implements dagger.internal.Factory<OfflineDocumentRepository> {
  private final AppModule module;

  private final javax.inject.Provider<ServiceNowManager> gSessionProvider;

  public DashboardGatewayFactory(
      AppModule module,
      javax.inject.Provider<ServiceNowManager> gSessionProvider
  ) {
    this.module = module;
    this.gSessionProvider = gSessionProvider;
  }

  @Override
  public OfflineDocumentRepository get() {
    return provideInstance(module, gSessionProvider.get());
  }

  public static DashboardGatewayFactory create(
      AppModule module,
      javax.inject.Provider<ServiceNowManager> gSessionProvider
  ) {
    return new DashboardGatewayFactory(module, gSessionProvider);
  }

  public static OfflineDocumentRepository provideInstance(
      AppModule module,
      ServiceNowManager gSessionProvider
  ) {
    return module.provideSettingsRepo(gSessionProvider);
  }

}
