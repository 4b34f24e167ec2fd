package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;

import rest.RestClient;

import app.document.AttachmentOptionsManager;

import app.res.OfflineModeManager;

import app.screen.refresh.Preferences;

import app.actions.ButtonEventResolver;

import app.upload3.AttachmentFeatureGate;

import download.AttachmentDownloader;

import recording.AppseeRecorder;

import refresh2.RefreshContract;

import jx.a_2;

import sv.e_2;

import java.io.File;

/**
 * Factory that builds the view model from providers, then sets the remaining members through the
 * injectors; get() gives a fresh instance on every call.
 */
public final class AttachmentOptionsViewModel_Factory implements e_2<AttachmentOptionsViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<DocumentRepository> repositoryProvider;

  /**
   * Several providers share a type (two RestClient, two OfflineModeManager); the position in the
   * argument list, not the type, decides which member each fills.
   */
  private final a_2<RestClient> licenseProvider;

  private final a_2<OfflineModeManager> userProvider;

  private final a_2<LinkManager> utilsProvider;

  private final a_2<AppseeAnalytics> analyticsProvider;

  private final a_2<ServerPropertiesPreferences> propertiesProvider;

  private final a_2<ChartReportRepository> dispatcherProvider;

  private final a_2<EmptyStateCache> fileProvider;

  private final a_2<RefreshContract> callbackProvider;

  private final a_2<Preferences> permissionProvider;

  private final a_2<AttachmentFeatureGate> schedulerProvider;

  private final a_2<ButtonEventResolver> resolverProvider;

  private final a_2<PendingResultStore> navigatorProvider;

  private final a_2<AttachmentDownloader> storageProvider;

  private final a_2<File> cacheFileProvider;

  private final a_2<AttachmentOptionsManager> mediaProvider;

  private final a_2<AppseeRecorder> imageLoaderProvider;

  private final a_2<AttachmentUploader> resourcesProvider;

  private final a_2<OfflineModeManager> sessionProvider;

  private final a_2<FieldType> uploadProvider;

  private final a_2<RestClient> attachmentProvider;

  private final a_2<OfflineImageLoader> uploaderProvider;

  public AttachmentOptionsViewModel_Factory(a_2<Application> applicationProvider,
      a_2<DocumentRepository> repositoryProvider,
      a_2<RestClient> licenseProvider, a_2<OfflineModeManager> userProvider,
      a_2<LinkManager> utilsProvider, a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<ChartReportRepository> dispatcherProvider, a_2<EmptyStateCache> fileProvider,
      a_2<RefreshContract> callbackProvider, a_2<Preferences> permissionProvider,
      a_2<AttachmentFeatureGate> schedulerProvider,
      a_2<ButtonEventResolver> resolverProvider,
      a_2<PendingResultStore> navigatorProvider, a_2<AttachmentDownloader> storageProvider,
      a_2<File> cacheFileProvider, a_2<AttachmentOptionsManager> mediaProvider,
      a_2<AppseeRecorder> imageLoaderProvider,
      a_2<AttachmentUploader> resourcesProvider,
      a_2<OfflineModeManager> sessionProvider, a_2<FieldType> uploadProvider,
      a_2<RestClient> attachmentProvider,
      a_2<OfflineImageLoader> uploaderProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.licenseProvider = licenseProvider;
    this.userProvider = userProvider;
    this.utilsProvider = utilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.fileProvider = fileProvider;
    this.callbackProvider = callbackProvider;
    this.permissionProvider = permissionProvider;
    this.schedulerProvider = schedulerProvider;
    this.resolverProvider = resolverProvider;
    this.navigatorProvider = navigatorProvider;
    this.storageProvider = storageProvider;
    this.cacheFileProvider = cacheFileProvider;
    this.mediaProvider = mediaProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.uploadProvider = uploadProvider;
    this.attachmentProvider = attachmentProvider;
    this.uploaderProvider = uploaderProvider;
  }

  public static AttachmentOptionsViewModel_Factory create(
      a_2<Application> applicationProvider,
      a_2<DocumentRepository> repositoryProvider,
      a_2<RestClient> licenseProvider, a_2<OfflineModeManager> userProvider,
      a_2<LinkManager> utilsProvider, a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<ChartReportRepository> dispatcherProvider, a_2<EmptyStateCache> fileProvider,
      a_2<RefreshContract> callbackProvider, a_2<Preferences> permissionProvider,
      a_2<AttachmentFeatureGate> schedulerProvider,
      a_2<ButtonEventResolver> resolverProvider,
      a_2<PendingResultStore> navigatorProvider, a_2<AttachmentDownloader> storageProvider,
      a_2<File> cacheFileProvider, a_2<AttachmentOptionsManager> mediaProvider,
      a_2<AppseeRecorder> imageLoaderProvider,
      a_2<AttachmentUploader> resourcesProvider,
      a_2<OfflineModeManager> sessionProvider, a_2<FieldType> uploadProvider,
      a_2<RestClient> attachmentProvider,
      a_2<OfflineImageLoader> uploaderProvider) {
    return new AttachmentOptionsViewModel_Factory(applicationProvider, repositoryProvider, licenseProvider, userProvider, utilsProvider, analyticsProvider, propertiesProvider, dispatcherProvider, fileProvider, callbackProvider, permissionProvider, schedulerProvider, resolverProvider, navigatorProvider, storageProvider, cacheFileProvider, mediaProvider, imageLoaderProvider, resourcesProvider, sessionProvider, uploadProvider, attachmentProvider, uploaderProvider);
  }

  /**
   * Passes the arguments straight to the constructor; only the constructor's values are set here,
   * with none of the later injections.
   */
  public static AttachmentOptionsViewModel newInstance(Application application,
      DocumentRepository repository, RestClient restClient, OfflineModeManager networkMonitor,
      LinkManager fileNameResolver, a_2<AppseeAnalytics> analyticsSdk,
      a_2<ServerPropertiesPreferences> serverPropertiesPreferences,
      ChartReportRepository userSession, a_2<EmptyStateCache> emptyStateCache,
      RefreshContract refreshContract, Preferences settings, AttachmentFeatureGate navigator,
      ButtonEventResolver downloader, PendingResultStore pending) {
    return new AttachmentOptionsViewModel(application, repository, restClient, networkMonitor, fileNameResolver, analyticsSdk, serverPropertiesPreferences, userSession, emptyStateCache, refreshContract, settings, navigator, downloader, pending);
  }

  /**
   * Three providers are handed over unopened, because the constructor takes them as providers
   * rather than values.
   */
  @Override
  public AttachmentOptionsViewModel get() {
    // The other providers are resolved here, one get() each, in constructor order.
    AttachmentOptionsViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), licenseProvider.get(), userProvider.get(), utilsProvider.get(), analyticsProvider, propertiesProvider, dispatcherProvider.get(), fileProvider, callbackProvider.get(), permissionProvider.get(), schedulerProvider.get(), resolverProvider.get(), navigatorProvider.get());
    // These setters run after construction, so the constructor must not use any of the members
    // they fill.
    UploadViewModelInjector.setDownloader(instance, storageProvider.get());
    UploadViewModelInjector.setFile(instance, cacheFileProvider.get());
    UploadViewModelInjector.setUserSession(instance, mediaProvider.get());
    UploadViewModelInjector.setAttachmentRepository(instance, imageLoaderProvider.get());
    UploadViewModelInjector.setUploadManager(instance, resourcesProvider.get());
    UploadViewModelInjector.setNetworkMonitor(instance, sessionProvider.get());
    UploadViewModelInjector.setFileList(instance, uploadProvider.get());
    UploadViewModelInjector.setSessionManager(instance, attachmentProvider.get());
    // attachmentUploader is set last; uploadAttachments needs it and fails with a null reference
    // if get() is bypassed.
    AttachmentOptionsViewModel_MembersInjector.injectAttachmentUploader(instance, uploaderProvider.get());
    return instance;
  }
}
