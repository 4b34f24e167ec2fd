package app.di11;

import app.core2.InstanceManager;
import servicenow.bridge.ServerPaginationSettingsProvider;

/**
 * Builds the ServerPaginationSettingsProvider from an InstanceManager.
 */
public final class TokenFactory implements sv.e_2<ServerPaginationSettingsProvider> {
  private final jx.a_2<InstanceManager> provider;

  public TokenFactory(jx.a_2<InstanceManager> provider) {
    this.provider = provider;
  }

  @Override public ServerPaginationSettingsProvider get() {
    // The InstanceManager is fetched from its provider on each get.
    return provideToken(provider.get());
  }

  public static TokenFactory create(jx.a_2<InstanceManager> provider) {
    return new TokenFactory(provider);
  }

  public static ServerPaginationSettingsProvider provideToken(InstanceManager instanceManager) {
    return sv.j.f(RefreshModule.instance.provideServerPaginationSettingsProvider(instanceManager));
  }
}
