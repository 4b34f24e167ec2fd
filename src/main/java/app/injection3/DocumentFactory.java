/*
 * Builds an ItemSectionsViewModel in two phases. get() first calls the static newInstance with
 * seventeen constructor dependencies, then passes the new instance to eight
 * UploadViewModelInjector setters for the rest. Every dependency is held as a javax.inject
 * Provider that the constructor stores and only get() resolves, so each call builds a new view
 * model from whatever the providers return at that moment. The providers for appseeAnalytics,
 * serverPropertiesPreferences and emptyStateCache are handed over unresolved, so the view model
 * receives the Provider itself and can resolve it later.
 */
package app.injection3;

import android.app.Application;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.storage.FileVault2;

import app.document.AttachmentOptionsManager;

import java.io.File;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;

import app.core2.ServiceNowManager;

import app.attachment.UploadViewModelInjector;

import app.attachment.AttachmentUploader;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

import app.res.OfflineModeManager;

import refresh2.RefreshContract;

import app.screen.refresh.Preferences;

import app.upload3.AttachmentFeatureGate;

import app.actions.ButtonEventResolver;

import app.di.factories3.PerformanceTraceRouter;

import download.AttachmentDownloader;

/**
 * Dagger Factory whose constructor, create() and newInstance() share one long positional parameter
 * order that must stay in step with ItemSectionsViewModel's constructor and with the setter calls
 * in get().
 */
