/*
 * Builds a FileVault from a file encryptor, the background timer observer, a Base64 encoder and
 * two files. get pulls all five from their providers at call time, so with DatabaseComponent's
 * wiring each call yields a new vault and a new encryptor, while the database file comes from a
 * cached provider and stays the same.
 */
package app.storage;

import background_timer.BackgroundTimerObserver;

import java.io.File;

public final class DatabaseSessionFactory implements dagger.internal.Factory<FileVault> {
  private final javax.inject.Provider<FileEncryptor> fileEncryptorProvider;

  private final javax.inject.Provider<BackgroundTimerObserver> backgroundTimerObserverProvider;

  private final javax.inject.Provider<KeystoreKeyProvider.Base64Encoder> secondaryBase64EncoderProvider;

  /**
   * In DatabaseComponent this is the uncached cache-file provider; provide receives its value as
   * sessionFile.
   */
  private final javax.inject.Provider<File> cacheFileProvider;

  private final javax.inject.Provider<File> databaseFileProvider;

  public DatabaseSessionFactory(javax.inject.Provider<FileEncryptor> fileEncryptorProvider,
      javax.inject.Provider<BackgroundTimerObserver> backgroundTimerObserverProvider,
      javax.inject.Provider<KeystoreKeyProvider.Base64Encoder> secondaryBase64EncoderProvider,
      javax.inject.Provider<File> cacheFileProvider, javax.inject.Provider<File> databaseFileProvider) {
    this.fileEncryptorProvider = fileEncryptorProvider;
    this.backgroundTimerObserverProvider = backgroundTimerObserverProvider;
    this.secondaryBase64EncoderProvider = secondaryBase64EncoderProvider;
    this.cacheFileProvider = cacheFileProvider;
    this.databaseFileProvider = databaseFileProvider;
  }

  @Override
  public FileVault get() {
    return provide(fileEncryptorProvider.get(), backgroundTimerObserverProvider.get(), secondaryBase64EncoderProvider.get(), cacheFileProvider.get(), databaseFileProvider.get());
  }

  public static DatabaseSessionFactory create(javax.inject.Provider<FileEncryptor> fileEncryptorProvider,
      javax.inject.Provider<BackgroundTimerObserver> backgroundTimerObserverProvider,
      javax.inject.Provider<KeystoreKeyProvider.Base64Encoder> secondaryBase64EncoderProvider,
      javax.inject.Provider<File> cacheFileProvider, javax.inject.Provider<File> databaseFileProvider) {
    return new DatabaseSessionFactory(fileEncryptorProvider, backgroundTimerObserverProvider, secondaryBase64EncoderProvider, cacheFileProvider, databaseFileProvider);
  }

  /**
   * Parameter names differ from the fields: the encoder arrives as keyProvider and the cache file
   * as sessionFile. Order must match the FileVault constructor, since swapping the two File
   * arguments would raise no type error.
   */
  public static FileVault provide(FileEncryptor fileEncryptor,
      BackgroundTimerObserver backgroundTimerObserver,
      KeystoreKeyProvider.Base64Encoder keyProvider, File sessionFile, File databaseFile) {
    return new FileVault(fileEncryptor, backgroundTimerObserver, keyProvider, sessionFile, databaseFile);
  }
}
