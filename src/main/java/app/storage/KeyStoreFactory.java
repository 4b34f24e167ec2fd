/*
 * Dagger factory that returns KeyStoreHelper.getKeyStoreOrNull on each get(). It adds no null
 * check, so whatever the helper returns reaches the dependent unchecked.
 */
package app.storage;

import java.security.KeyStore;

import dagger.internal.Factory;

public final class KeyStoreFactory implements Factory<KeyStore> {
  private final KeyStoreHelper keyManager;

  public KeyStoreFactory(KeyStoreHelper keyManager) {
    this.keyManager = keyManager;
  }

  @Override
  public KeyStore get() {
    return provide(keyManager);
  }

  public static KeyStoreFactory create(KeyStoreHelper keyManager) {
    return new KeyStoreFactory(keyManager);
  }

  public static KeyStore provide(KeyStoreHelper keyManager) {
    return keyManager.getKeyStoreOrNull();
  }
}
