/*
 * Assembles a KeystoreKeyProvider from seven dependencies: a key store, key generator, MAC,
 * passphrase string, secret key factory, Base64 encoder and log sink. Each get call fetches every
 * dependency afresh from its provider and passes them, in that fixed order, to the static provide,
 * which builds a new instance. Nothing is cached here, so any sharing depends on the providers
 * given to create.
 */
package app.storage;

import app.logging.LogSink;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

public final class CryptoManagerFactory implements dagger.internal.Factory<KeystoreKeyProvider> {
  private final javax.inject.Provider<KeyStore> keyStoreProvider;

  private final javax.inject.Provider<KeyGenerator> keyGeneratorProvider;

  private final javax.inject.Provider<Mac> macProvider;

  /**
   * In DatabaseComponent this is the instance provider that holds the string given to
   * setDeviceIdentifier, not the module's PassphraseProvider.
   */
  private final javax.inject.Provider<String> passphraseProvider;

  private final javax.inject.Provider<SecretKeyFactory> secretKeyFactoryProvider;

  private final javax.inject.Provider<KeystoreKeyProvider.Base64Encoder> primaryBase64EncoderProvider;

  private final javax.inject.Provider<LogSink> appConfigProvider;

  public CryptoManagerFactory(javax.inject.Provider<KeyStore> keyStoreProvider,
      javax.inject.Provider<KeyGenerator> keyGeneratorProvider, javax.inject.Provider<Mac> macProvider,
      javax.inject.Provider<String> passphraseProvider, javax.inject.Provider<SecretKeyFactory> secretKeyFactoryProvider,
      javax.inject.Provider<KeystoreKeyProvider.Base64Encoder> primaryBase64EncoderProvider,
      javax.inject.Provider<LogSink> appConfigProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
    this.macProvider = macProvider;
    this.passphraseProvider = passphraseProvider;
    this.secretKeyFactoryProvider = secretKeyFactoryProvider;
    this.primaryBase64EncoderProvider = primaryBase64EncoderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public KeystoreKeyProvider get() {
    return provide(keyStoreProvider.get(), keyGeneratorProvider.get(), macProvider.get(), passphraseProvider.get(), secretKeyFactoryProvider.get(), primaryBase64EncoderProvider.get(), appConfigProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so a failing dependency surfaces when get
   * runs, not here.
   */
  public static CryptoManagerFactory create(javax.inject.Provider<KeyStore> keyStoreProvider,
      javax.inject.Provider<KeyGenerator> keyGeneratorProvider, javax.inject.Provider<Mac> macProvider,
      javax.inject.Provider<String> passphraseProvider, javax.inject.Provider<SecretKeyFactory> secretKeyFactoryProvider,
      javax.inject.Provider<KeystoreKeyProvider.Base64Encoder> primaryBase64EncoderProvider,
      javax.inject.Provider<LogSink> appConfigProvider) {
    return new CryptoManagerFactory(keyStoreProvider, keyGeneratorProvider, macProvider, passphraseProvider, secretKeyFactoryProvider, primaryBase64EncoderProvider, appConfigProvider);
  }

  /**
   * Static, so callers that already hold the objects can skip the provider layer; the arguments
   * reach the KeystoreKeyProvider constructor in this same order.
   */
  public static KeystoreKeyProvider provide(KeyStore keyStore, KeyGenerator keyGenerator, Mac mac,
      String passphrase, SecretKeyFactory secretKeyFactory,
      KeystoreKeyProvider.Base64Encoder base64Encoder, LogSink appConfig) {
    return new KeystoreKeyProvider(keyStore, keyGenerator, mac, passphrase, secretKeyFactory, base64Encoder, appConfig);
  }
}
