/*
 * The result comes from IndoorMapModule.provideIndoorMapCacheRepository with a single client
 * argument. get resolves that client and calls the static method, which throws on a null result.
 */
package app.factory2;

import app.core2.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import talrorel.KeyStore2;
import javax.inject.Provider;

/**
 * Dagger factory for KeyStore2, built from ServiceNowManager by delegating to IndoorMapModule.
 */
public final class RepositoryFactory2 implements Factory<KeyStore2> {
  private final Provider<ServiceNowManager> clientProvider;

  public RepositoryFactory2(Provider<ServiceNowManager> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public KeyStore2 get() {
    // The client is fetched on every call, and nothing is cached here.
    return provideRepository(clientProvider.get());
  }

  public static RepositoryFactory2 create(Provider<ServiceNowManager> clientProvider) {
    return new RepositoryFactory2(clientProvider);
  }

  public static KeyStore2 provideRepository(ServiceNowManager client) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapCacheRepository(client));
  }
}
