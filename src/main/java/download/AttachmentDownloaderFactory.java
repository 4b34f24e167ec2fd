/*
 * Dagger factory that builds an AttachmentDownloader from a FileDownloader and a FileVault2. get
 * reads a value from each provider on every call and passes both to the static newInstance, so
 * each get constructs a new downloader; create wraps the two providers in a new factory.
 */
package download;

import app.storage.FileVault2;

public final class AttachmentDownloaderFactory implements dagger.internal.Factory<AttachmentDownloader> {
  private final javax.inject.Provider<FileDownloader> clientProvider;

  private final javax.inject.Provider<FileVault2> storageProvider;

  public AttachmentDownloaderFactory(
      javax.inject.Provider<FileDownloader> clientProvider, javax.inject.Provider<FileVault2> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  public static AttachmentDownloaderFactory create(
      javax.inject.Provider<FileDownloader> clientProvider, javax.inject.Provider<FileVault2> storageProvider) {
    return new AttachmentDownloaderFactory(clientProvider, storageProvider);
  }

  public static AttachmentDownloader newInstance(FileDownloader client, FileVault2 storage) {
    return new AttachmentDownloader(client, storage);
  }

  @Override
  public AttachmentDownloader get() {
    return newInstance(clientProvider.get(), storageProvider.get());
  }
}
