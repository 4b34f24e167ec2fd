package app.barcode.sync;

import app.attachments2.InputActionAttachmentCache;
import app.bookmarks.BookmarkRepository;
import app.core2.ServiceNowManager;
import app.parameter.inject.ParameterPerformanceTracer;
import app.res.OfflineModeManager;
import app.misalio.MisaLioDocumentLoader;

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

import javax.inject.Provider;

import referencelist.DocumentPaginator;
import referencelist.LocationPermissionGate;

import dagger.internal.Factory;

import app.upload2.Clock;

/**
 * Builds a ParameterDocumentRepository on each get().
 */
public final class DocumentViewModelFactory implements Factory<ParameterDocumentRepository> {
  private final Provider<MisaLioDocumentLoader> contextProvider;

  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<Clock> ioProvider;

  private final Provider<BookmarkRepository> bookmarkProvider;

  private final Provider<LocationPermissionGate> cacheProvider;

  private final Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider;

  private final Provider<ParameterPerformanceTracer> serverProvider;

  private final Provider<DocumentPaginator> networkProviderLocal;

  private final Provider<OfflineModeManager> schedulerProvider;

  private final Provider<InputActionAttachmentCache> logProvider;

  public DocumentViewModelFactory(Provider<MisaLioDocumentLoader> contextProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<Clock> ioProvider,
      Provider<BookmarkRepository> bookmarkProvider,
      Provider<LocationPermissionGate> cacheProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracer> serverProvider,
      Provider<DocumentPaginator> networkProviderLocal,
      Provider<OfflineModeManager> schedulerProvider,
      Provider<InputActionAttachmentCache> logProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.ioProvider = ioProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.cacheProvider = cacheProvider;
    this.deserializerProvider = deserializerProvider;
    this.serverProvider = serverProvider;
    this.networkProviderLocal = networkProviderLocal;
    this.schedulerProvider = schedulerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ParameterDocumentRepository get() {
    // Only the document loader is passed as a provider; all the other dependencies are resolved at
    // construction.
    return newInstance(contextProvider, sessionProvider.get(), ioProvider.get(), bookmarkProvider.get(), cacheProvider.get(), deserializerProvider.get(), serverProvider.get(), networkProviderLocal.get(), schedulerProvider.get(), logProvider.get());
  }

  public static DocumentViewModelFactory create(Provider<MisaLioDocumentLoader> contextProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<Clock> ioProvider,
      Provider<BookmarkRepository> bookmarkProvider,
      Provider<LocationPermissionGate> cacheProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracer> serverProvider,
      Provider<DocumentPaginator> networkProviderLocal,
      Provider<OfflineModeManager> schedulerProvider,
      Provider<InputActionAttachmentCache> logProvider) {
    return new DocumentViewModelFactory(contextProvider, sessionProvider, ioProvider, bookmarkProvider, cacheProvider, deserializerProvider, serverProvider, networkProviderLocal, schedulerProvider, logProvider);
  }

  /**
   * The parameter order has to follow the repository constructor, since several neighbouring
   * parameters could be swapped without the types catching it.
   */
  public static ParameterDocumentRepository newInstance(
      Provider<MisaLioDocumentLoader> context, ServiceNowManager session, Clock io,
      BookmarkRepository bookmark, LocationPermissionGate cache,
      FullDocumentNetworkModelJsonDeserializer deserializer, ParameterPerformanceTracer server,
      DocumentPaginator networkProviderLocal, OfflineModeManager scheduler,
      InputActionAttachmentCache log) {
    return new ParameterDocumentRepository(context, session, io, bookmark, cache, deserializer, server, networkProviderLocal, scheduler, log);
  }
}
