package download;

import app.storage.FileVault2;

/**
 * Builds a fresh AttachmentDownloader on every get(); nothing is cached here.
 */
public final class AttachmentDownloaderFactory implements sv.e_2<AttachmentDownloader> {
  private final jx.a_2<FileDownloader> clientProvider;

  private final jx.a_2<FileVault2> storageProvider;

  public AttachmentDownloaderFactory(
      jx.a_2<FileDownloader> clientProvider, jx.a_2<FileVault2> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  public static AttachmentDownloaderFactory create(
      jx.a_2<FileDownloader> clientProvider, jx.a_2<FileVault2> storageProvider) {
    return new AttachmentDownloaderFactory(clientProvider, storageProvider);
  }

  public static AttachmentDownloader newInstance(FileDownloader client, FileVault2 storage) {
    return new AttachmentDownloader(client, storage);
  }

  @Override
  public AttachmentDownloader get() {
    // Providers are resolved at call time, so each instance gets whatever the providers return
    // then.
    return newInstance(clientProvider.get(), storageProvider.get());
  }
}
