/*
 * Builds AttachmentOptionsViewModel instances for Dagger in two stages. get() resolves providers
 * and constructs the view model through newInstance, then hands eight more resolved values to
 * UploadViewModelInjector and finally sets attachmentUploader through
 * AttachmentOptionsViewModel_MembersInjector. Three constructor arguments, for analytics, server
 * properties and the EmptyStateCache, are passed on as providers rather than resolved here. Each
 * get() call creates a new instance.
 */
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

import app.core2.ServiceNowManager;

import app.document.AttachmentOptionsManager;

import app.res.OfflineModeManager;

import app.screen.refresh.Preferences;

import app.actions.ButtonEventResolver;

import app.upload3.AttachmentFeatureGate;

import download.AttachmentDownloader;

import app.storage.FileVault2;

import refresh2.RefreshContract;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.io.File;

/**
 * Holds one provider per dependency and resolves them anew on each get(), so apart from the three
 * passed unresolved, each dependency's lifetime follows its provider's scoping.
 */
public final class AttachmentOptionsViewModel_Factory implements Factory<AttachmentOptionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  /**
   * Several providers share a type (two ServiceNowManager, two OfflineModeManager); the position in the
   * argument list, not the type, decides which member each fills.
   */
  private final Provider<ServiceNowManager> licenseProvider;

  private final Provider<OfflineModeManager> userProvider;

  private final Provider<LinkManager> utilsProvider;

  /**
   * Handed to the view model as the provider itself, not resolved in get(); the same holds for
   * propertiesProvider and fileProvider.
   */
  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChartReportRepository> dispatcherProvider;

  private final Provider<EmptyStateCache> fileProvider;

  private final Provider<RefreshContract> callbackProvider;

  private final Provider<Preferences> permissionProvider;

  private final Provider<AttachmentFeatureGate> schedulerProvider;

  private final Provider<ButtonEventResolver> resolverProvider;

  private final Provider<PendingResultStore> navigatorProvider;

  /**
   * This provider and the seven declared after it, up to attachmentProvider, feed
   * UploadViewModelInjector in get() rather than the constructor.
   */
  private final Provider<AttachmentDownloader> storageProvider;

  private final Provider<File> cacheFileProvider;

  private final Provider<AttachmentOptionsManager> mediaProvider;

  private final Provider<FileVault2> imageLoaderProvider;

  private final Provider<AttachmentUploader> resourcesProvider;

  private final Provider<OfflineModeManager> sessionProvider;

  private final Provider<FieldType> uploadProvider;

  private final Provider<ServiceNowManager> attachmentProvider;

  /**
   * Feeds only AttachmentOptionsViewModel_MembersInjector, the final step of get().
   */
  private final Provider<OfflineImageLoader> uploaderProvider;

  /**
   * Only stores the providers; none is resolved until get() runs, and the parameter order must
   * match create() and the field each one feeds.
   */
  public AttachmentOptionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowManager> licenseProvider, Provider<OfflineModeManager> userProvider,
      Provider<LinkManager> utilsProvider, Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> dispatcherProvider, Provider<EmptyStateCache> fileProvider,
      Provider<RefreshContract> callbackProvider, Provider<Preferences> permissionProvider,
      Provider<AttachmentFeatureGate> schedulerProvider,
      Provider<ButtonEventResolver> resolverProvider,
      Provider<PendingResultStore> navigatorProvider, Provider<AttachmentDownloader> storageProvider,
      Provider<File> cacheFileProvider, Provider<AttachmentOptionsManager> mediaProvider,
      Provider<FileVault2> imageLoaderProvider,
      Provider<AttachmentUploader> resourcesProvider,
      Provider<OfflineModeManager> sessionProvider, Provider<FieldType> uploadProvider,
      Provider<ServiceNowManager> attachmentProvider,
      Provider<OfflineImageLoader> uploaderProvider) {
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

  /**
   * Same argument order as the constructor; because the ServiceNowManager and OfflineModeManager
   * types each appear twice, swapping two of them would still compile.
   */
  public static AttachmentOptionsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowManager> licenseProvider, Provider<OfflineModeManager> userProvider,
      Provider<LinkManager> utilsProvider, Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> dispatcherProvider, Provider<EmptyStateCache> fileProvider,
      Provider<RefreshContract> callbackProvider, Provider<Preferences> permissionProvider,
      Provider<AttachmentFeatureGate> schedulerProvider,
      Provider<ButtonEventResolver> resolverProvider,
      Provider<PendingResultStore> navigatorProvider, Provider<AttachmentDownloader> storageProvider,
      Provider<File> cacheFileProvider, Provider<AttachmentOptionsManager> mediaProvider,
      Provider<FileVault2> imageLoaderProvider,
      Provider<AttachmentUploader> resourcesProvider,
      Provider<OfflineModeManager> sessionProvider, Provider<FieldType> uploadProvider,
      Provider<ServiceNowManager> attachmentProvider,
      Provider<OfflineImageLoader> uploaderProvider) {
    return new AttachmentOptionsViewModel_Factory(applicationProvider, repositoryProvider, licenseProvider, userProvider, utilsProvider, analyticsProvider, propertiesProvider, dispatcherProvider, fileProvider, callbackProvider, permissionProvider, schedulerProvider, resolverProvider, navigatorProvider, storageProvider, cacheFileProvider, mediaProvider, imageLoaderProvider, resourcesProvider, sessionProvider, uploadProvider, attachmentProvider, uploaderProvider);
  }

  /**
   * Constructs the view model from values already resolved, except for the three provider
   * parameters; this method performs no field injection, which get() does afterwards.
   */
  public static AttachmentOptionsViewModel newInstance(Application application,
      DocumentRepository repository, ServiceNowManager restClient, OfflineModeManager networkMonitor,
      LinkManager fileNameResolver, Provider<AppseeAnalytics> analyticsSdk,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      ChartReportRepository userSession, Provider<EmptyStateCache> emptyStateCache,
      RefreshContract refreshContract, Preferences settings, AttachmentFeatureGate navigator,
      ButtonEventResolver downloader, PendingResultStore pending) {
    return new AttachmentOptionsViewModel(application, repository, restClient, networkMonitor, fileNameResolver, analyticsSdk, serverPropertiesPreferences, userSession, emptyStateCache, refreshContract, settings, navigator, downloader, pending);
  }

  /**
   * Order matters: the constructor runs before any field injection, and attachmentUploader is set
   * last. userProvider feeds the constructor's OfflineModeManager while sessionProvider goes to
   * injectNetworkMonitor; licenseProvider feeds the constructor's ServiceNowManager while
   * attachmentProvider goes to injectSessionManager.
   */
  @Override
  public AttachmentOptionsViewModel get() {
    AttachmentOptionsViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), licenseProvider.get(), userProvider.get(), utilsProvider.get(), analyticsProvider, propertiesProvider, dispatcherProvider.get(), fileProvider, callbackProvider.get(), permissionProvider.get(), schedulerProvider.get(), resolverProvider.get(), navigatorProvider.get());
    // Each helper receives a value resolved at this call, in the order the providers were declared
    // after navigatorProvider.
    UploadViewModelInjector.injectDownloader(instance, storageProvider.get());
    UploadViewModelInjector.injectFile(instance, cacheFileProvider.get());
    UploadViewModelInjector.injectUserSession(instance, mediaProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, imageLoaderProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, resourcesProvider.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, sessionProvider.get());
    UploadViewModelInjector.injectFileList(instance, uploadProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, attachmentProvider.get());
    // Set last, after every other dependency; uploadAttachments calls into this field while
    // online.
    AttachmentOptionsViewModel_MembersInjector.injectAttachmentUploader(instance, uploaderProvider.get());
    return instance;
  }
}
