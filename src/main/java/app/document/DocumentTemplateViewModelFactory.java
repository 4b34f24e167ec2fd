/*
 * A Dagger factory that builds a DocumentTemplateViewModel in two steps. First comes constructor
 * injection with eleven arguments, then field injection of eight upload-related members through
 * UploadViewModelInjector. Each get() resolves its providers again and returns a new view model.
 * The exception is the server properties provider, which is passed unresolved so the view model
 * can look the preferences up later. The connectivity monitor and the session manager each have
 * two providers, one for the constructor and one for the injected field, and whether they yield
 * the same object depends on the bindings.
 */
package app.document;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.core2.ServiceNowManager;
import download.AttachmentDownloader;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import refresh2.RefreshContract;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.io.File;

public final class DocumentTemplateViewModelFactory implements Factory<DocumentTemplateViewModel> {
  /**
   * The first eleven provider fields feed the constructor in declaration order; the remaining
   * eight feed UploadViewModelInjector.
   */
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<ServiceNowManager> serviceNowManager;

  private final Provider<OfflineModeManager> offlineModeManager;

  private final Provider<LinkManager> linkManager;

  private final Provider<RefreshContract> refreshContract;

  /**
   * Handed to the view model as a provider and never resolved in get().
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<Preferences> preferences;

  private final Provider<AttachmentFeatureGate> attachmentFeatureGate;

  private final Provider<ButtonEventResolver> buttonEventResolver;

  private final Provider<PendingResultStore> pendingResultStore;

  /**
   * This field and those below are used only after construction, for field injection.
   */
  private final Provider<AttachmentDownloader> downloader;

  private final Provider<File> file;

  private final Provider<AttachmentOptionsManager> attachmentOptionsManager;

  private final Provider<FileVault2> fileVault;

  private final Provider<AttachmentUploader> attachmentUploader;

  /**
   * Kept apart from offlineModeManager; it is resolved for the network monitor field that the
   * upload base class receives through injection.
   */
  private final Provider<OfflineModeManager> networkMonitor;

  private final Provider<FieldType> fileList;

  /**
   * Kept apart from the session provider used for the constructor; it is resolved for the injected
   * session manager field.
   */
  private final Provider<ServiceNowManager> sessionManager;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public DocumentTemplateViewModelFactory(
      Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<ServiceNowManager> serviceNowManager,
      Provider<OfflineModeManager> offlineModeManager,
      Provider<LinkManager> linkManager,
      Provider<RefreshContract> refreshContract,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<Preferences> preferences,
      Provider<AttachmentFeatureGate> attachmentFeatureGate,
      Provider<ButtonEventResolver> buttonEventResolver,
      Provider<PendingResultStore> pendingResultStore,
      Provider<AttachmentDownloader> downloader,
      Provider<File> file,
      Provider<AttachmentOptionsManager> attachmentOptionsManager,
      Provider<FileVault2> fileVault,
      Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> networkMonitor,
      Provider<FieldType> fileList,
      Provider<ServiceNowManager> sessionManager) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.serviceNowManager = serviceNowManager;
    this.offlineModeManager = offlineModeManager;
    this.linkManager = linkManager;
    this.refreshContract = refreshContract;
    this.propertiesProvider = propertiesProvider;
    this.preferences = preferences;
    this.attachmentFeatureGate = attachmentFeatureGate;
    this.buttonEventResolver = buttonEventResolver;
    this.pendingResultStore = pendingResultStore;
    this.downloader = downloader;
    this.file = file;
    this.attachmentOptionsManager = attachmentOptionsManager;
    this.fileVault = fileVault;
    this.attachmentUploader = attachmentUploader;
    this.networkMonitor = networkMonitor;
    this.fileList = fileList;
    this.sessionManager = sessionManager;
  }

  @Override
  public DocumentTemplateViewModel get() {
    // Constructor arguments are resolved in parameter order, with each provider called once per
    // get().
    DocumentTemplateViewModel instance =
        newInstance(
            application.get(),
            documentRepository.get(),
            serviceNowManager.get(),
            offlineModeManager.get(),
            linkManager.get(),
            refreshContract.get(),
            propertiesProvider,
            preferences.get(),
            attachmentFeatureGate.get(),
            buttonEventResolver.get(),
            pendingResultStore.get());
    // Field injection runs after the constructor returns, so the constructor, including the
    // refresh subscription it opens, cannot rely on these eight members. All of them are set
    // before the instance is returned.
    UploadViewModelInjector.injectDownloader(instance, downloader.get());
    UploadViewModelInjector.injectFile(instance, file.get());
    UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManager.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, fileVault.get());
    UploadViewModelInjector.injectUploadManager(instance, attachmentUploader.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitor.get());
    UploadViewModelInjector.injectFileList(instance, fileList.get());
    UploadViewModelInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Takes the same providers in the same order as the constructor, and that order must match it.
   */
  public static DocumentTemplateViewModelFactory create(
      Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<ServiceNowManager> serviceNowManager,
      Provider<OfflineModeManager> offlineModeManager,
      Provider<LinkManager> linkManager,
      Provider<RefreshContract> refreshContract,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<Preferences> preferences,
      Provider<AttachmentFeatureGate> attachmentFeatureGate,
      Provider<ButtonEventResolver> buttonEventResolver,
      Provider<PendingResultStore> pendingResultStore,
      Provider<AttachmentDownloader> downloader,
      Provider<File> file,
      Provider<AttachmentOptionsManager> attachmentOptionsManager,
      Provider<FileVault2> fileVault,
      Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> networkMonitor,
      Provider<FieldType> fileList,
      Provider<ServiceNowManager> sessionManager) {
    return new DocumentTemplateViewModelFactory(
        application,
        documentRepository,
        serviceNowManager,
        offlineModeManager,
        linkManager,
        refreshContract,
        propertiesProvider,
        preferences,
        attachmentFeatureGate,
        buttonEventResolver,
        pendingResultStore,
        downloader,
        file,
        attachmentOptionsManager,
        fileVault,
        attachmentUploader,
        networkMonitor,
        fileList,
        sessionManager);
  }

  /**
   * Builds the view model without the field injection done in get(), so the upload-related members
   * stay unset on an instance made this way.
   */
  public static DocumentTemplateViewModel newInstance(
      Application app,
      DocumentRepository repo,
      ServiceNowManager docRepo,
      OfflineModeManager networkMon,
      LinkManager attachment,
      RefreshContract documentStore,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Preferences featureFlags,
      AttachmentFeatureGate telemetry,
      ButtonEventResolver userTracker,
      PendingResultStore cacheProvider) {
    return new DocumentTemplateViewModel(
        app,
        repo,
        docRepo,
        networkMon,
        attachment,
        documentStore,
        propertiesProvider,
        featureFlags,
        telemetry,
        userTracker,
        cacheProvider);
  }
}
