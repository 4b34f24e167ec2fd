package app.parameter.inject;

import android.app.Application;
import android.content.res.Resources;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.attachments2.InputActionAttachmentCache;
import app.barcode.sync.ParameterDocumentManager;
import app.barcode.sync.ParameterScreenViewModel;
import app.barcode.sync.ReferenceListViewModel;
import app.clientscript.ClientScriptBridgeFactory;
import app.clientscript.InputValueBridgeFactory;
import app.clientscript.ScopeBridgeFactory;
import app.clientscript.ScriptLogBridgeFactory;
import app.veldavex.ClientScriptRunner;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.di.factories2.ClearSuggestionsUseCase;
import app.di.factories2.FeedbackUseCase;
import app.di.factories2.MenuItemClickedUseCase;
import app.di.factories2.MenuUseCase;
import app.di.factories2.ParameterStateUseCase;
import app.di.factories2.ParameterUseCase;
import app.di.factories2.RefineMenuItemsUseCase;
import app.di.factories2.SuggestionUseCase;
import app.di.providers.ParameterNumberItemHelper;
import app.document.AttachmentOptionsManager;
import app.injection.analytics.AdapterProviders;
import app.res.OfflineModeManager;
import app.parameter.ParameterScreenStateRegistry;
import app.screen.refresh.Preferences;
import app.service.di.RefineReducer;
import app.settings2.PreferenceFlags;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import com.google.gson.Gson;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FileList;
import com.zennetec.mobilesky.utils.DocumentParamsFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.analytics.ScreenActionTracker;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import java.io.File;
import java.util.Calendar;

import map.logging.MultiLogger;

import referencelist.LocationPermissionGate;

import refresh2.RefreshContract;

/**
 * Builds a ParameterViewModel from its constructor dependencies, then fills eight more fields
 * through UploadViewModelInjector after construction.
 */
public final class ParameterViewModelFactory implements sv.e_2<ParameterViewModel> {
  private final jx.a_2<Application> applicationProvider;

  private final jx.a_2<ReferenceListViewModel> referenceListViewModelProvider;

  private final jx.a_2<ParameterDocumentManager> parameterDocumentManagerProvider;

  private final jx.a_2<ParameterScreenViewModel> parameterScreenViewModelProvider;

  private final jx.a_2<Boolean> isDarkProvider;

  private final jx.a_2<DocumentParamsFactory> documentParamsFactoryProvider;

  private final jx.a_2<Calendar> calendarProvider;

  private final jx.a_2<LocationPermissionGate> locationPermissionGateProvider;

  private final jx.a_2<Resources> resourcesProvider;

  private final jx.a_2<ParameterPerformanceTracer> parameterPerformanceTracerProvider;

  private final jx.a_2<ServerVersion> serverVersionProvider;

  private final jx.a_2<AppseeAnalytics> appseeAnalyticsProvider;

  private final jx.a_2<OfflineOutboxManager> offlineOutboxManagerProvider;

  private final jx.a_2<OfflineModeManager> offlineModeManagerProvider;

  private final jx.a_2<PreferenceFlags> preferenceFlagsProvider;

  private final jx.a_2<FileVault2> fileVaultProvider;

  private final jx.a_2<ClientScriptRunner> clientScriptRunnerProvider;

  private final jx.a_2<Gson> gsonProvider;

  private final jx.a_2<InputValueBridgeFactory> inputValueBridgeFactoryProvider;

  private final jx.a_2<ClientScriptBridgeFactory> clientScriptBridgeFactoryProvider;

  private final jx.a_2<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider;

  private final jx.a_2<ScopeBridgeFactory> scopeBridgeFactoryProvider;

  private final jx.a_2<ScreenActionTracker> screenActionTrackerProvider;

  private final jx.a_2<AdapterProviders> adapterProvidersProvider;

  private final jx.a_2<ParameterNumberItemHelper> parameterNumberItemHelperProvider;

  private final jx.a_2<PendingResultStore> pendingResultStoreProvider;

  private final jx.a_2<ParameterUseCase> parameterUseCaseProvider;

  private final jx.a_2<ClearSuggestionsUseCase> clearSuggestionsUseCaseProvider;

