/*
 * Dagger factory that builds a FileDownloader from a FileVault2 and an OkHttpClient. get reads a
 * value from each provider on every call and hands them to the static newInstance, so each get
 * constructs a new downloader; create wraps the two providers in a new factory.
 */
package download;

import app.storage.FileVault2;

import okhttp3.OkHttpClient;

public final class DownloadClientFactory implements dagger.internal.Factory<FileDownloader> {
  private final javax.inject.Provider<FileVault2> storageProvider;

  private final javax.inject.Provider<OkHttpClient> configProvider;

  public DownloadClientFactory(
      javax.inject.Provider<FileVault2> storageProvider, javax.inject.Provider<OkHttpClient> configProvider) {
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  public static DownloadClientFactory create(
      javax.inject.Provider<FileVault2> storageProvider, javax.inject.Provider<OkHttpClient> configProvider) {
    return new DownloadClientFactory(storageProvider, configProvider);
  }

  public static FileDownloader newInstance(FileVault2 storage, OkHttpClient okHttpClient) {
    return new FileDownloader(storage, okHttpClient);
  }

  @Override
  public FileDownloader get() {
    return newInstance(storageProvider.get(), configProvider.get());
  }
}
