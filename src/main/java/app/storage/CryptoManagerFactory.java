package app.storage;

import app.logging.LogSink;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

/**
 * Gathers the keystore, generator, MAC, passphrase, key factory, encoder and log sink into one
 * KeystoreKeyProvider.
 */
public final class CryptoManagerFactory implements sv.e_2<KeystoreKeyProvider> {
  private final jx.a_2<KeyStore> keyStoreProvider;

  private final jx.a_2<KeyGenerator> keyGeneratorProvider;

  private final jx.a_2<Mac> macProvider;

  private final jx.a_2<String> passphraseProvider;

  private final jx.a_2<SecretKeyFactory> secretKeyFactoryProvider;

  private final jx.a_2<KeystoreKeyProvider.Base64Encoder> primaryBase64EncoderProvider;

  private final jx.a_2<LogSink> appConfigProvider;

  public CryptoManagerFactory(jx.a_2<KeyStore> keyStoreProvider,
      jx.a_2<KeyGenerator> keyGeneratorProvider, jx.a_2<Mac> macProvider,
      jx.a_2<String> passphraseProvider, jx.a_2<SecretKeyFactory> secretKeyFactoryProvider,
      jx.a_2<KeystoreKeyProvider.Base64Encoder> primaryBase64EncoderProvider,
      jx.a_2<LogSink> appConfigProvider) {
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
    // All seven providers are resolved on each get(), and nothing is cached here, so every call to
    // this factory creates a new KeystoreKeyProvider.
    return provide(keyStoreProvider.get(), keyGeneratorProvider.get(), macProvider.get(), passphraseProvider.get(), secretKeyFactoryProvider.get(), primaryBase64EncoderProvider.get(), appConfigProvider.get());
  }

  public static CryptoManagerFactory create(jx.a_2<KeyStore> keyStoreProvider,
      jx.a_2<KeyGenerator> keyGeneratorProvider, jx.a_2<Mac> macProvider,
      jx.a_2<String> passphraseProvider, jx.a_2<SecretKeyFactory> secretKeyFactoryProvider,
      jx.a_2<KeystoreKeyProvider.Base64Encoder> primaryBase64EncoderProvider,
      jx.a_2<LogSink> appConfigProvider) {
    return new CryptoManagerFactory(keyStoreProvider, keyGeneratorProvider, macProvider, passphraseProvider, secretKeyFactoryProvider, primaryBase64EncoderProvider, appConfigProvider);
  }

  public static KeystoreKeyProvider provide(KeyStore keyStore, KeyGenerator keyGenerator, Mac mac,
      String passphrase, SecretKeyFactory secretKeyFactory,
      KeystoreKeyProvider.Base64Encoder base64Encoder, LogSink appConfig) {
    // Argument order must match the KeystoreKeyProvider constructor; getNetworkComponent calls
    // that constructor directly in the same order.
    return new KeystoreKeyProvider(keyStore, keyGenerator, mac, passphrase, secretKeyFactory, base64Encoder, appConfig);
  }
}