  private final jx.a_2<RefineMenuItemsUseCase> refineMenuItemsUseCaseProvider;

  private final jx.a_2<ParameterStateUseCase> parameterStateUseCaseProvider;

  private final jx.a_2<MenuItemClickedUseCase> menuItemClickedUseCaseProvider;

  private final jx.a_2<SuggestionUseCase> suggestionUseCaseProvider;

  private final jx.a_2<MenuUseCase> menuUseCaseProvider;

  private final jx.a_2<RefineReducer> refineReducerProvider;

  private final jx.a_2<FeedbackUseCase> feedbackUseCaseProvider;

  private final jx.a_2<MultiLogger> multiLoggerProvider;

  private final jx.a_2<DocumentRepository> documentRepositoryProvider;

  private final jx.a_2<ServiceNowManager> serviceNowManagerProvider;

  private final jx.a_2<LinkManager> linkManagerProvider;

  private final jx.a_2<RefreshContract> refreshContractProvider;

  private final jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  private final jx.a_2<Preferences> preferencesProvider;

  private final jx.a_2<AttachmentFeatureGate> attachmentFeatureGateProvider;

  private final jx.a_2<ButtonEventResolver> buttonEventResolverProvider;

  private final jx.a_2<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider;

  private final jx.a_2<AttachmentDownloader> attachmentDownloaderProvider;

  private final jx.a_2<File> fileProvider;

  private final jx.a_2<AttachmentOptionsManager> attachmentOptionsManagerProvider;

  private final jx.a_2<FileVault2> attachmentRepositoryProvider;

  private final jx.a_2<AttachmentUploader> attachmentUploaderProvider;

  private final jx.a_2<OfflineModeManager> networkMonitorProvider;

  private final jx.a_2<FileList> fileListProvider;

  private final jx.a_2<ServiceNowManager> sessionManagerProvider;

  private final jx.a_2<InputActionAttachmentCache> inputActionAttachmentCacheProvider;

