package app.storage;

import javax.crypto.Cipher;

import dagger.internal.Factory;

/**
 * Delegates to the helper's getCipher on each get(); the result is returned without going through
 * Preconditions.checkNotNullFromProvides.
 */
public final class CipherFactory implements Factory<Cipher> {
  private final KeyStoreHelper keyManager;

  public CipherFactory(KeyStoreHelper keyManager) {
    this.keyManager = keyManager;
  }

  @Override
  public Cipher get() {
    return provide(keyManager);
  }

  public static CipherFactory create(KeyStoreHelper keyManager) {
    return new CipherFactory(keyManager);
  }

  public static Cipher provide(KeyStoreHelper keyManager) {
    return keyManager.getCipher();
  }
}
