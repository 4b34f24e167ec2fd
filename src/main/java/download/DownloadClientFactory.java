package download;

import app.storage.FileVault2;

import r10.a0_2;

/**
 * Builds a new FileDownloader on every get(), pulling both dependencies from their providers at
 * that moment.
 */
public final class DownloadClientFactory implements sv.e_2<FileDownloader> {
  private final jx.a_2<FileVault2> storageProvider;

  private final jx.a_2<a0_2> configProvider;

  public DownloadClientFactory(
      jx.a_2<FileVault2> storageProvider, jx.a_2<a0_2> configProvider) {
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  public static DownloadClientFactory create(
      jx.a_2<FileVault2> storageProvider, jx.a_2<a0_2> configProvider) {
    return new DownloadClientFactory(storageProvider, configProvider);
  }

  public static FileDownloader newInstance(FileVault2 storage, a0_2 okHttpClient) {
    return new FileDownloader(storage, okHttpClient);
  }

  @Override
  public FileDownloader get() {
    return newInstance(storageProvider.get(), configProvider.get());
  }
}
