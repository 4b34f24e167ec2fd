/*
 * Dagger factory for an HMAC KeyGenerator. On each get(), it takes a KeyGenParameterSpec from its
 * provider and asks KeyStoreHelper.createHmacKeyGenerator to build a generator for that spec. The
 * helper is held directly while the spec comes through a provider, so a spec is fetched on every
 * get() and never cached by this factory.
 */
package app.storage;

import android.security.keystore.KeyGenParameterSpec;

import javax.crypto.KeyGenerator;

import dagger.internal.Factory;

public final class KeyGeneratorWithSpecFactory implements Factory<KeyGenerator> {
  private final KeyStoreHelper keyManager;

  private final javax.inject.Provider<KeyGenParameterSpec> specProvider;

  public KeyGeneratorWithSpecFactory(KeyStoreHelper keyManager,
      javax.inject.Provider<KeyGenParameterSpec> specProvider) {
    this.keyManager = keyManager;
    this.specProvider = specProvider;
  }

  @Override
  public KeyGenerator get() {
    return provide(keyManager, specProvider.get());
  }

  public static KeyGeneratorWithSpecFactory create(KeyStoreHelper keyManager,
      javax.inject.Provider<KeyGenParameterSpec> specProvider) {
    return new KeyGeneratorWithSpecFactory(keyManager, specProvider);
  }

  public static KeyGenerator provide(KeyStoreHelper keyManager, KeyGenParameterSpec spec) {
    // The helper's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(keyManager.createHmacKeyGenerator(spec));
  }
}
