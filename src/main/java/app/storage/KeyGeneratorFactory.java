package app.storage;

import javax.crypto.KeyGenerator;

import dagger.internal.Factory;

/**
 * Returns the helper's AES KeyGenerator unchanged, without going through
 * Preconditions.checkNotNullFromProvides, unlike the HMAC variant.
 */
public final class KeyGeneratorFactory implements Factory<KeyGenerator> {
  private final KeyStoreHelper keyManager;

  public KeyGeneratorFactory(KeyStoreHelper keyManager) {
    this.keyManager = keyManager;
  }

  @Override
  public KeyGenerator get() {
    return provide(keyManager);
  }

  public static KeyGeneratorFactory create(KeyStoreHelper keyManager) {
    return new KeyGeneratorFactory(keyManager);
  }

  public static KeyGenerator provide(KeyStoreHelper keyManager) {
    return keyManager.getAesKeyGenerator();
  }
}
