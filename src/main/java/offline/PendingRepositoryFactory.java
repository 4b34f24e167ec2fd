/*
 * Dagger factory for PendingRepository. Each get() resolves the document store and script
 * downloader and builds a new repository. It hands over the document version provider itself, so
 * PendingRepository reads the version on every pendingChanges subscription rather than once at
 * construction.
 */
package offline;

import app.documents.ScriptDownloader;
import app.mobile.DocumentVersion;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PendingRepositoryFactory implements Factory<PendingRepository> {
  private final Provider<OfflineDocumentStore> documentStoreProvider;

  private final Provider<ScriptDownloader> scriptDownloaderProvider;

  private final Provider<DocumentVersion> documentVersionProvider;

  public PendingRepositoryFactory(Provider<OfflineDocumentStore> documentStoreProvider, Provider<ScriptDownloader> scriptDownloaderProvider, Provider<DocumentVersion> documentVersionProvider) {
    this.documentStoreProvider = documentStoreProvider;
    this.scriptDownloaderProvider = scriptDownloaderProvider;
    this.documentVersionProvider = documentVersionProvider;
  }

  public static PendingRepositoryFactory create(Provider<OfflineDocumentStore> documentStoreProvider, Provider<ScriptDownloader> scriptDownloaderProvider, Provider<DocumentVersion> documentVersionProvider) {
    return new PendingRepositoryFactory(documentStoreProvider, scriptDownloaderProvider, documentVersionProvider);
  }

  /**
   * Takes the store and downloader as instances and the document version as a provider, the same
   * shape as PendingRepository's constructor.
   */
  public static PendingRepository newRepository(OfflineDocumentStore documentStoreProvider,
      ScriptDownloader scriptDownloaderProvider, Provider<DocumentVersion> documentVersion) {
    return new PendingRepository(documentStoreProvider, scriptDownloaderProvider, documentVersion);
  }

  @Override
  public PendingRepository get() {
    // A new repository on every call; whether the store and downloader are shared depends on how
    // their providers are scoped.
    return newRepository(documentStoreProvider.get(), scriptDownloaderProvider.get(), documentVersionProvider);
  }
}