  /**
   * Parameter order differs from field order: inputActionAttachmentCacheProvider comes before
   * attachmentDownloaderProvider here but is stored last, so match by name when editing.
   */
  public ParameterViewModelFactory(jx.a_2<Application> applicationProvider,
      jx.a_2<ReferenceListViewModel> referenceListViewModelProvider,
      jx.a_2<ParameterDocumentManager> parameterDocumentManagerProvider,
      jx.a_2<ParameterScreenViewModel> parameterScreenViewModelProvider,
      jx.a_2<Boolean> isDarkProvider, jx.a_2<DocumentParamsFactory> documentParamsFactoryProvider,
      jx.a_2<Calendar> calendarProvider, jx.a_2<LocationPermissionGate> locationPermissionGateProvider,
      jx.a_2<Resources> resourcesProvider,
      jx.a_2<ParameterPerformanceTracer> parameterPerformanceTracerProvider,
      jx.a_2<ServerVersion> serverVersionProvider, jx.a_2<AppseeAnalytics> appseeAnalyticsProvider,
      jx.a_2<OfflineOutboxManager> offlineOutboxManagerProvider,
      jx.a_2<OfflineModeManager> offlineModeManagerProvider,
      jx.a_2<PreferenceFlags> preferenceFlagsProvider, jx.a_2<FileVault2> fileVaultProvider,
      jx.a_2<ClientScriptRunner> clientScriptRunnerProvider, jx.a_2<Gson> gsonProvider,
      jx.a_2<InputValueBridgeFactory> inputValueBridgeFactoryProvider,
      jx.a_2<ClientScriptBridgeFactory> clientScriptBridgeFactoryProvider,
      jx.a_2<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider,
      jx.a_2<ScopeBridgeFactory> scopeBridgeFactoryProvider,
      jx.a_2<ScreenActionTracker> screenActionTrackerProvider,
      jx.a_2<AdapterProviders> adapterProvidersProvider,
      jx.a_2<ParameterNumberItemHelper> parameterNumberItemHelperProvider,
      jx.a_2<PendingResultStore> pendingResultStoreProvider,
      jx.a_2<ParameterUseCase> parameterUseCaseProvider,
      jx.a_2<ClearSuggestionsUseCase> clearSuggestionsUseCaseProvider,
      jx.a_2<RefineMenuItemsUseCase> refineMenuItemsUseCaseProvider,
      jx.a_2<ParameterStateUseCase> parameterStateUseCaseProvider,
      jx.a_2<MenuItemClickedUseCase> menuItemClickedUseCaseProvider,
      jx.a_2<SuggestionUseCase> suggestionUseCaseProvider, jx.a_2<MenuUseCase> menuUseCaseProvider,
      jx.a_2<RefineReducer> refineReducerProvider, jx.a_2<FeedbackUseCase> feedbackUseCaseProvider,
      jx.a_2<MultiLogger> multiLoggerProvider, jx.a_2<DocumentRepository> documentRepositoryProvider,
      jx.a_2<ServiceNowManager> serviceNowManagerProvider, jx.a_2<LinkManager> linkManagerProvider,
      jx.a_2<RefreshContract> refreshContractProvider,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      jx.a_2<Preferences> preferencesProvider,
      jx.a_2<AttachmentFeatureGate> attachmentFeatureGateProvider,
      jx.a_2<ButtonEventResolver> buttonEventResolverProvider,
      jx.a_2<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider,
      jx.a_2<InputActionAttachmentCache> inputActionAttachmentCacheProvider,
      jx.a_2<AttachmentDownloader> attachmentDownloaderProvider, jx.a_2<File> fileProvider,
      jx.a_2<AttachmentOptionsManager> attachmentOptionsManagerProvider,
      jx.a_2<FileVault2> attachmentRepositoryProvider,
      jx.a_2<AttachmentUploader> attachmentUploaderProvider,
      jx.a_2<OfflineModeManager> networkMonitorProvider, jx.a_2<FileList> fileListProvider,
      jx.a_2<ServiceNowManager> sessionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.referenceListViewModelProvider = referenceListViewModelProvider;
    this.parameterDocumentManagerProvider = parameterDocumentManagerProvider;
    this.parameterScreenViewModelProvider = parameterScreenViewModelProvider;
    this.isDarkProvider = isDarkProvider;
    this.documentParamsFactoryProvider = documentParamsFactoryProvider;
    this.calendarProvider = calendarProvider;
    this.locationPermissionGateProvider = locationPermissionGateProvider;
    this.resourcesProvider = resourcesProvider;
    this.parameterPerformanceTracerProvider = parameterPerformanceTracerProvider;
    this.serverVersionProvider = serverVersionProvider;
    this.appseeAnalyticsProvider = appseeAnalyticsProvider;
    this.offlineOutboxManagerProvider = offlineOutboxManagerProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.preferenceFlagsProvider = preferenceFlagsProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.clientScriptRunnerProvider = clientScriptRunnerProvider;
    this.gsonProvider = gsonProvider;
    this.inputValueBridgeFactoryProvider = inputValueBridgeFactoryProvider;
    this.clientScriptBridgeFactoryProvider = clientScriptBridgeFactoryProvider;
    this.scriptLogBridgeFactoryProvider = scriptLogBridgeFactoryProvider;
    this.scopeBridgeFactoryProvider = scopeBridgeFactoryProvider;
    this.screenActionTrackerProvider = screenActionTrackerProvider;
    this.adapterProvidersProvider = adapterProvidersProvider;
    this.parameterNumberItemHelperProvider = parameterNumberItemHelperProvider;
    this.pendingResultStoreProvider = pendingResultStoreProvider;
    this.parameterUseCaseProvider = parameterUseCaseProvider;
    this.clearSuggestionsUseCaseProvider = clearSuggestionsUseCaseProvider;
    this.refineMenuItemsUseCaseProvider = refineMenuItemsUseCaseProvider;
    this.parameterStateUseCaseProvider = parameterStateUseCaseProvider;
    this.menuItemClickedUseCaseProvider = menuItemClickedUseCaseProvider;
    this.suggestionUseCaseProvider = suggestionUseCaseProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.refineReducerProvider = refineReducerProvider;
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
    this.multiLoggerProvider = multiLoggerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.refreshContractProvider = refreshContractProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentFeatureGateProvider = attachmentFeatureGateProvider;
    this.buttonEventResolverProvider = buttonEventResolverProvider;
    this.parameterScreenStateRegistryProvider = parameterScreenStateRegistryProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
    this.fileProvider = fileProvider;
    this.attachmentOptionsManagerProvider = attachmentOptionsManagerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fileListProvider = fileListProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.inputActionAttachmentCacheProvider = inputActionAttachmentCacheProvider;
  }

