package app.storage;

import android.security.keystore.KeyGenParameterSpec;

import javax.crypto.KeyGenerator;

import sv.e_2;

/**
 * Creates an HMAC KeyGenerator from the spec supplied by specProvider; the spec is fetched anew on
 * each get().
 */
public final class KeyGeneratorWithSpecFactory implements e_2<KeyGenerator> {
  private final KeyStoreHelper keyManager;

  private final jx.a_2<KeyGenParameterSpec> specProvider;

  public KeyGeneratorWithSpecFactory(KeyStoreHelper keyManager,
      jx.a_2<KeyGenParameterSpec> specProvider) {
    this.keyManager = keyManager;
    this.specProvider = specProvider;
  }

  @Override
  public KeyGenerator get() {
    return provide(keyManager, specProvider.get());
  }

  public static KeyGeneratorWithSpecFactory create(KeyStoreHelper keyManager,
      jx.a_2<KeyGenParameterSpec> specProvider) {
    return new KeyGeneratorWithSpecFactory(keyManager, specProvider);
  }

  public static KeyGenerator provide(KeyStoreHelper keyManager, KeyGenParameterSpec spec) {
    // The helper's result goes through sv.j.f before it is returned.
    return sv.j.f(keyManager.createHmacKeyGenerator(spec));
  }
}
