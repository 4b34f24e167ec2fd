package app.factory2;

import app.core2.PlatformClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import talrorel.KeyStore2;
import javax.inject.Provider;

/**
 * Dagger factory for KeyStore2, built from PlatformClient by delegating to IndoorMapModule.
 */
public final class RepositoryFactory2 implements Factory<KeyStore2> {
  private final Provider<PlatformClient> clientProvider;

  public RepositoryFactory2(Provider<PlatformClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public KeyStore2 get() {
    return provideRepository(clientProvider.get());
  }

  public static RepositoryFactory2 create(Provider<PlatformClient> clientProvider) {
    return new RepositoryFactory2(clientProvider);
  }

  public static KeyStore2 provideRepository(PlatformClient client) {
    // A null return from the module method throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.provideIndoorMapCacheRepository(client));
  }
}