  /**
   * Arguments are forwarded in the constructor's exact order; adding or moving one means changing
   * the constructor, this call and get() together.
   */
  public static ParameterViewModelFactory create(jx.a_2<Application> applicationProvider,
      jx.a_2<ReferenceListViewModel> referenceListViewModelProvider,
      jx.a_2<ParameterDocumentManager> parameterDocumentManagerProvider,
      jx.a_2<ParameterScreenViewModel> parameterScreenViewModelProvider,
      jx.a_2<Boolean> isDarkProvider, jx.a_2<DocumentParamsFactory> documentParamsFactoryProvider,
      jx.a_2<Calendar> calendarProvider, jx.a_2<LocationPermissionGate> locationPermissionGateProvider,
      jx.a_2<Resources> resourcesProvider,
      jx.a_2<ParameterPerformanceTracer> parameterPerformanceTracerProvider,
      jx.a_2<ServerVersion> serverVersionProvider, jx.a_2<AppseeAnalytics> appseeAnalyticsProvider,
      jx.a_2<OfflineOutboxManager> offlineOutboxManagerProvider,
      jx.a_2<OfflineModeManager> offlineModeManagerProvider,
      jx.a_2<PreferenceFlags> preferenceFlagsProvider, jx.a_2<FileVault2> fileVaultProvider,
      jx.a_2<ClientScriptRunner> clientScriptRunnerProvider, jx.a_2<Gson> gsonProvider,
      jx.a_2<InputValueBridgeFactory> inputValueBridgeFactoryProvider,
      jx.a_2<ClientScriptBridgeFactory> clientScriptBridgeFactoryProvider,
      jx.a_2<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider,
      jx.a_2<ScopeBridgeFactory> scopeBridgeFactoryProvider,
      jx.a_2<ScreenActionTracker> screenActionTrackerProvider,
      jx.a_2<AdapterProviders> adapterProvidersProvider,
      jx.a_2<ParameterNumberItemHelper> parameterNumberItemHelperProvider,
      jx.a_2<PendingResultStore> pendingResultStoreProvider,
      jx.a_2<ParameterUseCase> parameterUseCaseProvider,
      jx.a_2<ClearSuggestionsUseCase> clearSuggestionsUseCaseProvider,
      jx.a_2<RefineMenuItemsUseCase> refineMenuItemsUseCaseProvider,
      jx.a_2<ParameterStateUseCase> parameterStateUseCaseProvider,
      jx.a_2<MenuItemClickedUseCase> menuItemClickedUseCaseProvider,
      jx.a_2<SuggestionUseCase> suggestionUseCaseProvider, jx.a_2<MenuUseCase> menuUseCaseProvider,
      jx.a_2<RefineReducer> refineReducerProvider, jx.a_2<FeedbackUseCase> feedbackUseCaseProvider,
      jx.a_2<MultiLogger> multiLoggerProvider, jx.a_2<DocumentRepository> documentRepositoryProvider,
      jx.a_2<ServiceNowManager> serviceNowManagerProvider, jx.a_2<LinkManager> linkManagerProvider,
      jx.a_2<RefreshContract> refreshContractProvider,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      jx.a_2<Preferences> preferencesProvider,
      jx.a_2<AttachmentFeatureGate> attachmentFeatureGateProvider,
      jx.a_2<ButtonEventResolver> buttonEventResolverProvider,
      jx.a_2<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider,
      jx.a_2<InputActionAttachmentCache> inputActionAttachmentCacheProvider,
      jx.a_2<AttachmentDownloader> attachmentDownloaderProvider, jx.a_2<File> fileProvider,
      jx.a_2<AttachmentOptionsManager> attachmentOptionsManagerProvider,
      jx.a_2<FileVault2> attachmentRepositoryProvider,
      jx.a_2<AttachmentUploader> attachmentUploaderProvider,
      jx.a_2<OfflineModeManager> networkMonitorProvider, jx.a_2<FileList> fileListProvider,
      jx.a_2<ServiceNowManager> sessionManagerProvider) {
    return new ParameterViewModelFactory(applicationProvider, referenceListViewModelProvider, parameterDocumentManagerProvider, parameterScreenViewModelProvider, isDarkProvider, documentParamsFactoryProvider, calendarProvider, locationPermissionGateProvider, resourcesProvider, parameterPerformanceTracerProvider, serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider, offlineModeManagerProvider, preferenceFlagsProvider, fileVaultProvider, clientScriptRunnerProvider, gsonProvider, inputValueBridgeFactoryProvider, clientScriptBridgeFactoryProvider, scriptLogBridgeFactoryProvider, scopeBridgeFactoryProvider, screenActionTrackerProvider, adapterProvidersProvider, parameterNumberItemHelperProvider, pendingResultStoreProvider, parameterUseCaseProvider, clearSuggestionsUseCaseProvider, refineMenuItemsUseCaseProvider, parameterStateUseCaseProvider, menuItemClickedUseCaseProvider, suggestionUseCaseProvider, menuUseCaseProvider, refineReducerProvider, feedbackUseCaseProvider, multiLoggerProvider, documentRepositoryProvider, serviceNowManagerProvider, linkManagerProvider, refreshContractProvider, serverPropertiesPreferencesProvider, preferencesProvider, attachmentFeatureGateProvider, buttonEventResolverProvider, parameterScreenStateRegistryProvider, inputActionAttachmentCacheProvider, attachmentDownloaderProvider, fileProvider, attachmentOptionsManagerProvider, attachmentRepositoryProvider, attachmentUploaderProvider, networkMonitorProvider, fileListProvider, sessionManagerProvider);
  }

