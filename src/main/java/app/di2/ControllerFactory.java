/*
 * Resolves OfflineScriptService through AppModule.provideOfflineScriptService, using the session
 * manager from its provider. get() opens the provider each time, so the service returned is
 * whatever the manager holds at that moment. No non-null check runs here, so a null from the
 * manager passes straight through to the consumer.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.documents.OfflineScriptService;

public final class ControllerFactory implements dagger.internal.Factory<OfflineScriptService> {
  private final AppModule module;

  private final javax.inject.Provider<ServiceNowManager> gSessionProvider;

  public ControllerFactory(
      AppModule module,
      javax.inject.Provider<ServiceNowManager> gSessionProvider
  ) {
    this.module = module;
    this.gSessionProvider = gSessionProvider;
  }

  @Override
  public OfflineScriptService get() {
    return provideInstance(module, gSessionProvider.get());
  }

  public static ControllerFactory create(
      AppModule module,
      javax.inject.Provider<ServiceNowManager> gSessionProvider
  ) {
    return new ControllerFactory(module, gSessionProvider);
  }

  public static OfflineScriptService provideInstance(
      AppModule module,
      ServiceNowManager gSessionProvider
  ) {
    return module.provideOfflineScriptService(gSessionProvider);
  }
}
