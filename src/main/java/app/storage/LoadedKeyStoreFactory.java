/*
 * Dagger factory that hands out KeyStoreHelper.getKeyStore on each get(). The helper is stored
 * directly rather than through a provider, so every call goes to the same helper. A null result
 * ends in a NullPointerException.
 */
package app.storage;

import java.security.KeyStore;

import dagger.internal.Factory;

/**
 * Unlike KeyStoreFactory, the result goes through Preconditions.checkNotNullFromProvides before it
 * is returned.
 */
public final class LoadedKeyStoreFactory implements Factory<KeyStore> {
  private final KeyStoreHelper keyManager;

  public LoadedKeyStoreFactory(KeyStoreHelper keyManager) {
    this.keyManager = keyManager;
  }

  @Override
  public KeyStore get() {
    return provide(keyManager);
  }

  public static LoadedKeyStoreFactory create(KeyStoreHelper keyManager) {
    return new LoadedKeyStoreFactory(keyManager);
  }

  public static KeyStore provide(KeyStoreHelper keyManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(keyManager.getKeyStore());
  }
}