  /**
   * Some arguments are providers rather than values, such as isDarkProvider, calendarProvider,
   * serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider,
   * parameterNumberItemHelperProvider and serverPropertiesPreferencesProvider, so the view model
   * resolves them itself when it needs them.
   */
  public static ParameterViewModel newInstance(Application application,
      ReferenceListViewModel referenceListViewModel,
      ParameterDocumentManager parameterDocumentManager,
      ParameterScreenViewModel parameterScreenViewModel, jx.a_2<Boolean> isDarkProvider,
      DocumentParamsFactory documentParamsFactory, jx.a_2<Calendar> calendarProvider,
      LocationPermissionGate locationPermissionGate, Resources resources,
      ParameterPerformanceTracer parameterPerformanceTracer, jx.a_2<ServerVersion> serverVersionProvider,
      jx.a_2<AppseeAnalytics> appseeAnalyticsProvider,
      jx.a_2<OfflineOutboxManager> offlineOutboxManagerProvider, OfflineModeManager offlineModeManager,
      PreferenceFlags preferenceFlags, FileVault2 fileVault, ClientScriptRunner clientScriptRunner,
      Gson gson, InputValueBridgeFactory inputValueBridgeFactory,
      ClientScriptBridgeFactory clientScriptBridgeFactory,
      ScriptLogBridgeFactory scriptLogBridgeFactory, ScopeBridgeFactory scopeBridgeFactory,
      ScreenActionTracker screenActionTracker, AdapterProviders adapterProviders,
      jx.a_2<ParameterNumberItemHelper> parameterNumberItemHelperProvider,
      PendingResultStore pendingResultStore, ParameterUseCase parameterUseCase,
      ClearSuggestionsUseCase clearSuggestionsUseCase, RefineMenuItemsUseCase refineMenuItemsUseCase,
      ParameterStateUseCase parameterStateUseCase, MenuItemClickedUseCase menuItemClickedUseCase,
      SuggestionUseCase suggestionUseCase, MenuUseCase menuUseCase, RefineReducer refineReducer,
      FeedbackUseCase feedbackUseCase, MultiLogger multiLogger, DocumentRepository documentRepository,
      ServiceNowManager serviceNowManager, LinkManager linkManager, RefreshContract refreshContract,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Preferences preferences, AttachmentFeatureGate attachmentFeatureGate,
      ButtonEventResolver buttonEventResolver,
      ParameterScreenStateRegistry parameterScreenStateRegistry,
      InputActionAttachmentCache inputActionAttachmentCache) {
    // The last eight fields stored by this factory are not passed here; get() sets them after
    // construction.
    return new ParameterViewModel(application, referenceListViewModel, parameterDocumentManager, parameterScreenViewModel, isDarkProvider, documentParamsFactory, calendarProvider, locationPermissionGate, resources, parameterPerformanceTracer, serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider, offlineModeManager, preferenceFlags, fileVault, clientScriptRunner, gson, inputValueBridgeFactory, clientScriptBridgeFactory, scriptLogBridgeFactory, scopeBridgeFactory, screenActionTracker, adapterProviders, parameterNumberItemHelperProvider, pendingResultStore, parameterUseCase, clearSuggestionsUseCase, refineMenuItemsUseCase, parameterStateUseCase, menuItemClickedUseCase, suggestionUseCase, menuUseCase, refineReducer, feedbackUseCase, multiLogger, documentRepository, serviceNowManager, linkManager, refreshContract, serverPropertiesPreferencesProvider, preferences, attachmentFeatureGate, buttonEventResolver, parameterScreenStateRegistry, inputActionAttachmentCache);
  }

