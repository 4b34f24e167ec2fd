/*
 * Assembles a DocumentPaginator from three dependencies: a document repository, a params factory
 * and a ServerPaginationSettingsProvider, the type TokenFactory produces. get() resolves all three
 * providers, then the static provide method passes the values to
 * RefreshModule.provideDocumentPaginator and rejects a null result. The factory holds only
 * providers, so nothing is resolved at construction or in create().
 */
package app.di11;

import servicenow.bridge.DocumentPaginator;
import servicenow.bridge.ServerPaginationSettingsProvider;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.DocumentParamsFactory;

public final class DocumentServiceFactory implements dagger.internal.Factory<DocumentPaginator> {
  private final javax.inject.Provider<DocumentRepository> repositoryProvider;

  private final javax.inject.Provider<DocumentParamsFactory> utilsProvider;

  private final javax.inject.Provider<ServerPaginationSettingsProvider> clientProvider;

  public DocumentServiceFactory(javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<DocumentParamsFactory> utilsProvider,
      javax.inject.Provider<ServerPaginationSettingsProvider> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
    this.clientProvider = clientProvider;
  }

  @Override public DocumentPaginator get() {
    // Java evaluates arguments left to right, so the repository is obtained before the params
    // factory and the pagination settings; if one provider throws, the later ones are never
    // queried.
    return provideDocumentService(repositoryProvider.get(), utilsProvider.get(), clientProvider.get());
  }

  public static DocumentServiceFactory create(javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<DocumentParamsFactory> utilsProvider,
      javax.inject.Provider<ServerPaginationSettingsProvider> clientProvider) {
    return new DocumentServiceFactory(repositoryProvider, utilsProvider, clientProvider);
  }

  /**
   * Lets a caller that already holds the three objects build the paginator without a factory
   * instance; the argument order matches the constructor's provider order.
   */
  public static DocumentPaginator provideDocumentService(DocumentRepository repository,
      DocumentParamsFactory utils,
      ServerPaginationSettingsProvider serverPaginationSettingsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideDocumentPaginator(repository, utils, serverPaginationSettingsProvider));
  }
}
