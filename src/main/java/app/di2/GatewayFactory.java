/*
 * Resolves CacheManager by passing the session manager from its provider to
 * AppModule.provideCacheManager, which returns the manager's cache manager. Each get() reads the
 * provider again, so it follows whatever manager the graph currently supplies. A null result is
 * passed on without a check.
 */
package app.di2;

import app.core2.ServiceNowManager;
import offline.CacheManager;

public final class GatewayFactory implements dagger.internal.Factory<CacheManager> {
  private final AppModule module;

  private final javax.inject.Provider<ServiceNowManager> gSessionProvider;

  public GatewayFactory(
      AppModule module,
      javax.inject.Provider<ServiceNowManager> gSessionProvider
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
      javax.inject.Provider<ServiceNowManager> gSessionProvider
  ) {
    return new GatewayFactory(module, gSessionProvider);
  }

  public static CacheManager provideInstance(
      AppModule module,
      ServiceNowManager gSessionProvider
  ) {
    return module.provideCacheManager(gSessionProvider);
  }
}
