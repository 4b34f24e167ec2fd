/*
 * Dagger factory that assembles a ParameterViewModel from a long list of providers captured at
 * construction. get first resolves the constructor dependencies and calls newInstance, passing a
 * handful of them through as Provider objects so the view model resolves them itself. It then
 * completes the new instance with eight attachment and session members through
 * UploadViewModelInjector. Because those eight arrive only after the constructor returns, the
 * constructor cannot use them, and anyone calling newInstance directly gets an instance without
 * them. Several providers share a type, so their position in the constructor and in create decides
 * which dependency lands where.
 */
package app.parameter.inject;

import android.app.Application;
import android.content.res.Resources;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.attachments2.InputActionAttachmentCache;
import app.barcode.sync.ParameterDocumentRepository;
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
import app.di.factories2.ResetStateUseCase;
import app.di.factories2.ParameterStateUseCase;
import app.di.factories2.OfflineModeUseCase;
import app.di.factories2.RefineMenuItemsUseCase;
import app.di.factories2.DeselectItemsUseCase;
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
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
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
 * Holds only final provider fields, so the factory itself is reusable; every get call produces a
 * new ParameterViewModel.
 */
public final class ParameterViewModelFactory implements dagger.internal.Factory<ParameterViewModel> {
  /**
   * Fields are declared in constructor order except inputActionAttachmentCacheProvider, which
   * comes last here but sits earlier among the parameters.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Resolved once per get, so each new view model receives whatever the ReferenceListViewModel
   * binding yields at that moment.
   */
  private final javax.inject.Provider<ReferenceListViewModel> referenceListViewModelProvider;

  private final javax.inject.Provider<ParameterDocumentRepository> parameterDocumentManagerProvider;

  private final javax.inject.Provider<ParameterScreenViewModel> parameterScreenViewModelProvider;

  /**
   * A Provider<Boolean>, not a value: get passes the provider on, so the view model reads the flag
   * whenever it asks for it.
   */
  private final javax.inject.Provider<Boolean> isDarkProvider;

  private final javax.inject.Provider<DocumentParamsFactory> documentParamsFactoryProvider;

  /**
   * Also handed over unresolved, so the view model obtains Calendar objects through it instead of
   * one fixed when the view model is built.
   */
  private final javax.inject.Provider<Calendar> calendarProvider;

  private final javax.inject.Provider<LocationPermissionGate> locationPermissionGateProvider;

  /**
   * Android Resources, resolved once per get and passed as a value.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<ParameterPerformanceTracer> parameterPerformanceTracerProvider;

  /**
   * This and the next two providers are passed to the view model as providers, not values, so
   * ServerVersion, analytics and the outbox manager are resolved inside it.
   */
  private final javax.inject.Provider<ServerVersion> serverVersionProvider;

  private final javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider;

  private final javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider;

  /**
   * Same type as networkMonitorProvider: this one feeds the constructor and the other is injected
   * after construction; whether both give one object depends on the binding's scope.
   */
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * PreferenceFlags are resolved per get and passed to the constructor as an object.
   */
  private final javax.inject.Provider<PreferenceFlags> preferenceFlagsProvider;

  /**
   * Shares the FileVault2 type with attachmentRepositoryProvider; this one goes to the
   * constructor, the other to injectAttachmentRepository.
   */
  private final javax.inject.Provider<FileVault2> fileVaultProvider;

  /**
   * The script runner and the four bridge factories below are all resolved once per get and passed
   * to the constructor.
   */
  private final javax.inject.Provider<ClientScriptRunner> clientScriptRunnerProvider;

  /**
   * The Gson instance the view model gets is whatever the binding yields; this factory adds no
   * configuration.
   */
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<InputValueBridgeFactory> inputValueBridgeFactoryProvider;

  private final javax.inject.Provider<ClientScriptBridgeFactory> clientScriptBridgeFactoryProvider;

