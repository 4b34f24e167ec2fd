package app.barcode.sync;

import app.attachments2.InputActionAttachmentCache;
import app.bookmarks.BookmarkRepository;
import app.core2.ServiceNowManager;
import app.parameter.inject.ParameterPerformanceTracer;
import app.res.OfflineModeManager;
import app.misalio.MisaLioDocumentLoader;

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

import jx.a_2;

import referencelist.DocumentPaginator;
import referencelist.LocationPermissionGate;

import sv.e_2;

import app.upload2.Clock;

/**
 * Builds a ParameterDocumentRepository on each get().
 */
public final class DocumentViewModelFactory implements e_2<ParameterDocumentRepository> {
  private final a_2<MisaLioDocumentLoader> contextProvider;

  private final a_2<ServiceNowManager> sessionProvider;

  private final a_2<Clock> ioProvider;

  private final a_2<BookmarkRepository> bookmarkProvider;

  private final a_2<LocationPermissionGate> cacheProvider;

  private final a_2<FullDocumentNetworkModelJsonDeserializer> deserializerProvider;

  private final a_2<ParameterPerformanceTracer> serverProvider;

  private final a_2<DocumentPaginator> networkProviderLocal;

  private final a_2<OfflineModeManager> schedulerProvider;

  private final a_2<InputActionAttachmentCache> logProvider;

  public DocumentViewModelFactory(a_2<MisaLioDocumentLoader> contextProvider,
      a_2<ServiceNowManager> sessionProvider, a_2<Clock> ioProvider,
      a_2<BookmarkRepository> bookmarkProvider,
      a_2<LocationPermissionGate> cacheProvider,
      a_2<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      a_2<ParameterPerformanceTracer> serverProvider,
      a_2<DocumentPaginator> networkProviderLocal,
      a_2<OfflineModeManager> schedulerProvider,
      a_2<InputActionAttachmentCache> logProvider) {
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

  public static DocumentViewModelFactory create(a_2<MisaLioDocumentLoader> contextProvider,
      a_2<ServiceNowManager> sessionProvider, a_2<Clock> ioProvider,
      a_2<BookmarkRepository> bookmarkProvider,
      a_2<LocationPermissionGate> cacheProvider,
      a_2<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      a_2<ParameterPerformanceTracer> serverProvider,
      a_2<DocumentPaginator> networkProviderLocal,
      a_2<OfflineModeManager> schedulerProvider,
      a_2<InputActionAttachmentCache> logProvider) {
    return new DocumentViewModelFactory(contextProvider, sessionProvider, ioProvider, bookmarkProvider, cacheProvider, deserializerProvider, serverProvider, networkProviderLocal, schedulerProvider, logProvider);
  }

  /**
   * The parameter order has to follow the repository constructor, since several neighbouring
   * parameters could be swapped without the types catching it.
   */
  public static ParameterDocumentRepository newInstance(
      a_2<MisaLioDocumentLoader> context, ServiceNowManager session, Clock io,
      BookmarkRepository bookmark, LocationPermissionGate cache,
      FullDocumentNetworkModelJsonDeserializer deserializer, ParameterPerformanceTracer server,
      DocumentPaginator networkProviderLocal, OfflineModeManager scheduler,
      InputActionAttachmentCache log) {
    return new ParameterDocumentRepository(context, session, io, bookmark, cache, deserializer, server, networkProviderLocal, scheduler, log);
  }
}
