package app.storage;

import android.security.keystore.KeyGenParameterSpec;

import dagger.internal.Factory;

/**
 * Asks the helper for a new key spec on each get(); the result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class KeyGenSpecFactory implements Factory<KeyGenParameterSpec> {
  private final KeyStoreHelper keyManager;

  public KeyGenSpecFactory(KeyStoreHelper keyManager) {
    this.keyManager = keyManager;
  }

  @Override
  public KeyGenParameterSpec get() {
    return provide(keyManager);
  }

  public static KeyGenSpecFactory create(KeyStoreHelper keyManager) {
    return new KeyGenSpecFactory(keyManager);
  }

  public static KeyGenParameterSpec provide(KeyStoreHelper keyManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(keyManager.createKeySpec());
  }
}