  @Override
  public ParameterViewModel get() {
    // Calls get on every provider except the seven passed through unresolved, so each call builds
    // a new view model from the current provider results.
    ParameterViewModel instance = newInstance(applicationProvider.get(), referenceListViewModelProvider.get(), parameterDocumentManagerProvider.get(), parameterScreenViewModelProvider.get(), isDarkProvider, documentParamsFactoryProvider.get(), calendarProvider, locationPermissionGateProvider.get(), resourcesProvider.get(), parameterPerformanceTracerProvider.get(), serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider, offlineModeManagerProvider.get(), preferenceFlagsProvider.get(), fileVaultProvider.get(), clientScriptRunnerProvider.get(), gsonProvider.get(), inputValueBridgeFactoryProvider.get(), clientScriptBridgeFactoryProvider.get(), scriptLogBridgeFactoryProvider.get(), scopeBridgeFactoryProvider.get(), screenActionTrackerProvider.get(), adapterProvidersProvider.get(), parameterNumberItemHelperProvider, pendingResultStoreProvider.get(), parameterUseCaseProvider.get(), clearSuggestionsUseCaseProvider.get(), refineMenuItemsUseCaseProvider.get(), parameterStateUseCaseProvider.get(), menuItemClickedUseCaseProvider.get(), suggestionUseCaseProvider.get(), menuUseCaseProvider.get(), refineReducerProvider.get(), feedbackUseCaseProvider.get(), multiLoggerProvider.get(), documentRepositoryProvider.get(), serviceNowManagerProvider.get(), linkManagerProvider.get(), refreshContractProvider.get(), serverPropertiesPreferencesProvider, preferencesProvider.get(), attachmentFeatureGateProvider.get(), buttonEventResolverProvider.get(), parameterScreenStateRegistryProvider.get(), inputActionAttachmentCacheProvider.get());
    // These setters run after the constructor returns, so the constructor must not use any of
    // these eight fields.
    UploadViewModelInjector.setDownloader(instance, attachmentDownloaderProvider.get());
    UploadViewModelInjector.setFile(instance, fileProvider.get());
    UploadViewModelInjector.setUserSession(instance, attachmentOptionsManagerProvider.get());
    // The attachment repository and the file vault are separate providers of the same type and may
    // yield different instances.
    UploadViewModelInjector.setAttachmentRepository(instance, attachmentRepositoryProvider.get());
    UploadViewModelInjector.setUploadManager(instance, attachmentUploaderProvider.get());
    // The network monitor and offlineModeManager are also separate providers of the same type.
    UploadViewModelInjector.setNetworkMonitor(instance, networkMonitorProvider.get());
    UploadViewModelInjector.setFileList(instance, fileListProvider.get());
    UploadViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    return instance;
  }
}
