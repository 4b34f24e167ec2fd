/*
 * Builds a ParameterDocumentRepository for Dagger from seven dependencies. get() resolves six of
 * the providers on each call and passes the document loader provider itself, so the repository can
 * fetch the loader later rather than at construction. create only wraps the providers. newInstance
 * takes ready instances and is what get() delegates to.
 */
package app.barcode.sync;

import app.attachments2.InputActionAttachmentCache;
import app.core2.ServiceNowManager;
import app.parameter.inject.ParameterPerformanceTracer;
import app.res.OfflineModeManager;
import app.misalio.MisaLioDocumentLoader;

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

import javax.inject.Provider;


import dagger.internal.Factory;

import app.upload2.Clock;

public final class DocumentViewModelFactory implements Factory<ParameterDocumentRepository> {
  /**
   * Kept as a provider and never resolved in this class; only the repository calls get() on it.
   */
  private final Provider<MisaLioDocumentLoader> contextProvider;

  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<Clock> ioProvider;

  private final Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider;

  private final Provider<ParameterPerformanceTracer> serverProvider;

  private final Provider<OfflineModeManager> schedulerProvider;

  private final Provider<InputActionAttachmentCache> logProvider;

  public DocumentViewModelFactory(Provider<MisaLioDocumentLoader> contextProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<Clock> ioProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracer> serverProvider,
      Provider<OfflineModeManager> schedulerProvider,
      Provider<InputActionAttachmentCache> logProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.ioProvider = ioProvider;
    this.deserializerProvider = deserializerProvider;
    this.serverProvider = serverProvider;
    this.schedulerProvider = schedulerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ParameterDocumentRepository get() {
    // Arguments go in constructor order: context, session, io, deserializer, server, scheduler,
    // log. The providers after the first are resolved left to right, so one that throws stops the
    // rest and no repository is returned.
    return newInstance(contextProvider, sessionProvider.get(), ioProvider.get(), deserializerProvider.get(), serverProvider.get(), schedulerProvider.get(), logProvider.get());
  }

  public static DocumentViewModelFactory create(Provider<MisaLioDocumentLoader> contextProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<Clock> ioProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracer> serverProvider,
      Provider<OfflineModeManager> schedulerProvider,
      Provider<InputActionAttachmentCache> logProvider) {
    return new DocumentViewModelFactory(contextProvider, sessionProvider, ioProvider, deserializerProvider, serverProvider, schedulerProvider, logProvider);
  }

  /**
   * The first parameter stays a Provider to match the repository constructor, so a caller building
   * the repository by hand must pass a provider there, not a loader.
   */
  public static ParameterDocumentRepository newInstance(
      Provider<MisaLioDocumentLoader> context, ServiceNowManager session, Clock io,
      FullDocumentNetworkModelJsonDeserializer deserializer, ParameterPerformanceTracer server,
      OfflineModeManager scheduler,
      InputActionAttachmentCache log) {
    return new ParameterDocumentRepository(context, session, io, deserializer, server, scheduler, log);
  }
}