  private final javax.inject.Provider<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider;

  private final javax.inject.Provider<ScopeBridgeFactory> scopeBridgeFactoryProvider;

  /**
   * ScreenActionTracker and AdapterProviders are resolved per get and passed in this order.
   */
  private final javax.inject.Provider<ScreenActionTracker> screenActionTrackerProvider;

  private final javax.inject.Provider<AdapterProviders> adapterProvidersProvider;

  /**
   * Passed through unresolved, like isDarkProvider and calendarProvider.
   */
  private final javax.inject.Provider<ParameterNumberItemHelper> parameterNumberItemHelperProvider;

  /**
   * Passed as a resolved PendingResultStore, unlike the provider field just before it.
   */
  private final javax.inject.Provider<PendingResultStore> pendingResultStoreProvider;

  /**
   * Field names and types differ from here on: parameterUseCaseProvider supplies an
   * OfflineModeUseCase, suggestionUseCaseProvider a DeselectItemsUseCase and menuUseCaseProvider a
   * ResetStateUseCase; go by the type when rewiring.
   */
  private final javax.inject.Provider<OfflineModeUseCase> parameterUseCaseProvider;

  private final javax.inject.Provider<ClearSuggestionsUseCase> clearSuggestionsUseCaseProvider;

  private final javax.inject.Provider<RefineMenuItemsUseCase> refineMenuItemsUseCaseProvider;

  private final javax.inject.Provider<ParameterStateUseCase> parameterStateUseCaseProvider;

  private final javax.inject.Provider<MenuItemClickedUseCase> menuItemClickedUseCaseProvider;

  private final javax.inject.Provider<DeselectItemsUseCase> suggestionUseCaseProvider;

  private final javax.inject.Provider<ResetStateUseCase> menuUseCaseProvider;

  /**
   * refineReducerProvider sits between the use cases in argument order, so adding a dependency
   * here shifts every later position in the constructor, create, newInstance and get.
   */
  private final javax.inject.Provider<RefineReducer> refineReducerProvider;

  private final javax.inject.Provider<FeedbackUseCase> feedbackUseCaseProvider;

  /**
   * MultiLogger, DocumentRepository and the manager after them are resolved per get, in this
   * order.
   */
  private final javax.inject.Provider<MultiLogger> multiLoggerProvider;

  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Typed like sessionManagerProvider; this one is a constructor argument, while the other goes to
   * injectSessionManager after construction.
   */
  private final javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider;

  private final javax.inject.Provider<LinkManager> linkManagerProvider;

  /**
   * RefreshContract is resolved per get and placed just before serverPropertiesPreferencesProvider
   * in the argument list.
   */
  private final javax.inject.Provider<RefreshContract> refreshContractProvider;

  /**
   * The last dependency the constructor takes as a provider rather than a value.
   */
  private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  private final javax.inject.Provider<Preferences> preferencesProvider;

  private final javax.inject.Provider<AttachmentFeatureGate> attachmentFeatureGateProvider;

  private final javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider;

  /**
   * ParameterScreenStateRegistry is resolved per get and passed as the second-to-last constructor
   * argument.
   */
  private final javax.inject.Provider<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider;

  /**
   * From here to sessionManagerProvider the providers are not constructor arguments; get resolves
   * them after newInstance and writes them through UploadViewModelInjector.
   */
  private final javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider;

  private final javax.inject.Provider<File> fileProvider;

  /**
   * Goes to injectUserSession even though it supplies an AttachmentOptionsManager.
   */
  private final javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider;

  private final javax.inject.Provider<FileVault2> attachmentRepositoryProvider;

  /**
   * Its value reaches the view model through injectUploadManager.
   */
  private final javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider;

  private final javax.inject.Provider<OfflineModeManager> networkMonitorProvider;

  /**
   * Supplies a FieldType, which injectFileList receives.
   */
  private final javax.inject.Provider<FieldType> fileListProvider;

