package app.di2;

import app.core2.ServiceNowManager;
import app.documents.OfflineScriptService;

/**
 * Provides OfflineScriptService from the session manager current at each get.
 */
public final class ControllerFactory implements sv.e_2<OfflineScriptService> {
  private final AppModule module;

  private final jx.a_2<ServiceNowManager> gSessionProvider;

  public ControllerFactory(
      AppModule module,
      jx.a_2<ServiceNowManager> gSessionProvider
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
      jx.a_2<ServiceNowManager> gSessionProvider
  ) {
    return new ControllerFactory(module, gSessionProvider);
  }

  public static OfflineScriptService provideInstance(
      AppModule module,
      ServiceNowManager gSessionProvider
  ) {
    // Nothing checks for null, so null is returned as-is.
    return module.provideOfflineScriptService(gSessionProvider);
  }
}
