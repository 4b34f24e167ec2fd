/*
 * Dagger factory tied to one KeyStoreHelper, held directly rather than through a provider. Each
 * get() asks that helper again, so whether dependents share a Mac depends on getHmacMac, not on
 * this factory.
 */
package app.storage;

import javax.crypto.Mac;

import dagger.internal.Factory;

/**
 * Returns the helper's HMAC Mac, passed through Preconditions.checkNotNullFromProvides.
 */
public final class MacFactory implements Factory<Mac> {
  private final KeyStoreHelper keyManager;

  public MacFactory(KeyStoreHelper keyManager) {
    this.keyManager = keyManager;
  }

  @Override
  public Mac get() {
    return provide(keyManager);
  }

  public static MacFactory create(KeyStoreHelper keyManager) {
    return new MacFactory(keyManager);
  }

  public static Mac provide(KeyStoreHelper keyManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(keyManager.getHmacMac());
  }
}
