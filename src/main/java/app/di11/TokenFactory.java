package app.di11;

import app.core2.InstanceManager;
import servicenow.bridge.ServerPaginationSettingsProvider;

/**
 * Builds the ServerPaginationSettingsProvider from an InstanceManager.
 */
public final class TokenFactory implements dagger.internal.Factory<ServerPaginationSettingsProvider> {
  private final javax.inject.Provider<InstanceManager> provider;

  public TokenFactory(javax.inject.Provider<InstanceManager> provider) {
    this.provider = provider;
  }

  @Override public ServerPaginationSettingsProvider get() {
    // The InstanceManager is fetched from its provider on each get.
    return provideToken(provider.get());
  }

  public static TokenFactory create(javax.inject.Provider<InstanceManager> provider) {
    return new TokenFactory(provider);
  }

  public static ServerPaginationSettingsProvider provideToken(InstanceManager instanceManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.instance.provideServerPaginationSettingsProvider(instanceManager));
  }
}