public final class DocumentFactory implements Factory<ItemSectionsViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<ServiceNowManager> serviceNowManager;

  private final Provider<OfflineModeManager> offlineModeManager;

  private final Provider<LinkManager> linkManager;

  private final Provider<PerformanceTraceRouter> performanceTraceRouter;

  /**
   * Never resolved here: get() passes the Provider itself into newInstance, so the view model
   * decides when to call get() on it.
   */
  private final Provider<AppseeAnalytics> appseeAnalytics;

  /**
   * Like appseeAnalytics, this Provider reaches the view model unresolved.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferences;

  private final Provider<ChartReportRepository> chartReportRepository;

  private final Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Also forwarded unresolved, so the view model can resolve it at its own time rather than during
   * construction.
   */
  private final Provider<EmptyStateCache> emptyStateCache;

  /**
   * Resolved for the constructor's NetworkMonitor parameter. The injectNetworkMonitor setter does
   * not use it and receives offlineManager instead.
   */
  private final Provider<NetworkMonitor> networkMonitor;

  private final Provider<RefreshContract> refreshContract;

  private final Provider<Preferences> preferences;

  private final Provider<AttachmentFeatureGate> attachmentFeatureGate;

  private final Provider<ButtonEventResolver> buttonEventResolver;

  private final Provider<PendingResultStore> pendingResultStore;

  private final Provider<AttachmentDownloader> attachmentDownloader;

  /**
   * Whatever File this binding yields is what injectFile hands to the view model. This factory
   * applies no path or existence check.
   */
  private final Provider<File> file;

  private final Provider<AttachmentOptionsManager> attachmentOptionsManager;

  private final Provider<FileVault2> fileVault;

  private final Provider<AttachmentUploader> attachmentUploader;

  /**
   * This is a second OfflineModeManager provider, separate from offlineModeManager. It feeds
   * injectNetworkMonitor, while the other goes to the constructor, so the two need not be the same
   * object.
   */
  private final Provider<OfflineModeManager> offlineManager;

  /**
   * Resolved only for injectFileList, after the view model is built.
   */
  private final Provider<FieldType> fieldType;

  /**
   * This is a second ServiceNowManager provider, used only by injectSessionManager. The constructor
   * takes serviceNowManager instead.
   */
  private final Provider<ServiceNowManager> sessionServiceNowManager;

  /**
   * Stores all twenty-five providers without calling any of them, so building the factory resolves
   * nothing. Two pairs share a type (the two OfflineModeManager and the two ServiceNowManager
   * providers), so swapping arguments within a pair still compiles but silently reroutes objects.
   */
  public DocumentFactory(  final Provider<Application> application,  final Provider<DocumentRepository> documentRepository,  final Provider<ServiceNowManager> serviceNowManager,  final Provider<OfflineModeManager> offlineModeManager,  final Provider<LinkManager> linkManager,  final Provider<PerformanceTraceRouter> performanceTraceRouter,  final Provider<AppseeAnalytics> appseeAnalytics,  final Provider<ServerPropertiesPreferences> serverPropertiesPreferences,  final Provider<ChartReportRepository> chartReportRepository,  final Provider<AnalyticsTracker> analyticsTracker,  final Provider<EmptyStateCache> emptyStateCache,  final Provider<NetworkMonitor> networkMonitor,  final Provider<RefreshContract> refreshContract,  final Provider<Preferences> preferences,  final Provider<AttachmentFeatureGate> attachmentFeatureGate,  final Provider<ButtonEventResolver> buttonEventResolver,  final Provider<PendingResultStore> pendingResultStore,  final Provider<AttachmentDownloader> attachmentDownloader,  final Provider<File> file,  final Provider<AttachmentOptionsManager> attachmentOptionsManager,  final Provider<FileVault2> fileVault,  final Provider<AttachmentUploader> attachmentUploader,  final Provider<OfflineModeManager> offlineManager,  final Provider<FieldType> fieldType,  final Provider<ServiceNowManager> sessionServiceNowManager) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.serviceNowManager = serviceNowManager;
    this.offlineModeManager = offlineModeManager;
    this.linkManager = linkManager;
    this.performanceTraceRouter = performanceTraceRouter;
    this.appseeAnalytics = appseeAnalytics;
    this.serverPropertiesPreferences = serverPropertiesPreferences;
    this.chartReportRepository = chartReportRepository;
    this.analyticsTracker = analyticsTracker;
    this.emptyStateCache = emptyStateCache;
    this.networkMonitor = networkMonitor;
    this.refreshContract = refreshContract;
    this.preferences = preferences;
    this.attachmentFeatureGate = attachmentFeatureGate;
    this.buttonEventResolver = buttonEventResolver;
    this.pendingResultStore = pendingResultStore;
    this.attachmentDownloader = attachmentDownloader;
    this.file = file;
    this.attachmentOptionsManager = attachmentOptionsManager;
    this.fileVault = fileVault;
    this.attachmentUploader = attachmentUploader;
    this.offlineManager = offlineManager;
    this.fieldType = fieldType;
    this.sessionServiceNowManager = sessionServiceNowManager;
  }

  /**
   * Order matters. The constructor runs with only its seventeen arguments, and the eight setters
   * follow, so nothing the constructor does can yet see the downloader, file, uploader or the
   * other setter-fed values.
   */
  @Override
  public ItemSectionsViewModel get() {
    // The arguments follow newInstance's parameter order one to one. Positions seven, eight and
    // eleven take Providers, which is why those three lack .get().
    ItemSectionsViewModel instance = newInstance(application.get(), documentRepository.get(), serviceNowManager.get(), offlineModeManager.get(), linkManager.get(), performanceTraceRouter.get(), appseeAnalytics, serverPropertiesPreferences, chartReportRepository.get(), analyticsTracker.get(), emptyStateCache, networkMonitor.get(), refreshContract.get(), preferences.get(), attachmentFeatureGate.get(), buttonEventResolver.get(), pendingResultStore.get());
    // Setters run strictly after construction and before the instance is returned, so callers of
    // get() always receive a fully populated object.
    UploadViewModelInjector.injectDownloader(instance, attachmentDownloader.get());
    UploadViewModelInjector.injectFile(instance, file.get());
    // The setter names do not match the value types here: injectUserSession gets an
    // AttachmentOptionsManager, injectFileList gets a FieldType, and injectNetworkMonitor gets an
    // OfflineModeManager. Keep the pairs exactly as written.
    UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManager.get());
    // The FileVault2 instance fills the attachment repository slot.
    UploadViewModelInjector.injectAttachmentRepository(instance, fileVault.get());
    UploadViewModelInjector.injectUploadManager(instance, attachmentUploader.get());
    // Reads offlineManager, not offlineModeManager, so this slot and the constructor's
    // OfflineModeManager can hold different objects when the two bindings differ.
    UploadViewModelInjector.injectNetworkMonitor(instance, offlineManager.get());
    UploadViewModelInjector.injectFileList(instance, fieldType.get());
    // The last setter, which draws on the second ServiceNowManager provider. It is the only use of
    // sessionServiceNowManager in this class.
    UploadViewModelInjector.injectSessionManager(instance, sessionServiceNowManager.get());
    return instance;
  }

  /**
   * Static entry point taking the same twenty-five providers in the same order as the constructor
   * and simply forwarding them.
   */
  public static DocumentFactory create(  final Provider<Application> application,  final Provider<DocumentRepository> documentRepository,  final Provider<ServiceNowManager> serviceNowManager,  final Provider<OfflineModeManager> offlineModeManager,  final Provider<LinkManager> linkManager,  final Provider<PerformanceTraceRouter> performanceTraceRouter,  final Provider<AppseeAnalytics> appseeAnalytics,  final Provider<ServerPropertiesPreferences> serverPropertiesPreferences,  final Provider<ChartReportRepository> chartReportRepository,  final Provider<AnalyticsTracker> analyticsTracker,  final Provider<EmptyStateCache> emptyStateCache,  final Provider<NetworkMonitor> networkMonitor,  final Provider<RefreshContract> refreshContract,  final Provider<Preferences> preferences,  final Provider<AttachmentFeatureGate> attachmentFeatureGate,  final Provider<ButtonEventResolver> buttonEventResolver,  final Provider<PendingResultStore> pendingResultStore,  final Provider<AttachmentDownloader> attachmentDownloader,  final Provider<File> file,  final Provider<AttachmentOptionsManager> attachmentOptionsManager,  final Provider<FileVault2> fileVault,  final Provider<AttachmentUploader> attachmentUploader,  final Provider<OfflineModeManager> offlineManager,  final Provider<FieldType> fieldType,  final Provider<ServiceNowManager> sessionServiceNowManager) {
    return new DocumentFactory(application, documentRepository, serviceNowManager, offlineModeManager, linkManager, performanceTraceRouter, appseeAnalytics, serverPropertiesPreferences, chartReportRepository, analyticsTracker, emptyStateCache, networkMonitor, refreshContract, preferences, attachmentFeatureGate, buttonEventResolver, pendingResultStore, attachmentDownloader, file, attachmentOptionsManager, fileVault, attachmentUploader, offlineManager, fieldType, sessionServiceNowManager);
  }

  /**
   * Builds the view model from already resolved values, apart from the three Provider parameters.
   * It applies none of the UploadViewModelInjector setters, so an instance made only through this
   * method has those eight dependencies unset.
   */
  public static ItemSectionsViewModel newInstance(final Application application,  final DocumentRepository documentRepository,  final ServiceNowManager serviceNowManager,  final OfflineModeManager offlineModeManager,  final LinkManager linkManager,  final PerformanceTraceRouter performanceTraceRouter,  final Provider<AppseeAnalytics> appseeAnalytics,  final Provider<ServerPropertiesPreferences> serverPropertiesPreferences,  final ChartReportRepository chartReportRepository,  final AnalyticsTracker analyticsTracker,  final Provider<EmptyStateCache> emptyStateCache,  final NetworkMonitor networkMonitor,  final RefreshContract refreshContract,  final Preferences preferences,  final AttachmentFeatureGate attachmentFeatureGate,  final ButtonEventResolver buttonEventResolver,  final PendingResultStore pendingResultStore) {
    return new ItemSectionsViewModel(application, documentRepository, serviceNowManager, offlineModeManager, linkManager, performanceTraceRouter, appseeAnalytics, serverPropertiesPreferences, chartReportRepository, analyticsTracker, emptyStateCache, networkMonitor, refreshContract, preferences, attachmentFeatureGate, buttonEventResolver, pendingResultStore);
  }
}
