package app.di2;

import app.core2.ServiceNowManager;
import offline.CacheManager;

/**
 * Calls the provider for the session manager again on every get, so the CacheManager comes from
 * the current session.
 */
public final class GatewayFactory implements sv.e_2<CacheManager> {
  private final AppModule module;

  private final jx.a_2<ServiceNowManager> gSessionProvider;

  public GatewayFactory(
      AppModule module,
      jx.a_2<ServiceNowManager> gSessionProvider
  ) {
    this.module = module;
    this.gSessionProvider = gSessionProvider;
  }

  @Override
  public CacheManager get() {
    return provideInstance(module, gSessionProvider.get());
  }

  public static GatewayFactory create(
      AppModule module,
      jx.a_2<ServiceNowManager> gSessionProvider
  ) {
    return new GatewayFactory(module, gSessionProvider);
  }

  public static CacheManager provideInstance(
      AppModule module,
      ServiceNowManager gSessionProvider
  ) {
    // No null check, so a null CacheManager passes straight through.
    return module.provideCacheManager(gSessionProvider);
  }
}