  private final javax.inject.Provider<ServiceNowManager> sessionManagerProvider;

  /**
   * Declared last but a constructor argument: newInstance takes it as its final parameter.
   */
  private final javax.inject.Provider<InputActionAttachmentCache> inputActionAttachmentCacheProvider;

  /**
   * Several parameters share a type, since FileVault2, OfflineModeManager and the session manager
   * type each appear twice, so swapping two of them still compiles. For example, passing
   * networkMonitorProvider in the offlineModeManagerProvider slot would hand the constructor the
   * binding meant for post-construction injection.
   */
  public ParameterViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ReferenceListViewModel> referenceListViewModelProvider,
      javax.inject.Provider<ParameterDocumentRepository> parameterDocumentManagerProvider,
      javax.inject.Provider<ParameterScreenViewModel> parameterScreenViewModelProvider,
      javax.inject.Provider<Boolean> isDarkProvider, javax.inject.Provider<DocumentParamsFactory> documentParamsFactoryProvider,
      javax.inject.Provider<Calendar> calendarProvider, javax.inject.Provider<LocationPermissionGate> locationPermissionGateProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ParameterPerformanceTracer> parameterPerformanceTracerProvider,
      javax.inject.Provider<ServerVersion> serverVersionProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider,
      javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider,
      javax.inject.Provider<PreferenceFlags> preferenceFlagsProvider, javax.inject.Provider<FileVault2> fileVaultProvider,
      javax.inject.Provider<ClientScriptRunner> clientScriptRunnerProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<InputValueBridgeFactory> inputValueBridgeFactoryProvider,
      javax.inject.Provider<ClientScriptBridgeFactory> clientScriptBridgeFactoryProvider,
      javax.inject.Provider<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider,
      javax.inject.Provider<ScopeBridgeFactory> scopeBridgeFactoryProvider,
      javax.inject.Provider<ScreenActionTracker> screenActionTrackerProvider,
      javax.inject.Provider<AdapterProviders> adapterProvidersProvider,
      javax.inject.Provider<ParameterNumberItemHelper> parameterNumberItemHelperProvider,
      javax.inject.Provider<PendingResultStore> pendingResultStoreProvider,
      javax.inject.Provider<OfflineModeUseCase> parameterUseCaseProvider,
      javax.inject.Provider<ClearSuggestionsUseCase> clearSuggestionsUseCaseProvider,
      javax.inject.Provider<RefineMenuItemsUseCase> refineMenuItemsUseCaseProvider,
      javax.inject.Provider<ParameterStateUseCase> parameterStateUseCaseProvider,
      javax.inject.Provider<MenuItemClickedUseCase> menuItemClickedUseCaseProvider,
      javax.inject.Provider<DeselectItemsUseCase> suggestionUseCaseProvider, javax.inject.Provider<ResetStateUseCase> menuUseCaseProvider,
      javax.inject.Provider<RefineReducer> refineReducerProvider, javax.inject.Provider<FeedbackUseCase> feedbackUseCaseProvider,
      javax.inject.Provider<MultiLogger> multiLoggerProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider, javax.inject.Provider<LinkManager> linkManagerProvider,
      javax.inject.Provider<RefreshContract> refreshContractProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<AttachmentFeatureGate> attachmentFeatureGateProvider,
      javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider,
      javax.inject.Provider<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider,
      javax.inject.Provider<InputActionAttachmentCache> inputActionAttachmentCacheProvider,
      javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider,
      javax.inject.Provider<FileVault2> attachmentRepositoryProvider,
      javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
      javax.inject.Provider<OfflineModeManager> networkMonitorProvider, javax.inject.Provider<FieldType> fileListProvider,
      javax.inject.Provider<ServiceNowManager> sessionManagerProvider) {
    // Assignments only; no provider is called during construction, so a binding that fails
    // surfaces on the first get.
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
    // Assigned last, though it is the parameter right after parameterScreenStateRegistryProvider.
    this.inputActionAttachmentCacheProvider = inputActionAttachmentCacheProvider;
  }

  /**
   * Takes exactly the constructor's parameters in the same order and forwards them unchanged.
   */
  public static ParameterViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ReferenceListViewModel> referenceListViewModelProvider,
      javax.inject.Provider<ParameterDocumentRepository> parameterDocumentManagerProvider,
      javax.inject.Provider<ParameterScreenViewModel> parameterScreenViewModelProvider,
      javax.inject.Provider<Boolean> isDarkProvider, javax.inject.Provider<DocumentParamsFactory> documentParamsFactoryProvider,
      javax.inject.Provider<Calendar> calendarProvider, javax.inject.Provider<LocationPermissionGate> locationPermissionGateProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ParameterPerformanceTracer> parameterPerformanceTracerProvider,
      javax.inject.Provider<ServerVersion> serverVersionProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider,
      javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider,
      javax.inject.Provider<PreferenceFlags> preferenceFlagsProvider, javax.inject.Provider<FileVault2> fileVaultProvider,
      javax.inject.Provider<ClientScriptRunner> clientScriptRunnerProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<InputValueBridgeFactory> inputValueBridgeFactoryProvider,
      javax.inject.Provider<ClientScriptBridgeFactory> clientScriptBridgeFactoryProvider,
      javax.inject.Provider<ScriptLogBridgeFactory> scriptLogBridgeFactoryProvider,
      javax.inject.Provider<ScopeBridgeFactory> scopeBridgeFactoryProvider,
      javax.inject.Provider<ScreenActionTracker> screenActionTrackerProvider,
      javax.inject.Provider<AdapterProviders> adapterProvidersProvider,
      javax.inject.Provider<ParameterNumberItemHelper> parameterNumberItemHelperProvider,
      javax.inject.Provider<PendingResultStore> pendingResultStoreProvider,
      javax.inject.Provider<OfflineModeUseCase> parameterUseCaseProvider,
      javax.inject.Provider<ClearSuggestionsUseCase> clearSuggestionsUseCaseProvider,
      javax.inject.Provider<RefineMenuItemsUseCase> refineMenuItemsUseCaseProvider,
      javax.inject.Provider<ParameterStateUseCase> parameterStateUseCaseProvider,
      javax.inject.Provider<MenuItemClickedUseCase> menuItemClickedUseCaseProvider,
      javax.inject.Provider<DeselectItemsUseCase> suggestionUseCaseProvider, javax.inject.Provider<ResetStateUseCase> menuUseCaseProvider,
      javax.inject.Provider<RefineReducer> refineReducerProvider, javax.inject.Provider<FeedbackUseCase> feedbackUseCaseProvider,
      javax.inject.Provider<MultiLogger> multiLoggerProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider, javax.inject.Provider<LinkManager> linkManagerProvider,
      javax.inject.Provider<RefreshContract> refreshContractProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<AttachmentFeatureGate> attachmentFeatureGateProvider,
      javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider,
      javax.inject.Provider<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider,
      javax.inject.Provider<InputActionAttachmentCache> inputActionAttachmentCacheProvider,
      javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider,
      javax.inject.Provider<FileVault2> attachmentRepositoryProvider,
      javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
      javax.inject.Provider<OfflineModeManager> networkMonitorProvider, javax.inject.Provider<FieldType> fileListProvider,
      javax.inject.Provider<ServiceNowManager> sessionManagerProvider) {
    // Argument order here must match the constructor, since same-typed providers would be accepted
    // in the wrong slot without a compile error.
    return new ParameterViewModelFactory(applicationProvider, referenceListViewModelProvider, parameterDocumentManagerProvider, parameterScreenViewModelProvider, isDarkProvider, documentParamsFactoryProvider, calendarProvider, locationPermissionGateProvider, resourcesProvider, parameterPerformanceTracerProvider, serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider, offlineModeManagerProvider, preferenceFlagsProvider, fileVaultProvider, clientScriptRunnerProvider, gsonProvider, inputValueBridgeFactoryProvider, clientScriptBridgeFactoryProvider, scriptLogBridgeFactoryProvider, scopeBridgeFactoryProvider, screenActionTrackerProvider, adapterProvidersProvider, parameterNumberItemHelperProvider, pendingResultStoreProvider, parameterUseCaseProvider, clearSuggestionsUseCaseProvider, refineMenuItemsUseCaseProvider, parameterStateUseCaseProvider, menuItemClickedUseCaseProvider, suggestionUseCaseProvider, menuUseCaseProvider, refineReducerProvider, feedbackUseCaseProvider, multiLoggerProvider, documentRepositoryProvider, serviceNowManagerProvider, linkManagerProvider, refreshContractProvider, serverPropertiesPreferencesProvider, preferencesProvider, attachmentFeatureGateProvider, buttonEventResolverProvider, parameterScreenStateRegistryProvider, inputActionAttachmentCacheProvider, attachmentDownloaderProvider, fileProvider, attachmentOptionsManagerProvider, attachmentRepositoryProvider, attachmentUploaderProvider, networkMonitorProvider, fileListProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model through its constructor only; callers using this directly must apply the
   * UploadViewModelInjector members themselves, as get does.
   */
  public static ParameterViewModel newInstance(Application application,
      ReferenceListViewModel referenceListViewModel,
      ParameterDocumentRepository parameterDocumentManager,
      ParameterScreenViewModel parameterScreenViewModel, javax.inject.Provider<Boolean> isDarkProvider,
      DocumentParamsFactory documentParamsFactory, javax.inject.Provider<Calendar> calendarProvider,
      LocationPermissionGate locationPermissionGate, Resources resources,
      ParameterPerformanceTracer parameterPerformanceTracer, javax.inject.Provider<ServerVersion> serverVersionProvider,
      javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider,
      javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider, OfflineModeManager offlineModeManager,
      PreferenceFlags preferenceFlags, FileVault2 fileVault, ClientScriptRunner clientScriptRunner,
      Gson gson, InputValueBridgeFactory inputValueBridgeFactory,
      ClientScriptBridgeFactory clientScriptBridgeFactory,
      ScriptLogBridgeFactory scriptLogBridgeFactory, ScopeBridgeFactory scopeBridgeFactory,
      ScreenActionTracker screenActionTracker, AdapterProviders adapterProviders,
      javax.inject.Provider<ParameterNumberItemHelper> parameterNumberItemHelperProvider,
      PendingResultStore pendingResultStore, OfflineModeUseCase parameterUseCase,
      ClearSuggestionsUseCase clearSuggestionsUseCase, RefineMenuItemsUseCase refineMenuItemsUseCase,
      ParameterStateUseCase parameterStateUseCase, MenuItemClickedUseCase menuItemClickedUseCase,
      DeselectItemsUseCase suggestionUseCase, ResetStateUseCase menuUseCase, RefineReducer refineReducer,
      FeedbackUseCase feedbackUseCase, MultiLogger multiLogger, DocumentRepository documentRepository,
      ServiceNowManager serviceNowManager, LinkManager linkManager, RefreshContract refreshContract,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Preferences preferences, AttachmentFeatureGate attachmentFeatureGate,
      ButtonEventResolver buttonEventResolver,
      ParameterScreenStateRegistry parameterScreenStateRegistry,
      InputActionAttachmentCache inputActionAttachmentCache) {
    // The mix of values and providers matches the constructor's signature; changing one to the
    // other means changing both this call and get.
    return new ParameterViewModel(application, referenceListViewModel, parameterDocumentManager, parameterScreenViewModel, isDarkProvider, documentParamsFactory, calendarProvider, locationPermissionGate, resources, parameterPerformanceTracer, serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider, offlineModeManager, preferenceFlags, fileVault, clientScriptRunner, gson, inputValueBridgeFactory, clientScriptBridgeFactory, scriptLogBridgeFactory, scopeBridgeFactory, screenActionTracker, adapterProviders, parameterNumberItemHelperProvider, pendingResultStore, parameterUseCase, clearSuggestionsUseCase, refineMenuItemsUseCase, parameterStateUseCase, menuItemClickedUseCase, suggestionUseCase, menuUseCase, refineReducer, feedbackUseCase, multiLogger, documentRepository, serviceNowManager, linkManager, refreshContract, serverPropertiesPreferencesProvider, preferences, attachmentFeatureGate, buttonEventResolver, parameterScreenStateRegistry, inputActionAttachmentCache);
  }

  /**
   * Each call resolves the providers in argument order, then runs the eight post-construction
   * injections, then returns; nothing is cached between calls.
   */
  @Override
  public ParameterViewModel get() {
    // For example, isDarkProvider and calendarProvider are passed as objects while
    // referenceListViewModelProvider is resolved with get, matching whether newInstance declares a
    // Provider or a plain type for that slot.
    ParameterViewModel instance = newInstance(applicationProvider.get(), referenceListViewModelProvider.get(), parameterDocumentManagerProvider.get(), parameterScreenViewModelProvider.get(), isDarkProvider, documentParamsFactoryProvider.get(), calendarProvider, locationPermissionGateProvider.get(), resourcesProvider.get(), parameterPerformanceTracerProvider.get(), serverVersionProvider, appseeAnalyticsProvider, offlineOutboxManagerProvider, offlineModeManagerProvider.get(), preferenceFlagsProvider.get(), fileVaultProvider.get(), clientScriptRunnerProvider.get(), gsonProvider.get(), inputValueBridgeFactoryProvider.get(), clientScriptBridgeFactoryProvider.get(), scriptLogBridgeFactoryProvider.get(), scopeBridgeFactoryProvider.get(), screenActionTrackerProvider.get(), adapterProvidersProvider.get(), parameterNumberItemHelperProvider, pendingResultStoreProvider.get(), parameterUseCaseProvider.get(), clearSuggestionsUseCaseProvider.get(), refineMenuItemsUseCaseProvider.get(), parameterStateUseCaseProvider.get(), menuItemClickedUseCaseProvider.get(), suggestionUseCaseProvider.get(), menuUseCaseProvider.get(), refineReducerProvider.get(), feedbackUseCaseProvider.get(), multiLoggerProvider.get(), documentRepositoryProvider.get(), serviceNowManagerProvider.get(), linkManagerProvider.get(), refreshContractProvider.get(), serverPropertiesPreferencesProvider, preferencesProvider.get(), attachmentFeatureGateProvider.get(), buttonEventResolverProvider.get(), parameterScreenStateRegistryProvider.get(), inputActionAttachmentCacheProvider.get());
    // These run after the constructor returns, so the constructor cannot see any of the eight
    // values; no dependency among them is visible in their order.
    UploadViewModelInjector.injectDownloader(instance, attachmentDownloaderProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    // injectUserSession receives the AttachmentOptionsManager.
    UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManagerProvider.get());
    // A FileVault2 from a provider separate from the one given to the constructor.
    UploadViewModelInjector.injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, attachmentUploaderProvider.get());
    // The second OfflineModeManager, resolved separately from offlineModeManagerProvider.
    UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    // injectFileList takes the FieldType value.
    UploadViewModelInjector.injectFileList(instance, fileListProvider.get());
    // Resolved separately from the manager given to the constructor through
    // serviceNowManagerProvider.
    UploadViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Returned only after every post-construction member is set, so callers of get receive the
    // fully injected instance.
    return instance;
  }
}
