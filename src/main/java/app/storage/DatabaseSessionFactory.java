package app.storage;

import background_timer.BackgroundTimerObserver;

import java.io.File;

/**
 * Builds the FileVault from five providers; each is resolved only when get() is called.
 */
public final class DatabaseSessionFactory implements sv.e_2<FileVault> {
  private final jx.a_2<FileEncryptor> fileEncryptorProvider;

  private final jx.a_2<BackgroundTimerObserver> backgroundTimerObserverProvider;

  private final jx.a_2<KeystoreKeyProvider.Base64Encoder> secondaryBase64EncoderProvider;

  private final jx.a_2<File> cacheFileProvider;

  private final jx.a_2<File> databaseFileProvider;

  public DatabaseSessionFactory(jx.a_2<FileEncryptor> fileEncryptorProvider,
      jx.a_2<BackgroundTimerObserver> backgroundTimerObserverProvider,
      jx.a_2<KeystoreKeyProvider.Base64Encoder> secondaryBase64EncoderProvider,
      jx.a_2<File> cacheFileProvider, jx.a_2<File> databaseFileProvider) {
    this.fileEncryptorProvider = fileEncryptorProvider;
    this.backgroundTimerObserverProvider = backgroundTimerObserverProvider;
    this.secondaryBase64EncoderProvider = secondaryBase64EncoderProvider;
    this.cacheFileProvider = cacheFileProvider;
    this.databaseFileProvider = databaseFileProvider;
  }

  @Override
  public FileVault get() {
    // Arguments are resolved in constructor order, so any side effects of those providers run in
    // that order.
    return provide(fileEncryptorProvider.get(), backgroundTimerObserverProvider.get(), secondaryBase64EncoderProvider.get(), cacheFileProvider.get(), databaseFileProvider.get());
  }

  public static DatabaseSessionFactory create(jx.a_2<FileEncryptor> fileEncryptorProvider,
      jx.a_2<BackgroundTimerObserver> backgroundTimerObserverProvider,
      jx.a_2<KeystoreKeyProvider.Base64Encoder> secondaryBase64EncoderProvider,
      jx.a_2<File> cacheFileProvider, jx.a_2<File> databaseFileProvider) {
    return new DatabaseSessionFactory(fileEncryptorProvider, backgroundTimerObserverProvider, secondaryBase64EncoderProvider, cacheFileProvider, databaseFileProvider);
  }

  /**
   * The cache file is passed as the session file, so the argument order here must match the
   * FileVault constructor.
   */
  public static FileVault provide(FileEncryptor fileEncryptor,
      BackgroundTimerObserver backgroundTimerObserver,
      KeystoreKeyProvider.Base64Encoder keyProvider, File sessionFile, File databaseFile) {
    return new FileVault(fileEncryptor, backgroundTimerObserver, keyProvider, sessionFile, databaseFile);
  }
}
