package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.di2.LaunchActivitySubcomponent;
import app.firebase.FirebaseComponent;
import app.res.LaunchActivityMembersInjector;
import app.res.LaunchViewModel;
import app.theming.ThemingComponent;
import app.work.WorkManagerComponent;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.SkyNowApp;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Root of the app's injection graph (app/di/AppComponent.kt). AppInitializer builds it last,
 * through builder().create(...), from the components it has built before; bindings those
 * components expose are read from them, the rest come from the *Factory classes of the tree.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.AppComponentBuilder {
    @Override
    public AppComponent create(Application application, ThemingComponent themingComponent,
        app.injection.AppComponent barcodeComponent, FirebaseComponent firebaseComponent,
        app.browser.AppComponent mamComponent, WorkManagerComponent workManagerComponent,
        AppComponent2 applicationMAMComponent) {
      // Every argument is required; a null fails here, before any provider is wired.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(themingComponent);
      Preconditions.checkNotNull(barcodeComponent);
      Preconditions.checkNotNull(firebaseComponent);
      Preconditions.checkNotNull(mamComponent);
      Preconditions.checkNotNull(workManagerComponent);
      Preconditions.checkNotNull(applicationMAMComponent);
      return new AppComponentImpl(application, themingComponent, barcodeComponent, firebaseComponent, mamComponent, workManagerComponent, applicationMAMComponent);
    }
  }

  private static final class LaunchActivitySubcomponentFactory implements LaunchActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private LaunchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LaunchActivitySubcomponent create(LaunchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LaunchActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class LaunchActivitySubcomponentImpl implements LaunchActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private LaunchActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LaunchActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LaunchActivity arg0) {
      injectLaunchActivity(arg0);
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      LaunchActivityMembersInjector.injectPrimaryDependency(instance, appComponentImpl.serviceNowManagerProvider.get());
      LaunchActivityMembersInjector.injectToolbarHelper(instance, appComponentImpl.linkManagerProvider.get());
      LaunchActivityMembersInjector.injectTrackingProvider(instance, appComponentImpl.analyticsProvider2Provider);
      LaunchActivityMembersInjector.injectNavigator(instance, appComponentImpl.lockScreenManagerProvider.get());
      LaunchActivityMembersInjector.injectSessionManager(instance, appComponentImpl.threadPoolFactoryProvider.get());
      LaunchActivityMembersInjector.injectAccountStore(instance, appComponentImpl.allowedAppResolverProvider.get());
      LaunchActivityMembersInjector.injectDeepLinkHandler(instance, appComponentImpl.deepLinkNavigatorProvider.get());
      LaunchActivityMembersInjector.injectPreferences(instance, appComponentImpl.appPreferencesProvider.get());
      LaunchActivityMembersInjector.injectFeatureFlags(instance, appComponentImpl.offlineModeManagerProvider.get());
      LaunchActivityMembersInjector.injectHandler(instance, appComponentImpl.performanceTraceRouterProvider.get());
      LaunchActivityMembersInjector.injectLogger(instance, appComponentImpl.installReferrerCheckerProvider.get());
      LaunchActivityMembersInjector.injectRepository(instance, appComponentImpl.networkSettingsPromptProvider.get());
      LaunchActivityMembersInjector.injectLiveState(instance, appComponentImpl.liveDataProvider.get());
      LaunchActivityMembersInjector.injectStateObserver(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      LaunchActivityMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private final ThemingComponent themingComponent;

    private final app.injection.AppComponent barcodeComponent;

    private final FirebaseComponent firebaseComponent;

    private final app.browser.AppComponent mamComponent;

    private final WorkManagerComponent workManagerComponent;

    private final AppComponent2 applicationMAMComponent;

    private final app.di2.ServiceNowFactory serviceNowFactory = new app.di2.ServiceNowFactory();

    private final app.di2.AppModule appModule = new app.di2.AppModule();
    private final app.di3.AppModule storageModule = new app.di3.AppModule();
    private Provider<com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase> writeBackDatabaseProvider;
    private Provider<app.offline.OfflineWriteBackDao> offlineWriteBackDaoProvider;
    private Provider<com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexDatabase> mobileVeldaVexDatabaseProvider;
    private Provider<com.zennetec.sdk.scripts.ScriptDatabase> scriptDatabaseProvider;
    private Provider<app.documents.ScriptEnvironmentRepository> scriptEnvironmentRepositoryProvider;

    private final app.theme5.ThemeModule themeModule = new app.theme5.ThemeModule();

    private Provider<Application> applicationProvider;

    private Provider<LaunchActivitySubcomponent.Builder> launchActivitySubcomponentFactoryProvider;

    private Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

    private Provider<android.content.Context> contextProvider;

    private Provider<com.google.firebase.perf.FirebasePerformance> firebasePerformanceProvider;

    private Provider<String> stringFactoryProvider;

    private Provider<app.core2.AppMetadata> appMetadataProvider;

    private Provider<app.upload2.UrlHostParser> urlHostParserProvider;
    private Provider<app.deeplink.DeepLinkParser> deepLinkParserProvider;
    private Provider<com.zennetec.mobilesky.utils.AppFeedbackNavigator> appFeedbackNavigatorProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<app.core2.ServerVersion> serverVersionProvider;

    private Provider<app.di.factories3.FirebasePerformanceTracker> firebasePerformanceTrackerProvider;

    private Provider<com.zennetec.sdk.analytics.LocaleNameProvider> localeNameProviderProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsConfig> analyticsConfigProvider;

    private Provider<app.storage.SharedPreferencesProvider> sharedPreferencesProviderProvider;

    private Provider<com.google.gson.Gson> gsonFactoryProvider;

    private Provider<com.zennetec.sdk.analytics.AppseePreferences> appseePreferencesProvider;

    private Provider<com.zennetec.sdk.properties.UserRepository> propertiesProviderProvider;

    private Provider<app.core2.AppComponent> appComponentProvider;

    private Provider<app.upload2.Clock> clockProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<com.zennetec.sdk.analytics.SNAnalyticsFacade> sNAnalyticsFacadeProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeAnalytics> analyticsProvider2Provider;

    private Provider<com.zennetec.sdk.analytics.EvroTixManager> evroTixManagerProvider;

    private Provider<com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider> serviceNowAuthTokenProviderProvider;

    private Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> analyticsPropertiesRepoProvider;

    private Provider<app.upload2.Hashes> hashesProvider;

    private Provider<app.metadata.MetadataRepository> metadataRepositoryProvider;

    private Provider<com.zennetec.sdk.analytics.AppScopeInfoResolver> appScopeInfoResolverProvider;

    private Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider2Provider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> schedulerFactoryProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsEventStaging> analyticsEventStagingProvider;

    private Provider<com.zennetec.sdk.analytics.AppseePerformanceTracker> analyticsPresenterFactoryProvider;

    private Provider<app.di.factories3.PerformanceTrackerSelector> performanceTrackerSelectorProvider;

    private Provider<app.core2.AuthFlow> authFlowFactoryProvider;

    private Provider<app.di.factories3.DebugDrawerState> debugDrawerStateProvider;

    private Provider<Boolean> featureEnabledFactoryProvider;

    private Provider<app.di.factories3.DebugTraceManager> debugTraceManagerProvider;

    private Provider<app.di.factories3.PerformanceTraceRouter> performanceTraceRouterProvider;

    private Provider<app.core2.TrackingEvents> trackingEventsProvider;

    private Provider<app.core2.PerformanceTracker> performanceTrackerProvider;

    private Provider<app.browser.ConfigSource> configSourceProvider;

    private Provider<app.auth.IntentReceiver> intentReceiverProvider;

    private Provider<app.browser.CookieStore2> cookieStore2Provider;

    private Provider<app.browser.OkHttpConfigurer> okHttpConfigurerProvider;

    private Provider<app.logging.LogSink> logSinkProvider;

    private Provider<app.upload2.CrashReporter> crashReporterProvider;

    private Provider<app.browser.CollectionPolicy> collectionPolicyProvider;

    private Provider<com.zennetec.mobilesky.SkyNowApp> skyNowAppProvider;

    private Provider<com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository> networkMetricsRepositoryProvider;

    private Provider<app.core2.RecordListener> recordListenerProvider;

    private Provider<app.core2.ServiceNowManager> serviceNowManagerProvider;

    private Provider<androidx.lifecycle.LifecycleOwner> lifecycleOwnerProvider;

    private Provider<android.app.NotificationManager> notificationManagerProvider;

    private Provider<android.media.AudioAttributes> audioAttributesProvider;

    private Provider<android.app.NotificationChannel> notificationChannelProviderProvider;

    private Provider<android.app.NotificationChannel> alternateNotificationChannelProviderProvider;

    private Provider<com.zennetec.mobilesky.utils.AppPreferences> appPreferencesProvider;

    private Provider<app.storage.RoomDatabaseProvider> roomDatabaseProviderProvider;

    private Provider<com.zennetec.mobilesky.utils.BlobDatabase> blobDatabaseFactoryProvider;

    private Provider<Integer> integerProvider;

    private Provider<com.zennetec.mobilesky.utils.BlobCache> blobDialogFactoryExtProvider;

    private Provider<com.zennetec.mobilesky.utils.AsyncBlobCache> asyncBlobCacheProvider;

    private Provider<com.zennetec.mobilesky.utils.VersionCacheCleaner> versionCacheCleanerProvider;

    private Provider<java.io.File> fileProvider;

    private Provider<app.di.debug.DebugPreferences> debugPreferencesProvider;

    private Provider<com.zennetec.mobilesky.utils.BundleCache> bundleCacheProvider;

    private Provider<app.res.AppStartCacheCleaner> appStartCacheCleanerProvider;

    private Provider<com.zennetec.mobilesky.database.app.PushNotificationSerializer> pushNotificationSerializerProvider;

    private Provider<com.zennetec.mobilesky.database.app.AppDatabase> appDatabaseProvider;

    private Provider<app.request.DeviceInfoProvider> deviceInfoProviderProvider;

    private Provider<com.zennetec.sdk.analytics.UserState> userStateProvider;

    private Provider<app.browser.CustomTabsOptions> customTabsOptionsProvider;

    private Provider<com.zennetec.sdk.auth.AccountRepository> authProviderFactoryProvider;

    private Provider<com.zennetec.nowchat.helpers.RandomUUIDProvider> randomUUIDProviderProvider;

    private Provider<app.account.AuthorizationRequestFactory> authorizationRequestFactoryProvider;

    private Provider<com.zennetec.sdk.auth.AuthenticationManager> authenticationManagerProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeAnalytics> analyticsManagerFactoryProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsTracker> analyticsTrackerFactoryProvider;

    private Provider<app.refreshmessages.DefaultRefreshMessageProvider> defaultRefreshMessageProviderProvider;

    private Provider<app.update.UpdateMessageChannel> updateMessageChannelProvider;

    private Provider<reservation.callbacks.ReservationCallbacks> reservationCallbacksProvider;

    private Provider<offline.OfflinePreferences> offlinePreferencesProvider;

    private Provider<app.upload2.AttachmentSettings> attachmentSettingsProvider;

    private Provider<app.storage.FileVault2> fileVault2Provider;

    private Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> clockProviderFactoryProvider;

    private Provider<offline.AttachmentDownloader> attachmentDownloaderProvider;

    private Provider<app.upload2.FilesUtils> filesUtilsProvider;

    private Provider<app.documents.ScriptDownloader> scriptDownloaderProvider;

    private Provider<app.mobile.DocumentVersion> documentVersionProvider;

    private Provider<offline.PendingRepository> pendingRepositoryProvider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> userSessionFactoryProvider;

    private Provider<app.documents.JsEnvironment> jsEnvironmentProvider;

    private Provider<app.documents.ScriptRepository> scriptRepositoryProvider;

    private Provider<offline.OfflinePreferences2> repositoryProviderProvider;

    private Provider<app.network.AgentScheduleManager> cacheFactoryProvider;

    private Provider<offline.OfflineEntityRepository> offlineEntityRepositoryProvider;

    private Provider<offline.EntityReferenceResolver> entityReferenceResolverProvider;

    private Provider<offline.OfflinePlaceholderReplacer> offlinePlaceholderReplacerProvider;

    private Provider<offline.RefreshCacheScheduler> refreshCacheSchedulerProvider;

    private Provider<background_timer.BackgroundTimerObserver> backgroundTimerObserverProvider;

    private Provider<offline.IncrementalPollScheduler> incrementalPollSchedulerProvider;

    private Provider<offline.OfflineSyncStatusStore> offlineSyncStatusStoreProvider;

    private Provider<offline.OfflineCacheTimes> offlineCacheTimesProvider;

    private Provider<offline.CacheExpiryPolicy> cacheExpiryPolicyProvider;

    private Provider<app.documents.OfflineScriptService> controllerFactoryProvider;

    private Provider<app.storage.SqlStorage> sqlStorageProvider;

    private Provider<com.zennetec.sdk.storage.LocalGlideDbInitializer> localGlideDbInitializerProvider;

    private Provider<offline.DeepLinkAppHandler> deepLinkAppHandlerProvider;

    private Provider<offline.OfflinePayloadProcessor> offlinePayloadProcessorProvider;

    private Provider<app.core2.DocumentDataAdapter> userProfileFactoryProvider;

    private Provider<com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper> imageServerParamValueTestWrapperProvider;

    private Provider<app.upload2.WriteBackImageProcessor> writeBackImageProcessorProvider;

    private Provider<app.documents.OfflineScriptService> scriptStoreFactoryProvider;

    private Provider<app.request.WriteBackBodyBuilder> writeBackBodyBuilderProvider;

    private Provider<app.documents.DocumentRepository2> documentRepository2Provider;

    private Provider<offline.OfflineWriteBackActionsBuilder> offlineWriteBackActionsBuilderProvider;

    private Provider<offline.writeback.OfflineWriteBackSynchronizer> offlineWriteBackSynchronizerProvider;

    private Provider<offline.DatabaseSizeCalculator> databaseSizeCalculatorProvider;

    private Provider<offline.OfflineDocumentDataInflater> offlineDocumentDataInflaterProvider;

    private Provider<offline.OfflineSyncManager> offlineManagerFactoryProvider;
    private Provider<String> pushAppNameProvider;

    private Provider<app.upload3.AttachmentFeatureGate> attachmentFeatureGateProvider;

    private Provider<app.res.OfflineModeManager> offlineModeManagerProvider;

    private Provider<java.util.concurrent.Executor> executorProvider;

    private Provider<offline.OfflineSyncManager> syncStateFactoryProvider;

    private Provider<app.barcode.sync.ChartReportRepository> chartReportRepositoryProvider;

    private Provider<app.state.ThemeColors> themeColorsProvider;

    private Provider<app.barcode.sync.ChartRenderer> chartRendererProvider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider;

    private Provider<app.res.CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<com.zennetec.mobilesky.repository.AlpRepository> alpRepositoryProvider;

    private Provider<app.upload3.AttachmentResolver> attachmentResolverProvider;

    private Provider<offline.OfflineScriptExecutor> offlineScriptExecutorProvider;

    private Provider<offline.WriteBackActionExecutor> writeBackActionExecutorProvider;

    private Provider<com.zennetec.sdk.offline.OfflineOutboxManager> offlineManagerProviderProvider;

    private Provider<offline.WriteBackSyncManager> writeBackSyncManagerProvider;

    private Provider<offline.OfflineDocumentRepository> dashboardGatewayFactoryProvider;

    private Provider<offline.RefreshedItemBuilder> refreshedItemBuilderProvider;

    private Provider<offline.OfflineActionController> offlineActionControllerFactoryProvider;

    private Provider<app.barcode.sync.EmptyStateCache> emptyStateCacheProvider;

    private Provider<cache2.FavoritesDao<com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel>> favoritesDaoProvider;

    private Provider<cache2.CacheManager<com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel>> cacheManagerProvider;

    private Provider<app.barcode.sync.FavoritesManager> favoritesManagerProvider;

    private Provider<app.misalio.MisaLioDocumentLoader> misaLioDocumentLoaderFactoryProvider;

    private Provider<com.zennetec.mobilesky.utils.DocumentParamsFactory> documentParamsFactoryProvider;

    private Provider<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer> documentDeserializerFactoryProvider;

    private Provider<app.parameter.inject.ParameterPerformanceTracer> parameterPerformanceTracerProvider;

    private Provider<offline.OfflineStore> offlineServiceFactoryProvider;

    private Provider<com.zennetec.mobilesky.utils.OfflineImageLoader> offlineImageLoaderProvider;

    private Provider<app.attachments2.InputActionAttachmentCache> inputActionAttachmentCacheProvider;

    private Provider<app.barcode.sync.ParameterDocumentRepository> parameterDocumentRepositoryProvider;

    private Provider<logging.RefreshLogger> refreshLoggerProvider;

    private Provider<app.apiversion.ApiVersionProvider> apiVersionProviderProvider;

    private Provider<app.refresh.RefreshConfigRepository> refreshConfigRepositoryProvider;

    private Provider<app.refresh.RefreshConfigStream> refreshConfigStreamProvider;

    private Provider<app.update.UpdateMessageSource> updateMessageSourceProvider;

    private Provider<navigation2.NavigationStackManager> navigationStackManagerProvider;

    private Provider<app.navigation.stack.TabStackStore> tabStackStoreProvider;

    private Provider<app.navigation.stack.NavigationEventSource> navigationEventSourceProvider;

    private Provider<app.navigation.stack.NavigationStateSource> navigationStateSourceProvider;

    private Provider<app.filtering.FilterSource> filterSourceProvider;

    private Provider<app.screen.refresh.ScreenEventHandler> screenEventHandlerProvider;

    private Provider<app.screenrefresh.ScreenRefreshBus> screenRefreshBusProvider;

    private Provider<app.refresh.ConfigProvider> configProviderProvider;

    private Provider<app.refresh2.RefreshManager> refreshManagerProvider;

    private Provider<refresh2.RefreshContract> refreshContractProvider;

    private Provider<offline.DocumentRefresher> loggerFactoryProvider;

    private Provider<offline.DocumentDataSource> documentDataSourceProvider;

    private Provider<app.barcode.sync.OfflineSupportChecker> offlineSupportCheckerProvider;

    private Provider<com.zennetec.mobilesky.repository.DocumentRepository> documentRepositoryProvider;

    private Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> settingsFactoryProvider;

    private Provider<app.refresh.ConfigUpdater> configUpdaterProvider;

    private Provider<app.settings2.AllSettings> allSettingsProvider;

    private Provider<app.settings2.SettingsLoader> settingsLoaderProvider;

    private Provider<com.zennetec.mobilesky.repository.ApplicationRepository> applicationRepositoryProvider;

    private Provider<com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase> environmentsDatabaseProvider;

    private Provider<app.environment.LocalDataStore> localDataStoreProvider;

    private Provider<torvivex.domain.DeviceRegistrationManager> deviceRegistrationManagerFactoryProvider;

    private Provider<app.environments.DeviceTrustUIManager> deviceTrustUIManagerProvider;

    private Provider<environment.InstanceLogoutAllHandler> instanceLogoutAllHandlerProvider;

    private Provider<environment.InstanceSwitchManager> instanceSwitchManagerProvider;

    private Provider<String> analyticsAppIdFactoryProvider;

    private Provider<io.reactivex.rxjava3.core.Single<String>> userTokenFactoryProvider;

    private Provider<environment.EnvironmentStatusRepository> environmentStatusRepositoryProvider;

    private Provider<app.barcode.sync.EnvironmentRepository> environmentRepositoryProvider;

    private Provider<app.impersonation2.ImpersonationManager> impersonationManagerFactoryProvider;

    private Provider<app.notifications2.NotificationAnalytics> notificationAnalyticsProvider;

    private Provider<java.util.List<String>> listProvider;

    private Provider<app.barcode.sync.PushNotificationsRepository> pushNotificationsRepositoryProvider;

    private Provider<android.webkit.CookieManager> cookieManagerProvider;

    private Provider<app.theme4.VariantRepository> variantRepositoryProvider;

    private Provider<app.theme4.ThemeColorMapper> themeColorMapperProvider;

    private Provider<app.state.ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;

    private Provider<app.theme4.ThemeRepository> themeRepositoryProvider;

    private Provider<app.upload2.AssetReader> assetReaderProvider;

    private Provider<app.documents.ScriptManager> scriptManagerProvider;

    private Provider<offline.DatabaseJsBridge> databaseJsBridgeProvider;

    private Provider<app.metadata.MetadataJsBridge> metadataJsBridgeProvider;

    private Provider<app.documents.DocumentStoreBridge> documentStoreBridgeProvider;

    private Provider<app.storage3.KeyValDao> keyValDaoProvider;

    private Provider<app.storage3.KeyValueRepository> keyValueRepositoryProvider;

    private Provider<app.documents.MobileScriptSync> scriptManagerFactoryProvider;

    private Provider<app.barcode.sync.UserClientStore> userClientStoreProvider;

    private Provider<app.refresh4.RefreshCoordinator> refreshCoordinatorProvider;

    private Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> accountSettingsFactoryProvider;

    private Provider<com.zennetec.mobilesky.repository.UserSessionRepository> userSessionRepositoryProvider;

    private Provider<app.notifications2.PushNotificationManager> pushNotificationManagerProvider;

    private Provider<app.location.LocationDao> locationDaoProvider;

    private Provider<geolocation.GeolocationRepository> geolocationRepositoryProvider;

    private Provider<app.lockscreen.PinPreferences> pinPreferencesProvider;

    private Provider<app.upload2.ClipboardHelper> clipboardHelperProvider;

    private Provider<app.core2.SecureWindowObserver> secureWindowObserverProvider;

    private Provider<app.lockscreen.FingerprintKeyManager> fingerprintKeyManagerProvider;

    private Provider<app.lockscreen.LockScreenManager> lockScreenManagerProvider;

    private Provider<app.browser.BrowserLauncher> browserLauncherProvider;

    private Provider<app.browser.EmailSender> emailSenderProvider;

    private Provider<app.request.DeepLinkLauncher> deepLinkLauncherProvider;

    private Provider<com.zennetec.mobilesky.utils.IntentFactory> intentFactoryProvider;

    private Provider<com.zennetec.mobilesky.utils.DeepLinkRouter> deepLinkRouterProvider;

    private Provider<app.account.BrowserMatcher> browserMatcherProvider;

    private Provider<com.zennetec.mobilesky.utils.LinkManager> linkManagerProvider;

    private Provider<Boolean> sessionValidFlagFactoryProvider;

    private Provider<geolocation.GeolocationPreferences> geolocationPreferencesProvider;

    private Provider<com.zennetec.sdk.mam.ui.views.WebView> webViewProvider;

    private Provider<app.upload2.NetworkMonitor> connectivityFactoryProvider;

    private Provider<offline2.ForegroundServiceStarter> foregroundServiceStarterProvider;

    private Provider<offline2.OfflineSnackbarManager> offlineSnackbarManagerProvider;

    private Provider<offline2.OfflineBackgroundSyncManager> offlineBackgroundSyncManagerProvider;

    private Provider<android.app.AlarmManager> alarmManagerProvider;



    private Provider<offline2.AlarmScheduler> alarmSchedulerProvider;

    private Provider<offline.OfflineSettingsRepository> locationStoreFactoryProvider;

    private Provider<offline2.OfflineSettingsSyncer> offlineSettingsSyncerProvider;

    private Provider<com.zennetec.mobilesky.deeplink.DeepLinkNavigator> deepLinkNavigatorProvider;

    private Provider<geolocation.GeolocationUploader> geolocationUploaderProvider;

    private Provider<app.prefs.PopupsCache> popupsCacheProvider;

    private Provider<app.di5.PopupVisibilityTracker> popupVisibilityTrackerProvider;

    private Provider<app.res.LogoutHandler> logoutHandlerProvider;

    private Provider<app.homepage.HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider;

    private Provider<app.upload2.RootDetector> rootDetectorProvider;

    private Provider<android.app.KeyguardManager> keyguardManagerProvider;

    private Provider<app.logging.RemoteLogoutLogger> remoteLogoutLoggerProvider;

    private Provider<app.lockscreen.KeyguardGuard> keyguardGuardProvider;

    private Provider<com.zennetec.mobilesky.utils.AppStartupChecker> appStartupCheckerProvider;

    private Provider<app.session.SessionLifecycleObserver> sessionLifecycleObserverProvider;

    private Provider<com.zennetec.sdk.auth.environments.EnvironmentModel> environmentModelProvider;

    private Provider<com.google.firebase.FirebaseApp> firebaseAppProvider;

    private Provider<geolocation.LocationTrackingSession> locationTrackingSessionProvider;

    private Provider<app.permission.PermissionFacade> permissionFacadeProvider;

    private Provider<android.content.Intent> intentProvider;

    private Provider<android.app.PendingIntent> pendingIntentProvider;

    private Provider<geolocation.GeolocationTracker> geolocationTrackerProvider;

    private Provider<app.navigation3.TimerProvider> timerProviderProvider;

    private Provider<app.navigation3.AppForegroundTracker> appForegroundTrackerProvider;

    private Provider<app.core2.EventTrigger> preferencesFactoryProvider;

    private Provider<app.notifications2.ActiveNotificationCanceller> activeNotificationCancellerProvider;

    private Provider<com.zennetec.mobilesky.utils.DataSource2> dataSource2Provider;

    private Provider<app.res.FlagHolder> flagHolderProvider;

    private Provider<app.res.RxJavaPluginsWrapper> rxJavaPluginsWrapperProvider;

    private Provider<app.storage.VaultController> vaultControllerProvider;

    private Provider<app.access.InstanceSwitchHandler> instanceSwitchHandlerProvider;

    private Provider<app.access.AccessBannerResolver> accessBannerResolverProvider;

    private Provider<core.AppManager> appManagerProvider;

    private Provider<accessstate2.AccessTokenStateHandler> accessTokenStateHandlerProvider;

    private Provider<environment.PerformanceTraceSwitchListener> performanceTraceSwitchListenerProvider;

    private Provider<app.state.ThemeColorsLiveData> themeColorsLiveDataProvider;

    private Provider<app.lifecycle.DeepRefreshCallbacks> deepRefreshCallbacksProvider;

    private Provider<app.lifecycle.DebugMetricsCallbacks> debugMetricsCallbacksProvider;

    private Provider<app.lifecycle.LocaleCallbacks> localeCallbacksProvider;

    private Provider<app.lifecycle.BundleCacheCallbacks> bundleCacheCallbacksProvider;

    private Provider<app.factory.ParamsRepository> paramsRepositoryProvider;

    private Provider<app.barcode.sync.BarcodeParamsSyncer> barcodeParamsSyncerProvider;

    private Provider<app.di12.NoOpHelper> noOpHelperProvider;

    private Provider<app.res.AppDelegate> appDelegateProvider;

    private Provider<app.upload2.NetworkMonitor> threadPoolFactoryProvider;

    private Provider<app.allowlist.AllowedAppResolver> allowedAppResolverProvider;

    private Provider<app.deeplink.InstallReferrerChecker> installReferrerCheckerProvider;

    private Provider<app.ui2.NetworkSettingsPrompt> networkSettingsPromptProvider;

    private Provider<androidx.lifecycle.LiveData<app.state.ThemeColors>> liveDataProvider;


    private Provider<app.auth.AuthorizationController> authorizationControllerProvider;

    private Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> handlerFactoryProvider;

    private Provider<app.environments.DemoEnvironmentHelper> demoEnvironmentHelperProvider;

    private Provider<app.environments.EnvironmentLoginHelper> environmentLoginHelperProvider;

    private Provider<app.mobile.VerifyInstanceRestClient> cursor2Provider;

    private Provider<environment.EnvironmentSetupService> environmentSetupServiceProvider;

    private Provider<app.res.LaunchViewModel> launchViewModelProvider;

    private Provider<app.livedata.SingleEventLiveData<com.zennetec.mobilesky.utils.CustomSnackbar>> singleEventLiveDataProvider;

    private Provider<app.storage.BannerPreferences> bannerPreferencesProvider;

    private Provider<app.snackbar.SnackbarAlertGrouper> snackbarAlertGrouperProvider;

    private Provider<com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter> offlineBannerPresenterProvider;

    private Provider<app.injection.mentions.MentionTriggerFinder> mentionTriggerFinderProvider;

    private Provider<app.storage.FileVault> fileVaultProvider;

    private Provider<app.alert.AlertMessageFormatter> alertMessageFormatterProvider;

    private Provider<androidx.lifecycle.LiveData<Boolean>> configFlagLiveDataProviderProvider;

    private Provider<app.environments.EnvironmentListAdapter> environmentListAdapterProvider;

    private Provider<app.error.ErrorSnackbarPresenter> errorSnackbarPresenterProvider;

    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<app.environments.LoginErrorHandler> loginErrorHandlerProvider;

    private Provider<android.os.Handler> handlerProvider;

    private Provider<com.zennetec.mobilesky.utils.NetworkHelper> networkHelperProvider;

    private Provider<app.res.ThemedDialogBuilderFactory> themedDialogBuilderFactoryProvider;

    private Provider<com.zennetec.mobilesky.utils.DialogPresenter> dialogPresenterProvider;

    private Provider<app.permission.PermissionHelper2> permissionHelper2Provider;
    private Provider<com.zennetec.sdk.mock.MockSgvLoader> mockSgvLoaderProvider;

    private Provider<offline2.BackgroundSyncContract> backgroundSyncContractProvider;

    private Provider<app.model.di.TabTitleResolver> tabTitleResolverProvider;

    private Provider<com.zennetec.mobilesky.ui.dynamic_menu.core.TabStateCalculator> tabStateCalculatorProvider;

    private Provider<app.badge.BadgeCountPuller> badgeCountPullerProvider;

    private Provider<app.badge.BadgeCountManager> badgeCountManagerProvider;

    private Provider<com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController> tabMenuControllerProvider;

    private Provider<com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel> offlineSyncViewModelProvider;

    private Provider<com.zennetec.mobilesky.utils.CustomSnackbarFactory> customSnackbarFactoryProvider;

    private Provider<com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars> offlineStatusSnackbarsProvider;

    private Provider<offline.banner.OfflineBannerController> offlineBannerControllerProvider;

    private Provider<listener.UpdateCallback> updateCallbackProvider;

    private Provider<listener.UpdateListener> updateListenerProvider;

    private Provider<app.offline4.ResetUiUseCase> resetUiUseCaseProvider;

    private Provider<com.zennetec.mobilesky.utils.WritebackQueue> writebackQueueProvider;

    private Provider<app.offline4.OfflineSyncCoordinator> offlineSyncCoordinatorProvider;

    private Provider<com.zennetec.mobilesky.utils.ReAuthHelper> reAuthHelperProvider;

    private Provider<app.core2.VirtualAgentManager> virtualAgentManagerFactoryProvider;

    private Provider<com.zennetec.mobilesky.utils.VirtualAgentLauncher> virtualAgentLauncherProvider;

    private Provider<com.zennetec.mobilesky.utils.ChatLaunchRouter> chatLaunchRouterProvider;

    private Provider<com.zennetec.mobilesky.utils.LoadingDialogController> loadingDialogControllerProvider;

    private Provider<app.offline4.OfflineFormRedirectHandler> offlineFormRedirectHandlerProvider;

    private Provider<analytics.CrashLogger> crashLoggerProvider;

    private Provider<com.zennetec.nowchat.di.OkHttpClientProvider> chatOkHttpClientProviderProvider;

    private Provider<web.WebViewClientDelegates> webViewClientDelegatesProvider;

    private Provider<injection.AdaptiveAuthWebViewClient> adaptiveAuthWebViewClientProvider;

    private Provider<androidx.core.app.NotificationManagerCompat> notificationManagerCompatProvider;

    private Provider<app.notifications2.NotificationBuilder> notificationBuilderProvider;

    private Provider<app.notifications2.PushHandler> pushHandlerProvider;

    private AppComponentImpl(Application application, ThemingComponent themingComponent,
        app.injection.AppComponent barcodeComponent, FirebaseComponent firebaseComponent,
        app.browser.AppComponent mamComponent, WorkManagerComponent workManagerComponent,
        AppComponent2 applicationMAMComponent) {
      this.themingComponent = themingComponent;
      this.barcodeComponent = barcodeComponent;
      this.firebaseComponent = firebaseComponent;
      this.mamComponent = mamComponent;
      this.workManagerComponent = workManagerComponent;
      this.applicationMAMComponent = applicationMAMComponent;
      initialize(application);
    }

    /**
     * Providers are assigned in dependency order; the few bindings that take part in a cycle are
     * DelegateFactory instances set first and given their delegate once their inputs exist.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Application application) {
      this.applicationProvider = InstanceFactory.create(application);
      this.launchActivitySubcomponentFactoryProvider = new Provider<LaunchActivitySubcomponent.Builder>() {
        @Override
        public LaunchActivitySubcomponent.Builder get() {
          return new LaunchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.viewModelFactoryProvider = () -> new ProviderMapViewModelFactory(mapOfViewModelProviders());
      this.documentRepositoryProvider = new DelegateFactory<>();
      this.environmentStatusRepositoryProvider = new DelegateFactory<>();
      this.offlineManagerFactoryProvider = new DelegateFactory<>();
      this.pushAppNameProvider = () -> this.serviceNowManagerProvider.get().getAppMetadata().getClientTypeRequestHeader();
      this.environmentRepositoryProvider = new DelegateFactory<>();
      this.serviceNowManagerProvider = new DelegateFactory<>();
      this.contextProvider = DoubleCheck.provider(app.di2.ContextFactory.create(appModule, this.applicationProvider));
      this.firebasePerformanceProvider = () -> firebaseComponent.getPerformance();
      this.stringFactoryProvider = app.di2.StringFactory.create(appModule, this.serviceNowManagerProvider);
      this.appMetadataProvider = DoubleCheck.provider(app.core2.AppMetadataProvider.create(this.contextProvider));
      this.urlHostParserProvider = DoubleCheck.provider((Provider<app.upload2.UrlHostParser>) () -> new app.upload2.UrlHostParser(this.appMetadataProvider.get()));
      this.resourcesProvider = DoubleCheck.provider(app.di2.ResourcesFactory.create(appModule, this.applicationProvider));
      this.serverVersionProvider = app.di2.SessionProvider.create(appModule, this.serviceNowManagerProvider);
      this.firebasePerformanceTrackerProvider = DoubleCheck.provider(app.di.factories3.FirebasePerformanceTrackerProvider.create(this.firebasePerformanceProvider, this.stringFactoryProvider, this.urlHostParserProvider, this.resourcesProvider, this.serverVersionProvider));
      this.localeNameProviderProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.ContextTrackerFactory.create(this.contextProvider));
      this.analyticsConfigProvider = DoubleCheck.provider(app.di2.AnalyticsProvider.create(appModule, this.serviceNowManagerProvider));
      this.sharedPreferencesProviderProvider = () -> app.storage.AppComponent.getInstance().getSharedPreferencesProvider();
      this.gsonFactoryProvider = DoubleCheck.provider(app.di2.GsonFactory.create(appModule));
      this.appseePreferencesProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AppseePreferences>) () -> new com.zennetec.sdk.analytics.AppseePreferences(this.sharedPreferencesProviderProvider.get(), this.gsonFactoryProvider.get(), this.stringFactoryProvider.get()));
      this.propertiesProviderProvider = app.di2.PropertiesProvider.create(appModule, this.serviceNowManagerProvider);
      this.appComponentProvider = DoubleCheck.provider(app.di2.ConfigFactory.create(appModule, this.serviceNowManagerProvider));
      this.clockProvider = DoubleCheck.provider(app.upload2.ClockFactory.create());
      this.analyticsRepositoryProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AnalyticsRepository>) () -> new com.zennetec.sdk.analytics.AnalyticsRepository(((Provider<app.mobile.MobileApi>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi()), this.analyticsConfigProvider.get(), this.appseePreferencesProvider.get(), this.propertiesProviderProvider.get(), this.appComponentProvider.get(), this.clockProvider.get()));
      this.sNAnalyticsFacadeProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.SNAnalyticsFacade>) () -> new com.zennetec.sdk.analytics.SNAnalyticsFacade());
      this.analyticsProvider2Provider = app.di2.AnalyticsProvider2.create(appModule, this.serviceNowManagerProvider);
      this.evroTixManagerProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsHelperFactory.create(this.analyticsConfigProvider, this.analyticsProvider2Provider, this.analyticsRepositoryProvider, this.appseePreferencesProvider, this.appComponentProvider));
      this.serviceNowAuthTokenProviderProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider>) () -> new com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider(this.serviceNowManagerProvider.get()));
      this.analyticsPropertiesRepoProvider = DoubleCheck.provider(com.zennetec.sdk.properties.PropertyBundleFactory.create(this.sharedPreferencesProviderProvider, this.appComponentProvider));
      this.hashesProvider = DoubleCheck.provider((Provider<app.upload2.Hashes>) () -> new app.upload2.Hashes());
      this.metadataRepositoryProvider = DoubleCheck.provider((Provider<app.metadata.MetadataRepository>) () -> this.serviceNowManagerProvider.get().getMetadataRepository());
      this.appScopeInfoResolverProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.GsonReporterFactory.create(this.gsonFactoryProvider, this.metadataRepositoryProvider));
      this.propertiesProvider2Provider = app.di2.PropertiesProvider2.getInstance();
      this.schedulerFactoryProvider = DoubleCheck.provider(app.di2.SchedulerFactory.create(appModule));
      this.analyticsEventStagingProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AnalyticsEventStaging>) () -> new com.zennetec.sdk.analytics.AnalyticsEventStaging(this.sNAnalyticsFacadeProvider.get(), this.analyticsConfigProvider.get()));
      this.analyticsPresenterFactoryProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsPresenterFactory.create(this.localeNameProviderProvider, this.analyticsConfigProvider, this.analyticsRepositoryProvider, this.sNAnalyticsFacadeProvider, this.appseePreferencesProvider, this.evroTixManagerProvider, this.propertiesProviderProvider, this.serviceNowManagerProvider, this.serviceNowAuthTokenProviderProvider, this.urlHostParserProvider, this.analyticsPropertiesRepoProvider, this.hashesProvider, this.appScopeInfoResolverProvider, this.propertiesProvider2Provider, this.schedulerFactoryProvider, this.analyticsEventStagingProvider));
      this.performanceTrackerSelectorProvider = DoubleCheck.provider(app.di.factories3.PerformanceTrackerSelectorProvider.create(this.firebasePerformanceTrackerProvider, this.analyticsPresenterFactoryProvider));
      this.authFlowFactoryProvider = app.di2.AuthFlowFactory.create(appModule, this.serviceNowManagerProvider);
      this.debugDrawerStateProvider = DoubleCheck.provider(app.di.factories3.DebugDrawerStateProvider.create(this.sharedPreferencesProviderProvider));
      this.featureEnabledFactoryProvider = app.di2.FeatureEnabledFactory.create(appModule, this.debugDrawerStateProvider);
      this.debugTraceManagerProvider = DoubleCheck.provider(app.di.factories3.DebugTraceManagerProvider.create(this.authFlowFactoryProvider, this.featureEnabledFactoryProvider));
      this.performanceTraceRouterProvider = DoubleCheck.provider(app.di.factories3.PerformanceTraceRouterProvider.create(this.performanceTrackerSelectorProvider, this.debugTraceManagerProvider));
      this.trackingEventsProvider = DoubleCheck.provider(app.di2.DeviceInfoFactory.create(appModule, this.performanceTraceRouterProvider));
      this.performanceTrackerProvider = DoubleCheck.provider(app.di2.ConfigProvider.create(appModule, this.debugTraceManagerProvider));
      this.configSourceProvider = () -> mamComponent.getConfigSource();
      this.intentReceiverProvider = () -> mamComponent.getFirebaseHandler();
      this.cookieStore2Provider = () -> mamComponent.getCookieStore();
      this.okHttpConfigurerProvider = () -> mamComponent.getConfigurer();
      this.logSinkProvider = () -> firebaseComponent.getCrashLogger();
      this.crashReporterProvider = DoubleCheck.provider(app.di2.SessionFactory.create(appModule, this.logSinkProvider));
      this.collectionPolicyProvider = () -> mamComponent.getCollectionPolicy();
      this.skyNowAppProvider = DoubleCheck.provider(app.di2.AppInstanceFactory.create(appModule, this.applicationProvider));
      this.networkMetricsRepositoryProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository>) () -> app.di.debug.DebugHolderProvider.newInstance());
      this.recordListenerProvider = DoubleCheck.provider(app.di2.DebugRepositoryFactory.create(appModule, this.networkMetricsRepositoryProvider));
      DelegateFactory.setDelegate(this.serviceNowManagerProvider, DoubleCheck.provider(app.di2.CoreComponentProvider.create(serviceNowFactory, this.contextProvider, this.trackingEventsProvider, this.performanceTrackerProvider, this.configSourceProvider, this.intentReceiverProvider, this.cookieStore2Provider, this.okHttpConfigurerProvider, this.crashReporterProvider, this.collectionPolicyProvider, this.skyNowAppProvider, DoubleCheck.provider((Provider<app.ids.QrScanner>) () -> new app.ids.AdaptiveAuthDelegates(this.contextProvider.get(), DoubleCheck.lazy(this.serviceNowManagerProvider), DoubleCheck.lazy(this.trackingEventsProvider))), this.recordListenerProvider)));
      this.lifecycleOwnerProvider = DoubleCheck.provider(app.di2.LifecycleOwnerFactory.create(appModule));
      this.notificationManagerProvider = DoubleCheck.provider(app.di2.NotificationManagerFactory.create(appModule, this.contextProvider));
      this.audioAttributesProvider = DoubleCheck.provider(app.di2.AudioAttributesFactory.create(appModule));
      this.notificationChannelProviderProvider = DoubleCheck.provider(app.di2.NotificationChannelProvider.create(appModule, this.applicationProvider, this.audioAttributesProvider));
      this.alternateNotificationChannelProviderProvider = DoubleCheck.provider(app.di2.AlternateNotificationChannelProvider.create(appModule, this.applicationProvider, this.audioAttributesProvider));
      this.appPreferencesProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.AppPreferencesFactory.create(this.sharedPreferencesProviderProvider, this.localeNameProviderProvider));
      this.roomDatabaseProviderProvider = () -> app.storage.AppComponent.getInstance().getRoomDatabaseProvider();
      this.writeBackDatabaseProvider = DoubleCheck.provider(app.di3.WriteBackDatabaseFactory.create(storageModule, this.roomDatabaseProviderProvider));
      this.offlineWriteBackDaoProvider = DoubleCheck.provider(app.di3.WriteBackQueueFactory.create(storageModule, this.writeBackDatabaseProvider));
      this.mobileVeldaVexDatabaseProvider = DoubleCheck.provider(app.di3.ScriptsDatabaseFactory.create(storageModule, this.roomDatabaseProviderProvider));
      this.scriptDatabaseProvider = DoubleCheck.provider(app.di3.ScriptDatabaseFactory.create(storageModule, this.roomDatabaseProviderProvider));
      this.scriptEnvironmentRepositoryProvider = DoubleCheck.provider(app.di3.ScriptRepositoryFactory.create(storageModule, this.scriptDatabaseProvider));
      this.blobDatabaseFactoryProvider = DoubleCheck.provider(app.di2.BlobDatabaseFactory.create(this.roomDatabaseProviderProvider));
      this.integerProvider = DoubleCheck.provider(app.di2.IntegerFactory.create(appModule, this.resourcesProvider));
      this.blobDialogFactoryExtProvider = DoubleCheck.provider(app.di2.BlobDialogFactoryExt.create(appModule, this.blobDatabaseFactoryProvider, this.integerProvider));
      this.asyncBlobCacheProvider = DoubleCheck.provider(app.di2.AsyncBlobCacheFactory.create(appModule, this.blobDialogFactoryExtProvider));
      this.versionCacheCleanerProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.VersionedBlobStoreFactory.create(this.appPreferencesProvider, this.asyncBlobCacheProvider, this.integerProvider));
      this.fileProvider = DoubleCheck.provider(app.di2.ContextFileFactory.create(appModule, this.contextProvider));
      this.debugPreferencesProvider = DoubleCheck.provider(app.di.debug.DebugDrawerFactory.create(this.sharedPreferencesProviderProvider, this.serviceNowManagerProvider, this.contextProvider));
      this.bundleCacheProvider = DoubleCheck.provider(app.di2.BundleCacheFactory.create(appModule, this.blobDialogFactoryExtProvider, this.debugPreferencesProvider));
      this.appStartCacheCleanerProvider = DoubleCheck.provider(app.res.SessionStoreFactory.create(this.applicationProvider, this.appPreferencesProvider, this.versionCacheCleanerProvider, this.fileProvider, this.bundleCacheProvider, this.clockProvider));
      this.pushNotificationSerializerProvider = DoubleCheck.provider(app.di2.AppDatabaseFactory2.create(this.serviceNowManagerProvider));
      this.appDatabaseProvider = DoubleCheck.provider(app.di2.AppDatabaseFactory.create(this.roomDatabaseProviderProvider, this.pushNotificationSerializerProvider, this.serviceNowManagerProvider));
      this.deviceInfoProviderProvider = DoubleCheck.provider((Provider<app.request.DeviceInfoProvider>) () -> app.request.DeviceInfoProviderFactory.provide());
      this.userStateProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.UserState>) () -> new com.zennetec.sdk.analytics.UserState(this.sharedPreferencesProviderProvider.get()));
      this.customTabsOptionsProvider = DoubleCheck.provider(app.di2.RepositoryFactory.create(appModule, this.serviceNowManagerProvider));
      this.authProviderFactoryProvider = DoubleCheck.provider(app.di2.AuthProviderFactory.create(appModule, this.serviceNowManagerProvider));
      this.randomUUIDProviderProvider = DoubleCheck.provider((Provider<com.zennetec.nowchat.helpers.RandomUUIDProvider>) () -> new com.zennetec.nowchat.helpers.RandomUUIDProvider());
      this.authorizationRequestFactoryProvider = DoubleCheck.provider((Provider<app.account.AuthorizationRequestFactory>) () -> new app.account.AuthorizationRequestFactory(this.appMetadataProvider.get()));
      // The signed-in session owns the authentication manager; the root reads the current one.
      this.authenticationManagerProvider = () -> this.serviceNowManagerProvider.get().getAuthProfile();
      this.analyticsManagerFactoryProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsManagerFactory.create(this.localeNameProviderProvider, this.analyticsConfigProvider, this.analyticsRepositoryProvider, this.sNAnalyticsFacadeProvider, this.appseePreferencesProvider, this.evroTixManagerProvider, this.propertiesProviderProvider, this.serviceNowManagerProvider, this.serviceNowAuthTokenProviderProvider, this.urlHostParserProvider, this.analyticsPropertiesRepoProvider, this.hashesProvider, this.appScopeInfoResolverProvider, this.propertiesProvider2Provider, this.schedulerFactoryProvider, this.analyticsEventStagingProvider));
      this.analyticsTrackerFactoryProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsTrackerFactory.create(((Provider<com.zennetec.sdk.analytics.AnalyticsLogger>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().analyticsProvider()), this.resourcesProvider, this.propertiesProviderProvider, this.deviceInfoProviderProvider, this.userStateProvider, this.appComponentProvider, (Provider<com.zennetec.sdk.analytics.ChartViewModel>) () -> new com.zennetec.sdk.analytics.ChartViewModel(() -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi()), this.authenticationManagerProvider, this.analyticsManagerFactoryProvider));
      this.defaultRefreshMessageProviderProvider = DoubleCheck.provider(app.di11.ApplicationServiceFactory.create(this.applicationProvider));
      this.updateMessageChannelProvider = DoubleCheck.provider(app.di11.RouterFactory.create(this.defaultRefreshMessageProviderProvider));
      this.reservationCallbacksProvider = DoubleCheck.provider(app.di11.NetworkFactory.create(this.updateMessageChannelProvider));
      this.offlinePreferencesProvider = DoubleCheck.provider(offline.OfflinePrefsFactory.create(this.sharedPreferencesProviderProvider, app.di3.ConstantStringFactory.create()));
      this.attachmentSettingsProvider = DoubleCheck.provider((Provider<app.upload2.AttachmentSettings>) () -> new app.upload2.AttachmentSettings());
      this.fileVault2Provider = () -> app.storage.AppComponent.getInstance().getFileVault();
      this.clockProviderFactoryProvider = DoubleCheck.provider((Provider<io.reactivex.rxjava3.disposables.CompositeDisposable>) () -> app.di2.ClockProviderFactory.provideClockProvider());
      this.attachmentDownloaderProvider = DoubleCheck.provider((Provider<offline.AttachmentDownloader>) () -> new offline.AttachmentDownloader(((Provider<com.zennetec.sdk.offline.db.OfflineDocumentStore>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDocumentStore()).get(), this.authFlowFactoryProvider.get(), this.attachmentSettingsProvider.get(), this.fileVault2Provider.get(), this.stringFactoryProvider.get(), this.clockProviderFactoryProvider.get()));
      this.filesUtilsProvider = DoubleCheck.provider((Provider<app.upload2.FilesUtils>) () -> new app.upload2.FilesUtils());
      this.scriptDownloaderProvider = DoubleCheck.provider(app.documents.ScriptRepositoryFactory.create(this.filesUtilsProvider, this.authFlowFactoryProvider, this.fileVault2Provider));
      this.documentVersionProvider = DoubleCheck.provider(app.di2.DocumentVersionFactory.create(appModule, this.serviceNowManagerProvider));
      this.pendingRepositoryProvider = DoubleCheck.provider(offline.PendingRepositoryFactory.create(((Provider<com.zennetec.sdk.offline.db.OfflineDocumentStore>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDocumentStore()), this.scriptDownloaderProvider, this.documentVersionProvider));
      this.userSessionFactoryProvider = DoubleCheck.provider(app.di2.UserSessionFactory.create());
      this.jsEnvironmentProvider = DoubleCheck.provider(app.documents.ScriptBridgeFactory.create(app.di3.WebViewFactory.create(new app.di3.AppModule2(), this.contextProvider), (Provider<android.os.Looper>) android.os.Looper::getMainLooper, app.di3.DispatcherFactory.create(new app.di3.AppModule2())));
      this.scriptRepositoryProvider = DoubleCheck.provider(app.documents.ScriptServiceFactory.create(this.jsEnvironmentProvider));
      this.repositoryProviderProvider = DoubleCheck.provider(app.di2.RepositoryProvider.create(appModule, this.serviceNowManagerProvider));
      // The signed-in session's schedules (AppModule.provideAgentScheduleManager), read anew for each session.
      this.cacheFactoryProvider = app.di2.CacheFactory.create(appModule, this.serviceNowManagerProvider);
      this.offlineEntityRepositoryProvider = DoubleCheck.provider((Provider<offline.OfflineEntityRepository>) () -> offline.TimestampedGsonFactory.newInstance(this.gsonFactoryProvider.get(), this.fileVault2Provider.get()));
      this.entityReferenceResolverProvider = DoubleCheck.provider((Provider<offline.EntityReferenceResolver>) () -> new offline.EntityReferenceResolver());
      this.offlinePlaceholderReplacerProvider = DoubleCheck.provider((Provider<offline.OfflinePlaceholderReplacer>) () -> offline.OfflineStoreFactory2.newInstance(((Provider<com.zennetec.sdk.offline.db.OfflineDatabase>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDatabase()).get(), this.gsonFactoryProvider.get(), this.entityReferenceResolverProvider.get(), this.offlineEntityRepositoryProvider.get()));
      this.refreshCacheSchedulerProvider = DoubleCheck.provider(offline.SchedulerFactory.create(app.di3.JobSchedulerFactory.create(this.contextProvider)));
      this.backgroundTimerObserverProvider = () -> background_timer.AppComponent.Companion.getGlobalComponent().getBackgroundObserver();
      this.incrementalPollSchedulerProvider = DoubleCheck.provider(offline.WorkerFactory2.create(this.backgroundTimerObserverProvider, this.offlineManagerFactoryProvider));
      this.offlineSyncStatusStoreProvider = DoubleCheck.provider(offline.CacheStoreFactory.create(this.sharedPreferencesProviderProvider, this.stringFactoryProvider));
      this.offlineCacheTimesProvider = DoubleCheck.provider(offline.CacheInfoFactory.create(this.offlinePreferencesProvider));
      this.cacheExpiryPolicyProvider = DoubleCheck.provider(offline.CacheWindowFactory.create(this.offlinePreferencesProvider, app.di3.ClockFactory.create(new app.di3.AppModule()), app.di3.IntegerListFactory.create(new app.di3.AppModule2())));
      this.controllerFactoryProvider = DoubleCheck.provider(app.di2.ControllerFactory.create(appModule, this.serviceNowManagerProvider));
      this.sqlStorageProvider = () -> app.storage.AppComponent.getInstance().getSqlStorage();
      this.localGlideDbInitializerProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.storage.LocalGlideDbInitializer>) () -> new com.zennetec.sdk.storage.LocalGlideDbInitializer(this.controllerFactoryProvider.get(), this.sqlStorageProvider.get(), this.appComponentProvider.get()));
      this.deepLinkAppHandlerProvider = DoubleCheck.provider((Provider<offline.DeepLinkAppHandler>) () -> new offline.DeepLinkAppHandler(((Provider<com.zennetec.sdk.offline.db.OfflineDatabase>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDatabase()).get()));
      this.offlinePayloadProcessorProvider = DoubleCheck.provider(offline.OfflineServiceFactory.create(this.serviceNowManagerProvider, ((Provider<com.zennetec.sdk.offline.db.OfflineDatabase>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDatabase()), this.gsonFactoryProvider, this.pendingRepositoryProvider, this.attachmentDownloaderProvider, this.offlineSyncStatusStoreProvider, this.offlinePreferencesProvider, this.offlineEntityRepositoryProvider, this.offlinePlaceholderReplacerProvider, this.offlineCacheTimesProvider, this.cacheExpiryPolicyProvider, this.clockProviderFactoryProvider, this.localGlideDbInitializerProvider, this.metadataRepositoryProvider, this.deepLinkAppHandlerProvider));
      this.userProfileFactoryProvider = DoubleCheck.provider(app.di2.UserProfileFactory.create(appModule, this.serviceNowManagerProvider));
      this.imageServerParamValueTestWrapperProvider = DoubleCheck.provider(com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper_Factory.create());
      this.writeBackImageProcessorProvider = DoubleCheck.provider(app.upload2.ImageParamFactory.create(this.fileVault2Provider, this.imageServerParamValueTestWrapperProvider));
      this.scriptStoreFactoryProvider = DoubleCheck.provider(app.documents.ScriptStoreFactory.create(this.scriptRepositoryProvider, this.gsonFactoryProvider, this.writeBackImageProcessorProvider));
      this.writeBackBodyBuilderProvider = DoubleCheck.provider(app.request.WriteBackBodyBuilderFactory.create(this.fileVault2Provider, this.gsonFactoryProvider));
      this.documentRepository2Provider = DoubleCheck.provider(app.documents.ScriptSyncFactory.create(this.scriptStoreFactoryProvider, this.gsonFactoryProvider, this.writeBackBodyBuilderProvider));
      this.offlineWriteBackActionsBuilderProvider = DoubleCheck.provider(offline.ModuleFactory.create(this.writeBackImageProcessorProvider));
      this.offlineWriteBackSynchronizerProvider = DoubleCheck.provider(offline.writeback.ControllerFactory.create(this.authFlowFactoryProvider, this.offlineWriteBackDaoProvider, this.userProfileFactoryProvider, this.documentRepository2Provider, this.offlineWriteBackActionsBuilderProvider, this.serverVersionProvider));
      this.databaseSizeCalculatorProvider = DoubleCheck.provider(offline.DatabaseFactory.create(((Provider<com.zennetec.sdk.offline.db.OfflineDatabase>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDatabase()), this.offlinePreferencesProvider, this.stringFactoryProvider));
      this.offlineDocumentDataInflaterProvider = DoubleCheck.provider(offline.DbHolderFactory.create(((Provider<com.zennetec.sdk.offline.db.OfflineDocumentStore>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDocumentStore()), this.propertiesProvider2Provider, this.gsonFactoryProvider, this.documentRepository2Provider));
      DelegateFactory.setDelegate(this.offlineManagerFactoryProvider, (Provider<offline.OfflineSyncManager>) () -> this.serviceNowManagerProvider.get().getSessionComponent());
      this.attachmentFeatureGateProvider = DoubleCheck.provider((Provider<app.upload3.AttachmentFeatureGate>) () -> new app.upload3.AttachmentFeatureGate(this.serverVersionProvider, this.offlineManagerFactoryProvider, this.propertiesProvider2Provider, this.documentVersionProvider));
      this.offlineModeManagerProvider = DoubleCheck.provider(app.res.OfflineModeManagerFactory.create(this.appPreferencesProvider, this.analyticsTrackerFactoryProvider, this.serviceNowManagerProvider, this.analyticsProvider2Provider, this.crashReporterProvider, this.reservationCallbacksProvider, this.attachmentFeatureGateProvider));
      this.executorProvider = DoubleCheck.provider(app.di2.ExecutorProvider.create(appModule));
      this.syncStateFactoryProvider = DoubleCheck.provider(app.di2.SyncStateFactory.create(appModule, this.serviceNowManagerProvider));
      this.chartReportRepositoryProvider = DoubleCheck.provider(app.barcode.sync.ResourceDependentFactory.create(this.serviceNowManagerProvider, this.resourcesProvider, this.performanceTraceRouterProvider));
      this.themeColorsProvider = () -> themingComponent.getDefaultThemeColors();
      this.chartRendererProvider = DoubleCheck.provider(app.barcode.sync.HttpRequestFactory.create(this.serviceNowManagerProvider, this.resourcesProvider, app.di2.GsonFactory2.create(appModule), this.themeColorsProvider, this.performanceTraceRouterProvider));
      this.coroutineDispatcherProvider = DoubleCheck.provider(app.di2.ScheduledExecutorFactory.create(appModule));
      this.coroutineDispatchersProvider = DoubleCheck.provider((Provider<app.res.CoroutineDispatchers>) app.res.CoroutineDispatchers::getDefault);
      this.alpRepositoryProvider = DoubleCheck.provider(com.zennetec.mobilesky.repository.ApplicationRepositoryFactory.create(this.serviceNowManagerProvider, this.executorProvider, this.offlineModeManagerProvider, this.syncStateFactoryProvider, this.documentRepositoryProvider, this.chartReportRepositoryProvider, this.chartRendererProvider, DoubleCheck.provider((Provider<app.homepage.FeedsStore>) app.homepage.FeedsStore::new), DoubleCheck.provider((Provider<app.homepage.ChartStore>) app.homepage.ChartStore::new), DoubleCheck.provider((Provider<app.homepage.AppComponent2>) app.homepage.AppComponent2::new), this.performanceTraceRouterProvider, (Provider<app.barcode.sync.ParameterDocumentRepository>) () -> this.parameterDocumentRepositoryProvider.get(), this.analyticsProvider2Provider, this.propertiesProvider2Provider));
      this.attachmentResolverProvider = DoubleCheck.provider((Provider<app.upload3.AttachmentResolver>) () -> new app.upload3.AttachmentResolver());
      this.offlineScriptExecutorProvider = DoubleCheck.provider((Provider<offline.OfflineScriptExecutor>) () -> offline.OfflineScriptExecutorFactory.newInstance(this.scriptRepositoryProvider.get(), this.gsonFactoryProvider.get(), this.attachmentResolverProvider.get()));
      this.writeBackActionExecutorProvider = DoubleCheck.provider((Provider<offline.WriteBackActionExecutor>) () -> offline.OfflineSyncFactory.newInstance(this.controllerFactoryProvider.get(), this.offlineWriteBackDaoProvider.get(), this.gsonFactoryProvider.get(), this.serverVersionProvider.get()));
      this.offlineManagerProviderProvider = DoubleCheck.provider(app.di2.OfflineManagerProvider.create(appModule, this.serviceNowManagerProvider));
      this.writeBackSyncManagerProvider = DoubleCheck.provider(offline.WriteBackSyncManagerFactory.create(this.writeBackDatabaseProvider, this.authFlowFactoryProvider, this.fileVault2Provider, this.gsonFactoryProvider, this.offlineManagerProviderProvider, this.serviceNowManagerProvider, this.attachmentFeatureGateProvider, this.offlineManagerFactoryProvider));
      this.dashboardGatewayFactoryProvider = DoubleCheck.provider(app.di2.DashboardGatewayFactory.create(appModule, this.serviceNowManagerProvider));
      this.refreshedItemBuilderProvider = DoubleCheck.provider(offline.ModelFactory.create(this.dashboardGatewayFactoryProvider, this.writeBackBodyBuilderProvider));
      this.offlineActionControllerFactoryProvider = app.di2.StoreProvider.create(appModule, this.serviceNowManagerProvider);
      this.emptyStateCacheProvider = DoubleCheck.provider(app.barcode.sync.ApiClientFactory.create());
      this.favoritesDaoProvider = DoubleCheck.provider((Provider<cache2.FavoritesDao<com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel>>) () -> app.di2.FavoritesCacheModule.Companion.createPersistentCache(this.sharedPreferencesProviderProvider.get()));
      this.cacheManagerProvider = DoubleCheck.provider(app.di2.FavoritesRepositoryFactory.create(this.favoritesDaoProvider, DoubleCheck.provider(app.di2.FavoritesProviderFactory.create())));
      this.favoritesManagerProvider = DoubleCheck.provider(app.barcode.sync.FavoritesRepositoryFactory.create(this.serviceNowManagerProvider, this.sharedPreferencesProviderProvider, this.performanceTraceRouterProvider, this.cacheManagerProvider));
      this.misaLioDocumentLoaderFactoryProvider = DoubleCheck.provider(app.di2.MisaLioDocumentLoaderFactory.create(appModule, this.serviceNowManagerProvider));
      this.documentParamsFactoryProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.DocumentParamsFactory>) () -> new com.zennetec.mobilesky.utils.DocumentParamsFactory());
      this.documentDeserializerFactoryProvider = DoubleCheck.provider(app.di2.DocumentDeserializerFactory.create(appModule, this.serviceNowManagerProvider));
      this.parameterPerformanceTracerProvider = DoubleCheck.provider(app.parameter.inject.ModelFactory.create(this.performanceTraceRouterProvider));
      this.offlineServiceFactoryProvider = DoubleCheck.provider(app.di2.OfflineServiceFactory.create(appModule, this.serviceNowManagerProvider));
      this.offlineImageLoaderProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.ServiceClientFactory.create(this.offlineModeManagerProvider, this.offlineServiceFactoryProvider, this.stringFactoryProvider));
      this.inputActionAttachmentCacheProvider = DoubleCheck.provider(app.attachments2.ContextCacheFactory.create(this.contextProvider, this.fileProvider, this.fileVault2Provider, this.offlineImageLoaderProvider));
      this.parameterDocumentRepositoryProvider = DoubleCheck.provider(app.barcode.sync.DocumentViewModelFactory.create(this.misaLioDocumentLoaderFactoryProvider, this.serviceNowManagerProvider, this.clockProvider, this.documentDeserializerFactoryProvider, this.parameterPerformanceTracerProvider, this.offlineModeManagerProvider, this.inputActionAttachmentCacheProvider));
      this.refreshLoggerProvider = DoubleCheck.provider(app.di11.HistoryFactory.create());
      this.apiVersionProviderProvider = DoubleCheck.provider(app.di11.DeviceStoreFactory.create(this.serviceNowManagerProvider));
      this.refreshConfigRepositoryProvider = DoubleCheck.provider(app.di11.ProfileFactory.create(this.apiVersionProviderProvider));
      this.refreshConfigStreamProvider = DoubleCheck.provider(app.di11.ListingFactory.create(this.refreshConfigRepositoryProvider));
      this.updateMessageSourceProvider = DoubleCheck.provider(app.di11.SearchFactory.create(this.updateMessageChannelProvider));
      this.navigationStackManagerProvider = DoubleCheck.provider(app.di11.StorageFactory.create());
      this.tabStackStoreProvider = DoubleCheck.provider(app.di11.UserFactory.create(this.navigationStackManagerProvider));
      this.navigationEventSourceProvider = DoubleCheck.provider(app.di11.SessionDataFactory.create(this.tabStackStoreProvider));
      this.navigationStateSourceProvider = DoubleCheck.provider(app.di11.SettingsFactory.create(this.tabStackStoreProvider));
      this.filterSourceProvider = DoubleCheck.provider(app.di11.PrefsFactory.create());
      this.screenEventHandlerProvider = DoubleCheck.provider(app.di11.SyncFactory.create(this.refreshConfigStreamProvider, this.tabStackStoreProvider, this.filterSourceProvider, this.refreshLoggerProvider));
      this.screenRefreshBusProvider = DoubleCheck.provider(app.di11.CacheFactory.create());
      this.configProviderProvider = DoubleCheck.provider(app.di11.ReportFactory.create(this.refreshConfigStreamProvider));
      this.refreshManagerProvider = DoubleCheck.provider(app.di11.ScreenFactory.create(this.navigationStateSourceProvider, this.screenEventHandlerProvider, this.screenRefreshBusProvider, this.configProviderProvider, this.filterSourceProvider, this.refreshLoggerProvider));
      this.refreshContractProvider = DoubleCheck.provider(app.di11.ReportViewModelFactory.create(this.refreshLoggerProvider, this.refreshConfigStreamProvider, this.updateMessageSourceProvider, this.navigationEventSourceProvider, this.refreshManagerProvider));
      this.loggerFactoryProvider = DoubleCheck.provider(app.di2.LoggerFactory.create(appModule, this.serviceNowManagerProvider));
      this.documentDataSourceProvider = DoubleCheck.provider(app.di2.ServerConfigFactory.create(appModule, this.serviceNowManagerProvider));
      this.offlineSupportCheckerProvider = DoubleCheck.provider(app.barcode.sync.SettingsFactory.create(this.offlineModeManagerProvider, this.propertiesProvider2Provider));
      DelegateFactory.setDelegate(this.documentRepositoryProvider, DoubleCheck.provider(app.barcode.sync.DocumentRepositoryFactory2.create(this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.offlineManagerFactoryProvider, this.alpRepositoryProvider, this.offlineActionControllerFactoryProvider, this.emptyStateCacheProvider, this.performanceTraceRouterProvider, this.favoritesManagerProvider, this.resourcesProvider, this.misaLioDocumentLoaderFactoryProvider, this.documentParamsFactoryProvider, this.parameterDocumentRepositoryProvider, this.refreshContractProvider, this.writeBackBodyBuilderProvider, this.dashboardGatewayFactoryProvider, this.loggerFactoryProvider, this.documentDataSourceProvider, this.offlineSupportCheckerProvider, this.appScopeInfoResolverProvider)));
      this.settingsFactoryProvider = this.propertiesProvider2Provider;
      this.configUpdaterProvider = DoubleCheck.provider(app.di11.FilterFactory.create(this.refreshConfigRepositoryProvider));
      this.allSettingsProvider = DoubleCheck.provider(app.di.locationmodules.LocationProviderC.getInstance());
      this.settingsLoaderProvider = DoubleCheck.provider(app.di.locationmodules.LocationProviderG.create(this.allSettingsProvider));
      this.applicationRepositoryProvider = DoubleCheck.provider(app.barcode.sync.DocumentRepositoryFactory.create(this.appDatabaseProvider, this.serviceNowManagerProvider, this.syncStateFactoryProvider, this.offlineModeManagerProvider, this.documentRepositoryProvider, this.settingsFactoryProvider, this.configUpdaterProvider, this.settingsLoaderProvider));
      this.environmentsDatabaseProvider = DoubleCheck.provider(app.di2.EnvironmentsDatabaseFactory.create(this.roomDatabaseProviderProvider));
      this.localDataStoreProvider = DoubleCheck.provider(app.di2.LocalDataStoreFactory.create(appModule, this.environmentsDatabaseProvider));
      this.deviceRegistrationManagerFactoryProvider = DoubleCheck.provider(app.di2.DeviceRegistrationManagerFactory.create(appModule, this.serviceNowManagerProvider));
      this.deviceTrustUIManagerProvider = DoubleCheck.provider(app.environments.PresenterProvider.create(this.deviceRegistrationManagerFactoryProvider));
      this.instanceLogoutAllHandlerProvider = DoubleCheck.provider(environment.TokenFactory.create(this.environmentStatusRepositoryProvider, this.serviceNowManagerProvider));
      this.instanceSwitchManagerProvider = DoubleCheck.provider(environment.RepositoryFactory.create(this.sharedPreferencesProviderProvider, this.configSourceProvider, this.instanceLogoutAllHandlerProvider, this.backgroundTimerObserverProvider));
      this.analyticsAppIdFactoryProvider = DoubleCheck.provider(app.di2.AnalyticsAppIdFactory.create(appModule, this.analyticsConfigProvider, this.propertiesProvider2Provider));
      this.userTokenFactoryProvider = DoubleCheck.provider(app.di2.UserTokenFactory.create(appModule, this.serviceNowManagerProvider));
      DelegateFactory.setDelegate(this.environmentStatusRepositoryProvider, DoubleCheck.provider(environment.ClientFactory.create(this.authProviderFactoryProvider, this.serviceNowManagerProvider, this.instanceSwitchManagerProvider, this.environmentRepositoryProvider, this.pushAppNameProvider, (Provider<io.reactivex.rxjava3.core.Single<String>>) app.di3.AppModule::firebaseToken)));
      DelegateFactory.setDelegate(this.environmentRepositoryProvider, DoubleCheck.provider(app.barcode.sync.EnvironmentRepositoryFactory.create(this.contextProvider, this.localDataStoreProvider, this.configSourceProvider, this.deviceTrustUIManagerProvider, this.hashesProvider, this.environmentStatusRepositoryProvider, this.appPreferencesProvider)));
      this.impersonationManagerFactoryProvider = DoubleCheck.provider(app.di2.ImpersonationManagerFactory.create(appModule, this.serviceNowManagerProvider));
      this.notificationAnalyticsProvider = DoubleCheck.provider(app.notifications2.AnalyticsHelper_Factory.create(this.analyticsProvider2Provider, this.offlineModeManagerProvider));
      this.listProvider = DoubleCheck.provider(app.di2.StringListProvider.create(appModule));
      this.pushNotificationsRepositoryProvider = DoubleCheck.provider(app.barcode.sync.NotificationServiceFactory.create(this.serviceNowManagerProvider, this.appDatabaseProvider, this.notificationManagerProvider, this.notificationAnalyticsProvider, this.resourcesProvider, this.pushAppNameProvider, this.documentRepositoryProvider, this.appPreferencesProvider, this.hashesProvider, this.stringFactoryProvider, this.instanceSwitchManagerProvider, this.listProvider, this.coroutineDispatchersProvider));
      this.cookieManagerProvider = DoubleCheck.provider(app.di2.CookieManagerFactory.create(appModule));
      this.variantRepositoryProvider = DoubleCheck.provider((Provider<app.theme4.VariantRepository>) () -> new app.theme4.VariantRepository(this.stringFactoryProvider, this.hashesProvider.get(), this.asyncBlobCacheProvider.get()));
      this.themeColorMapperProvider = DoubleCheck.provider(app.theme5.ClientFactory.create(themeModule, this.themeColorsProvider));
      this.activeThemeColorsRepositoryProvider = () -> themingComponent.getActiveThemeColorsRepository();
      this.themeRepositoryProvider = DoubleCheck.provider((Provider<app.theme4.ThemeRepository>) () -> new app.theme4.ThemeRepository(this.themeColorsProvider.get(), this.cookieManagerProvider.get(), this.stringFactoryProvider, this.serviceNowManagerProvider.get(), this.variantRepositoryProvider.get(), this.themeColorMapperProvider.get(), this.serverVersionProvider, this.activeThemeColorsRepositoryProvider.get()));
      this.assetReaderProvider = DoubleCheck.provider((Provider<app.upload2.AssetReader>) () -> new app.upload2.AssetReader(this.contextProvider.get()));
      this.scriptManagerProvider = DoubleCheck.provider(app.documents.ScriptUseCaseFactory.create(this.scriptEnvironmentRepositoryProvider, this.scriptDownloaderProvider, this.assetReaderProvider, this.hashesProvider));
      this.databaseJsBridgeProvider = DoubleCheck.provider((Provider<offline.DatabaseJsBridge>) () -> new offline.DatabaseJsBridge(this.sqlStorageProvider.get()));
      this.metadataJsBridgeProvider = DoubleCheck.provider((Provider<app.metadata.MetadataJsBridge>) () -> new app.metadata.MetadataJsBridge(this.metadataRepositoryProvider.get()));
      this.documentStoreBridgeProvider = DoubleCheck.provider(app.documents.ScriptDaoProvider.create(((Provider<com.zennetec.sdk.offline.db.OfflineDocumentStore>) () -> this.serviceNowManagerProvider.get().getEnvironment().getGraph().offlineDocumentStore())));
      this.keyValDaoProvider = DoubleCheck.provider(app.storage3.KeyValueDaoProvider.create(this.mobileVeldaVexDatabaseProvider));
      this.keyValueRepositoryProvider = DoubleCheck.provider(app.storage3.KeyValueRepositoryProvider.create(this.keyValDaoProvider));
      this.scriptManagerFactoryProvider = app.di2.HistoryStoreFactory.create(appModule, this.serviceNowManagerProvider);
      this.userClientStoreProvider = DoubleCheck.provider(app.barcode.sync.ConverterFactory.create(this.stringFactoryProvider, this.hashesProvider, this.asyncBlobCacheProvider));
      this.refreshCoordinatorProvider = DoubleCheck.provider((Provider<app.refresh4.RefreshCoordinator>) () -> new app.refresh4.RefreshCoordinator(this.serviceNowManagerProvider.get(), this.environmentRepositoryProvider.get()));
      this.accountSettingsFactoryProvider = DoubleCheck.provider(app.di2.AccountSettingsFactory.create());
      this.userSessionRepositoryProvider = DoubleCheck.provider(com.zennetec.mobilesky.repository.UserSessionRepositoryFactory.create(this.contextProvider, this.serviceNowManagerProvider, this.appDatabaseProvider, this.documentRepositoryProvider, this.applicationRepositoryProvider, this.alpRepositoryProvider, this.chartReportRepositoryProvider, this.chartRendererProvider, this.environmentRepositoryProvider, this.impersonationManagerFactoryProvider, this.favoritesManagerProvider, this.pushNotificationsRepositoryProvider, this.offlineModeManagerProvider, this.offlineManagerFactoryProvider, this.themeRepositoryProvider, this.performanceTraceRouterProvider, this.scriptManagerFactoryProvider, this.configUpdaterProvider, this.settingsLoaderProvider, this.metadataRepositoryProvider, this.instanceSwitchManagerProvider, this.userClientStoreProvider, this.refreshCoordinatorProvider, this.stringFactoryProvider, this.accountSettingsFactoryProvider));
      this.pushNotificationManagerProvider = DoubleCheck.provider(app.notifications2.PushNotificationManager_Factory.create(this.pushNotificationsRepositoryProvider, (Provider<io.reactivex.rxjava3.core.Single<String>>) app.di3.AppModule::firebaseToken, this.offlineModeManagerProvider, this.environmentRepositoryProvider, this.notificationManagerProvider, this.instanceSwitchManagerProvider));
      this.locationDaoProvider = DoubleCheck.provider(app.di2.EnvironmentsDatabaseProvider.create(appModule, this.environmentsDatabaseProvider));
      this.geolocationRepositoryProvider = DoubleCheck.provider(geolocation.GeolocationRepositoryFactory.create(this.locationDaoProvider, this.userSessionFactoryProvider));
      this.pinPreferencesProvider = DoubleCheck.provider(app.lockscreen.BiometricSettingsFactory.create(this.sharedPreferencesProviderProvider));
      this.clipboardHelperProvider = DoubleCheck.provider(app.upload2.ClipboardHelperFactory.getInstance());
      this.secureWindowObserverProvider = DoubleCheck.provider(app.di2.NetworkServiceFactory.create(appModule, this.propertiesProvider2Provider, this.contextProvider, this.clipboardHelperProvider));
      this.fingerprintKeyManagerProvider = DoubleCheck.provider(app.di2.CipherProviderFactory.create(appModule, app.storage.LoadedKeyStoreFactory.create(new app.storage.KeyStoreHelper()), app.storage.KeyGeneratorFactory.create(new app.storage.KeyStoreHelper()), app.storage.CipherFactory.create(new app.storage.KeyStoreHelper())));
      this.lockScreenManagerProvider = DoubleCheck.provider(app.lockscreen.LockScreenManagerFactory.create(this.contextProvider, this.serviceNowManagerProvider, this.pinPreferencesProvider, this.secureWindowObserverProvider, this.fingerprintKeyManagerProvider, this.environmentRepositoryProvider, (Provider<com.beautycoder.pflockscreen.security.PFSecurityUtils>) com.beautycoder.pflockscreen.security.PFSecurityUtils::getInstance));
      this.browserLauncherProvider = () -> mamComponent.getBrowserLauncher();
      this.emailSenderProvider = () -> mamComponent.getEmailSender();
      this.deepLinkLauncherProvider = DoubleCheck.provider((Provider<app.request.DeepLinkLauncher>) () -> app.request.CacheFactory.provide());
      this.intentFactoryProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.IntentFactoryFactory.create(this.collectionPolicyProvider, this.configSourceProvider));
      // The theme factory is assigned further down, so it is read when the presenter is first needed.
      this.dialogPresenterProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.DialogPresenter>) () -> new com.zennetec.mobilesky.utils.DialogPresenter(this.themedDialogBuilderFactoryProvider.get()));
      this.deepLinkRouterProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.NavigatorFactory.create(this.deepLinkLauncherProvider, this.dialogPresenterProvider, this.intentFactoryProvider));
      this.browserMatcherProvider = DoubleCheck.provider((Provider<app.account.BrowserMatcher>) () -> new app.account.BrowserMatcher(this.configSourceProvider.get(), this.serviceNowManagerProvider.get()));
      this.appFeedbackNavigatorProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.AppFeedbackNavigator>) () -> new com.zennetec.mobilesky.utils.AppFeedbackNavigator(this.appPreferencesProvider.get(), this.deepLinkLauncherProvider.get()));
      this.deepLinkParserProvider = DoubleCheck.provider((Provider<app.deeplink.DeepLinkParser>) () -> new app.deeplink.CompositeDeepLinkParser(new app.deeplink.LegacyMobileDeepLinkParser(this.configSourceProvider.get().getSchemeName(), new app.barcode.sync.AppDeepLinkHandler(), this.urlHostParserProvider.get()), new app.deeplink.MobileAppLinkParser(this.urlHostParserProvider.get())));
      this.linkManagerProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.ComposedProviderFactory.create(this.browserLauncherProvider, this.emailSenderProvider, this.deepLinkRouterProvider, this.customTabsOptionsProvider, this.dialogPresenterProvider, this.deepLinkParserProvider, this.urlHostParserProvider, this.intentFactoryProvider, this.propertiesProvider2Provider, this.browserMatcherProvider));
      this.sessionValidFlagFactoryProvider = app.di2.SessionValidFlagFactory.create(appModule, this.serviceNowManagerProvider);
      this.geolocationPreferencesProvider = geolocation.GeolocationPreferencesFactory.create(this.sharedPreferencesProviderProvider, this.serviceNowManagerProvider, this.propertiesProvider2Provider, this.serverVersionProvider, this.contextProvider, this.sessionValidFlagFactoryProvider);
      this.webViewProvider = DoubleCheck.provider(app.di2.WebViewFactory.create(appModule, this.contextProvider));
      this.connectivityFactoryProvider = DoubleCheck.provider(app.upload2.ConnectivityFactory.create(app.di3.ConnectivityManagerFactory.create(new app.di3.AppModule(), this.contextProvider)));
      this.foregroundServiceStarterProvider = DoubleCheck.provider((Provider<offline2.ForegroundServiceStarter>) () -> new offline2.ForegroundServiceStarter());
      this.offlineSnackbarManagerProvider = DoubleCheck.provider((Provider<offline2.OfflineSnackbarManager>) () -> new offline2.OfflineSnackbarManager());
      this.offlineBackgroundSyncManagerProvider = DoubleCheck.provider((Provider<offline2.OfflineBackgroundSyncManager>) () -> new offline2.OfflineBackgroundSyncManager(this.contextProvider.get(), this.repositoryProviderProvider, this.propertiesProvider2Provider, this.connectivityFactoryProvider.get(), this.serviceNowManagerProvider.get(), this.foregroundServiceStarterProvider.get(), this.offlineSnackbarManagerProvider.get(), this.offlineModeManagerProvider.get(), this.offlineManagerFactoryProvider, this.analyticsProvider2Provider));
      this.alarmManagerProvider = DoubleCheck.provider(app.di2.AlarmManagerFactory.create(this.contextProvider));
      this.alarmSchedulerProvider = DoubleCheck.provider((Provider<offline2.AlarmScheduler>) () -> new offline2.AlarmScheduler(this.applicationProvider.get(), this.alarmManagerProvider.get(), this.cacheFactoryProvider, this.offlineManagerFactoryProvider, this.clockProvider.get()));
      this.locationStoreFactoryProvider = DoubleCheck.provider(app.di2.LocationStoreFactory.create(appModule, this.serviceNowManagerProvider));
      this.offlineSettingsSyncerProvider = DoubleCheck.provider((Provider<offline2.OfflineSettingsSyncer>) () -> new offline2.OfflineSettingsSyncer(this.repositoryProviderProvider, this.locationStoreFactoryProvider));
      this.deepLinkNavigatorProvider = DoubleCheck.provider(app.deeplink.DeepLinkHandler_Factory.create());
      this.geolocationUploaderProvider = DoubleCheck.provider(geolocation.GeolocationUploaderFactory.create(this.geolocationRepositoryProvider, this.geolocationPreferencesProvider, this.serviceNowManagerProvider, (Provider<io.reactivex.rxjava3.core.Single<String>>) app.di3.AppModule::firebaseToken));
      this.popupsCacheProvider = DoubleCheck.provider(app.di2.PopupsCacheFactory.create(appModule, this.serviceNowManagerProvider));
      this.popupVisibilityTrackerProvider = DoubleCheck.provider(app.di5.RepositoryProvider.create(this.popupsCacheProvider, this.userSessionRepositoryProvider));
      this.logoutHandlerProvider = DoubleCheck.provider((Provider<app.res.LogoutHandler>) () -> new app.res.LogoutHandler(this.applicationProvider.get(), this.userSessionRepositoryProvider.get(), this.pushNotificationManagerProvider.get(), this.geolocationRepositoryProvider.get(), this.syncStateFactoryProvider, this.offlineModeManagerProvider.get(), this.appPreferencesProvider.get(), this.lockScreenManagerProvider.get(), this.linkManagerProvider.get(), this.geolocationPreferencesProvider.get(), this.analyticsTrackerFactoryProvider, this.themeRepositoryProvider.get(), this.asyncBlobCacheProvider.get(), this.webViewProvider, this.offlineBackgroundSyncManagerProvider.get(), this.debugDrawerStateProvider.get(), this.alarmSchedulerProvider.get(), this.offlineSettingsSyncerProvider.get(), this.cookieManagerProvider.get(), this.deepLinkNavigatorProvider.get(), this.geolocationUploaderProvider.get(), this.userClientStoreProvider.get(), this.variantRepositoryProvider.get(), this.popupVisibilityTrackerProvider.get()));
      this.homepageLoadingCompleteTrackerProvider = DoubleCheck.provider((Provider<app.homepage.HomepageLoadingCompleteTracker>) () -> app.homepage.SingletonFactory.newInstance());
      this.rootDetectorProvider = DoubleCheck.provider(app.di2.ChatServiceFactory.create(appModule, this.serviceNowManagerProvider));
      this.keyguardManagerProvider = DoubleCheck.provider(app.di2.KeyguardManagerProvider.create(this.contextProvider));
      this.remoteLogoutLoggerProvider = () -> firebaseComponent.getCrashLoggerProvider();
      this.keyguardGuardProvider = DoubleCheck.provider(app.lockscreen.LockScreenSupportFactory.create(this.keyguardManagerProvider, this.resourcesProvider, this.serviceNowManagerProvider, this.remoteLogoutLoggerProvider));
      this.appStartupCheckerProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.RepositoryFactory.create(this.rootDetectorProvider, this.keyguardGuardProvider, this.settingsFactoryProvider, this.serviceNowManagerProvider, this.refreshCoordinatorProvider, this.offlineModeManagerProvider));
      this.sessionLifecycleObserverProvider = DoubleCheck.provider(app.session.SessionLifecycleObserverFactory.create(this.lifecycleOwnerProvider, app.di2.MetricsProvider.create(appModule, this.serviceNowManagerProvider, this.resourcesProvider)));
      this.environmentModelProvider = DoubleCheck.provider(app.di2.EnvironmentModelProvider.create(this.resourcesProvider));
      this.firebaseAppProvider = () -> firebaseComponent.getFirebaseApp();
      this.locationTrackingSessionProvider = DoubleCheck.provider(geolocation.LocationTrackingSessionFactory.create(this.geolocationPreferencesProvider, this.skyNowAppProvider));
      this.permissionFacadeProvider = DoubleCheck.provider(app.permission.PermissionFacade_Factory.create(this.contextProvider));
      this.intentProvider = DoubleCheck.provider(app.di2.AlarmIntentFactory.create(this.contextProvider));
      this.pendingIntentProvider = DoubleCheck.provider(app.di2.PendingIntentFactory.create(this.contextProvider, this.intentProvider));
      this.geolocationTrackerProvider = DoubleCheck.provider((Provider<geolocation.GeolocationTracker>) () -> geolocation.GeolocationTrackerFactory.newInstance(this.serviceNowManagerProvider.get(), this.locationTrackingSessionProvider, this.geolocationPreferencesProvider, new app.upload2.AlarmScheduler(this.alarmManagerProvider.get()), this.permissionFacadeProvider.get(), this.propertiesProvider2Provider, (javax.inject.Provider<geolocation.CallbackWrapper>) app.res.DefaultProvider::create, this.pendingIntentProvider.get(), true));
      this.timerProviderProvider = DoubleCheck.provider(app.navigation3.SingletonFactory.create());
      this.appForegroundTrackerProvider = DoubleCheck.provider(app.navigation3.ApplicationAndDependencyFactory.create(this.applicationProvider, this.timerProviderProvider));
      this.preferencesFactoryProvider = DoubleCheck.provider(app.di2.PreferencesFactory.create(appModule, this.serviceNowManagerProvider));
      this.activeNotificationCancellerProvider = DoubleCheck.provider(app.notifications2.NotificationHelper_Factory.create(this.notificationManagerProvider, this.hashesProvider, this.stringFactoryProvider, this.preferencesFactoryProvider));
      this.dataSource2Provider = DoubleCheck.provider(com.zennetec.mobilesky.utils.DataSourceFactory.create(this.debugPreferencesProvider, this.themeRepositoryProvider));
      this.flagHolderProvider = DoubleCheck.provider((Provider<app.res.FlagHolder>) () -> new app.res.FlagHolder());
      this.rxJavaPluginsWrapperProvider = DoubleCheck.provider(app.res.SingletonProvider.getInstance());
      this.vaultControllerProvider = DoubleCheck.provider((Provider<app.storage.VaultController>) () -> new app.storage.VaultController(this.fileVault2Provider.get()));
      this.instanceSwitchHandlerProvider = DoubleCheck.provider((Provider<app.access.InstanceSwitchHandler>) () -> new app.access.InstanceSwitchHandler(this.impersonationManagerFactoryProvider.get(), this.serviceNowManagerProvider.get(), this.environmentRepositoryProvider.get()));
      this.accessBannerResolverProvider = DoubleCheck.provider((Provider<app.access.AccessBannerResolver>) () -> new app.access.AccessBannerResolver(app.access.factory.AccessUseCaseFactory.INSTANCE.createAccessStateRepository(this.serviceNowManagerProvider.get()), this.instanceSwitchHandlerProvider.get()));
      this.appManagerProvider = DoubleCheck.provider((Provider<core.AppManager>) () -> new core.AppManager(this.serviceNowManagerProvider.get().getGraph()));
      this.accessTokenStateHandlerProvider = DoubleCheck.provider(accessstate2.ApiClientProvider.create(this.accessBannerResolverProvider, this.offlineModeManagerProvider, this.serviceNowManagerProvider));
      this.performanceTraceSwitchListenerProvider = DoubleCheck.provider(environment.SessionFactory.create(this.serviceNowManagerProvider, this.environmentStatusRepositoryProvider, this.performanceTraceRouterProvider, this.appForegroundTrackerProvider));
      this.themeColorsLiveDataProvider = () -> themingComponent.getThemes();
      this.deepRefreshCallbacksProvider = DoubleCheck.provider(app.lifecycle.DocumentSessionFactory.create(this.refreshCoordinatorProvider, this.themeColorsLiveDataProvider));
      this.debugMetricsCallbacksProvider = DoubleCheck.provider(app.lifecycle.ScreenFactory.create(this.debugPreferencesProvider, this.networkMetricsRepositoryProvider));
      this.localeCallbacksProvider = DoubleCheck.provider(app.lifecycle.TokenStoreFactory.create(this.appPreferencesProvider));
      this.bundleCacheCallbacksProvider = DoubleCheck.provider(app.lifecycle.ConfigFactory.create(this.bundleCacheProvider));
      this.paramsRepositoryProvider = () -> barcodeComponent.getAppDependencies();
      this.barcodeParamsSyncerProvider = DoubleCheck.provider(app.barcode.sync.ClientFactory.create(this.appComponentProvider, this.paramsRepositoryProvider));
      this.noOpHelperProvider = DoubleCheck.provider(app.di12.SingletonProvider.getInstance());
      this.appDelegateProvider = DoubleCheck.provider(app.res.SessionPresenterFactory.create(this.serviceNowManagerProvider, this.lifecycleOwnerProvider, this.notificationManagerProvider, this.notificationChannelProviderProvider, this.alternateNotificationChannelProviderProvider, this.appStartCacheCleanerProvider, this.logoutHandlerProvider, this.homepageLoadingCompleteTrackerProvider, this.secureWindowObserverProvider, this.lockScreenManagerProvider, this.appStartupCheckerProvider, this.sessionLifecycleObserverProvider, this.appPreferencesProvider, this.environmentRepositoryProvider, this.environmentModelProvider, this.fileProvider, this.offlineModeManagerProvider, this.bundleCacheProvider, this.firebaseAppProvider, this.geolocationTrackerProvider, this.appForegroundTrackerProvider, this.activeNotificationCancellerProvider, this.dataSource2Provider, this.flagHolderProvider, this.rxJavaPluginsWrapperProvider, this.crashReporterProvider, this.vaultControllerProvider, this.themeColorsProvider, this.accessTokenStateHandlerProvider, this.performanceTraceSwitchListenerProvider, app.lifecycle.TimelineProvider.create(app.lifecycle.TimelineEntryFactory.create()), this.deepRefreshCallbacksProvider, this.debugMetricsCallbacksProvider, this.localeCallbacksProvider, this.bundleCacheCallbacksProvider, this.barcodeParamsSyncerProvider, this.noOpHelperProvider));
      this.threadPoolFactoryProvider = DoubleCheck.provider(app.di2.ThreadPoolFactory.create(appModule, this.serviceNowManagerProvider));
      this.allowedAppResolverProvider = DoubleCheck.provider(app.allowlist.ContextProvider.create(this.contextProvider));
      this.installReferrerCheckerProvider = DoubleCheck.provider((Provider<app.deeplink.InstallReferrerChecker>) () -> new app.deeplink.InstallReferrerChecker(com.android.installreferrer.api.InstallReferrerClient.newBuilder(this.contextProvider.get()).build(), this.appPreferencesProvider.get()));
      this.networkSettingsPromptProvider = DoubleCheck.provider((Provider<app.ui2.NetworkSettingsPrompt>) () -> new app.ui2.NetworkSettingsPrompt(this.themeColorsProvider));
      this.liveDataProvider = () -> themingComponent.getThemes();
      this.authorizationControllerProvider = () -> mamComponent.getDataWipeHandler();
      this.handlerFactoryProvider = DoubleCheck.provider(com.zennetec.sdk.properties.HandlerFactory.create(this.sharedPreferencesProviderProvider, this.stringFactoryProvider));
      this.demoEnvironmentHelperProvider = DoubleCheck.provider(app.environments.EnvironmentStateProvider.create(this.environmentModelProvider, () -> app.di2.ScreenFlagProvider.provideScreenFlag(appModule, this.resourcesProvider.get())));
      this.environmentLoginHelperProvider = DoubleCheck.provider(app.environments.EnvironmentPresenterProvider.create(this.deviceTrustUIManagerProvider, this.performanceTraceRouterProvider, this.appPreferencesProvider, this.handlerFactoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.demoEnvironmentHelperProvider));
      this.cursor2Provider = DoubleCheck.provider(app.di2.Cursor2Factory.create(appModule, this.serviceNowManagerProvider));
      this.environmentSetupServiceProvider = DoubleCheck.provider(environment.DetailsFactory.create(this.environmentRepositoryProvider, this.allowedAppResolverProvider, this.cursor2Provider, this.appPreferencesProvider, this.demoEnvironmentHelperProvider));
      this.launchViewModelProvider = app.res.SkyNowViewModelFactory.create(this.skyNowAppProvider, this.userSessionRepositoryProvider, this.propertiesProvider2Provider, this.authFlowFactoryProvider, this.serviceNowManagerProvider, this.performanceTraceRouterProvider, this.appStartupCheckerProvider, this.authorizationControllerProvider, this.analyticsProvider2Provider, this.lockScreenManagerProvider, this.environmentLoginHelperProvider, this.environmentSetupServiceProvider, this.demoEnvironmentHelperProvider, this.environmentStatusRepositoryProvider, this.refreshCoordinatorProvider, this.appPreferencesProvider, this.coroutineDispatchersProvider, this.environmentRepositoryProvider, this.offlineModeManagerProvider);
      this.singleEventLiveDataProvider = DoubleCheck.provider((Provider<app.livedata.SingleEventLiveData<com.zennetec.mobilesky.utils.CustomSnackbar>>) () -> new app.livedata.SingleEventLiveData());
      this.bannerPreferencesProvider = DoubleCheck.provider((Provider<app.storage.BannerPreferences>) () -> new app.storage.BannerPreferences(this.sharedPreferencesProviderProvider.get(), this.contextProvider.get()));
      this.snackbarAlertGrouperProvider = DoubleCheck.provider(app.snackbar.ModelFactory.create(this.singleEventLiveDataProvider, this.bannerPreferencesProvider));
      this.offlineBannerPresenterProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter>) () -> new com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter(this.offlineModeManagerProvider.get(), this.serviceNowManagerProvider.get()));
      this.mentionTriggerFinderProvider = DoubleCheck.provider((Provider<app.injection.mentions.MentionTriggerFinder>) () -> new app.injection.mentions.MentionTriggerFinder());
      this.fileVaultProvider = DoubleCheck.provider((Provider<app.storage.FileVault>) () -> (app.storage.FileVault) app.storage.AppComponent.getInstance().getFileVault());
      this.alertMessageFormatterProvider = DoubleCheck.provider((Provider<app.alert.AlertMessageFormatter>) () -> app.di2.ResourceProvider.provideAlertMessageFormatter(this.resourcesProvider.get()));
      this.configFlagLiveDataProviderProvider = DoubleCheck.provider(di.providers.ConfigFlagLiveDataProvider.create(this.instanceSwitchManagerProvider));
      this.environmentListAdapterProvider = DoubleCheck.provider((Provider<app.environments.EnvironmentListAdapter>) () -> new app.environments.EnvironmentListAdapter(this.themeColorsProvider, this.resourcesProvider.get(), () -> this.instanceSwitchManagerProvider.get().isEnabled()));
      this.errorSnackbarPresenterProvider = DoubleCheck.provider((Provider<app.error.ErrorSnackbarPresenter>) () -> new app.error.ErrorSnackbarPresenter());
      this.firebaseAnalyticsProvider = () -> firebaseComponent.getFirebaseAnalytics();
      this.loginErrorHandlerProvider = DoubleCheck.provider((Provider<app.environments.LoginErrorHandler>) () -> new app.environments.LoginErrorHandler(this.errorSnackbarPresenterProvider.get(), this.firebaseAnalyticsProvider.get(), this.themeColorsProvider));
      this.handlerProvider = DoubleCheck.provider(app.di2.HandlerFactory.create(appModule));
      this.networkHelperProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.NetworkHelper>) () -> new com.zennetec.mobilesky.utils.NetworkHelper());
      this.themedDialogBuilderFactoryProvider = DoubleCheck.provider(app.res.BooleanLiveDataFactory.create(this.configFlagLiveDataProviderProvider));
      this.permissionHelper2Provider = DoubleCheck.provider(app.permission.PermissionHelper2_Factory.create(this.permissionFacadeProvider));
      this.mockSgvLoaderProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.mock.MockSgvLoader>) () -> app.di2.MockFactory.provideMock(appModule, contextProvider.get(), serviceNowManagerProvider.get()));
      this.backgroundSyncContractProvider = DoubleCheck.provider(app.di2.ServiceClientFactory.create(appModule, this.offlineBackgroundSyncManagerProvider));
      this.tabTitleResolverProvider = DoubleCheck.provider((Provider<app.model.di.TabTitleResolver>) () -> app.model.di.ModelFactory.newInstance());
      this.tabStateCalculatorProvider = DoubleCheck.provider(com.zennetec.mobilesky.ui.dynamic_menu.core.DependencyFactory.create(this.tabTitleResolverProvider));
      this.badgeCountPullerProvider = DoubleCheck.provider(app.badge.BadgeCountPullerFactory.create(this.authFlowFactoryProvider));
      this.badgeCountManagerProvider = DoubleCheck.provider(app.badge.BadgeCountManagerFactory.create(this.badgeCountPullerProvider, this.backgroundTimerObserverProvider));
      this.tabMenuControllerProvider = DoubleCheck.provider(com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuControllerFactory.create(this.contextProvider, this.userSessionRepositoryProvider, this.analyticsTrackerFactoryProvider, this.themeColorsProvider, this.liveDataProvider, this.offlineModeManagerProvider, app.di11.PreferencesFactory.create(this.navigationStackManagerProvider), this.tabStateCalculatorProvider, this.attachmentFeatureGateProvider, this.documentRepositoryProvider, this.analyticsProvider2Provider, this.badgeCountManagerProvider));
      this.offlineSyncViewModelProvider = DoubleCheck.provider(com.zennetec.mobilesky.ui.offline.OfflineSyncViewModelFactory.create(this.offlineManagerProviderProvider, this.schedulerFactoryProvider, this.offlineManagerFactoryProvider, this.offlineModeManagerProvider, this.analyticsProvider2Provider, this.attachmentFeatureGateProvider, this.geolocationUploaderProvider, this.geolocationPreferencesProvider));
      this.customSnackbarFactoryProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.CustomSnackbarFactory>) () -> new com.zennetec.mobilesky.utils.CustomSnackbarFactory());
      this.offlineStatusSnackbarsProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars>) () -> new com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars(this.contextProvider.get(), this.backgroundSyncContractProvider.get(), this.offlineManagerFactoryProvider.get(), this.tabMenuControllerProvider.get(), this.offlineSyncViewModelProvider.get(), this.offlineSnackbarManagerProvider.get(), this.errorSnackbarPresenterProvider.get(), new offline2.DetailedErrorFactory(), this.networkHelperProvider.get(), this.snackbarAlertGrouperProvider.get(), this.offlineSyncCoordinatorProvider.get(), this.themeColorsProvider, this.alarmManagerProvider, this.customSnackbarFactoryProvider.get()));
      this.offlineBannerControllerProvider = DoubleCheck.provider((Provider<offline.banner.OfflineBannerController>) () -> new offline.banner.OfflineBannerController(this.attachmentFeatureGateProvider.get(), this.offlineStatusSnackbarsProvider.get()));
      this.updateCallbackProvider = DoubleCheck.provider((Provider<listener.UpdateCallback>) () -> app.di11.ConfigFactory.provideConfig(this.updateMessageChannelProvider.get()));
      this.updateListenerProvider = DoubleCheck.provider((Provider<listener.UpdateListener>) () -> app.di11.AuthFactory.provideAuth(this.updateMessageChannelProvider.get()));
      this.resetUiUseCaseProvider = DoubleCheck.provider((Provider<app.offline4.ResetUiUseCase>) () -> new app.offline4.ResetUiUseCase(this.tabMenuControllerProvider.get()));
      this.writebackQueueProvider = DoubleCheck.provider(app.di2.PreferencesProvider.create(appModule));
      this.offlineSyncCoordinatorProvider = DoubleCheck.provider((Provider<app.offline4.OfflineSyncCoordinator>) () -> new app.offline4.OfflineSyncCoordinator(this.offlineModeManagerProvider.get(), this.resetUiUseCaseProvider.get(), this.attachmentFeatureGateProvider.get(), this.writebackQueueProvider.get()));
      this.reAuthHelperProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.WrapperFactory.create(this.serviceNowManagerProvider));
      this.virtualAgentManagerFactoryProvider = DoubleCheck.provider(app.di2.VirtualAgentManagerFactory.create(appModule, this.serviceNowManagerProvider));
      this.virtualAgentLauncherProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.VirtualAgentLauncher>) () -> new com.zennetec.mobilesky.utils.VirtualAgentLauncher(this.virtualAgentManagerFactoryProvider.get()));
      this.chatLaunchRouterProvider = DoubleCheck.provider((Provider<com.zennetec.mobilesky.utils.ChatLaunchRouter>) () -> new com.zennetec.mobilesky.utils.ChatLaunchRouter(this.serverVersionProvider.get(), this.propertiesProvider2Provider, this.virtualAgentLauncherProvider.get(), this.serviceNowManagerProvider.get()));
      this.loadingDialogControllerProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.DispatcherFactory.create(this.themeColorsLiveDataProvider));
      this.offlineFormRedirectHandlerProvider = DoubleCheck.provider((Provider<app.offline4.OfflineFormRedirectHandler>) () -> new app.offline4.OfflineFormRedirectHandler(this.documentRepositoryProvider.get(), this.offlineStatusSnackbarsProvider.get(), this.attachmentFeatureGateProvider.get()));
      // The Crashlytics logger is built as the Firebase graph builds it, from the Crashlytics instance that graph exposes.
      this.crashLoggerProvider = analytics.ManagerFactory.create(() -> firebaseComponent.getCrashlytics());
      // The web views' default client provider is the chat's, built from its own factories with the root's cookie store and
      // MAM builder setter; the chat read is the current chat, the connection specs are the session's (as the chat callback gives them).
      Provider<com.zennetec.nowchat.repo.AuthTokenRepo> chatAuthTokenRepoProvider = DoubleCheck.provider(com.zennetec.nowchat.repo.AuthTokenRepo_Factory.create());
      Provider<String> chatAuthorizationHeaderProvider = com.zennetec.nowchat.di.NetModule_Companion_GetAuthorizationHeaderFactory.create(chatAuthTokenRepoProvider);
      Provider<com.zennetec.nowchat.NowChat> currentNowChatProvider = com.zennetec.nowchat.NowChat::getNowChat;
      Provider<String> instanceUrlProvider = () -> this.serviceNowManagerProvider.get().getCurrentUrl();
      this.chatOkHttpClientProviderProvider = com.zennetec.nowchat.di.OkHttpClientProvider_Factory.create(chatAuthorizationHeaderProvider, currentNowChatProvider, chatAuthTokenRepoProvider, instanceUrlProvider, this.cookieStore2Provider, this.okHttpConfigurerProvider, () -> this.serviceNowManagerProvider.get().getListeners(), com.zennetec.nowchat.network.GuestSessionInterceptor_Factory.create(chatAuthorizationHeaderProvider, currentNowChatProvider, this.cookieStore2Provider, instanceUrlProvider));
      this.webViewClientDelegatesProvider = app.di2.SyncWorkerFactory.create(appModule, this.appComponentProvider, this.serviceNowManagerProvider, this.crashLoggerProvider, this.chatOkHttpClientProviderProvider);
      this.adaptiveAuthWebViewClientProvider = injection.HelperFactory.create(app.di2.HttpClientFactory.create(appModule, this.serviceNowManagerProvider));
      this.notificationManagerCompatProvider = DoubleCheck.provider((Provider<androidx.core.app.NotificationManagerCompat>) () -> app.di2.NotificationManagerCompatFactory.provideNotificationManagerCompat(appModule, this.contextProvider.get()));
      this.notificationBuilderProvider = DoubleCheck.provider((Provider<app.notifications2.NotificationBuilder>) () -> new app.notifications2.NotificationBuilder(this.contextProvider.get(), this.themeRepositoryProvider.get()));
      this.pushHandlerProvider = () -> new app.notifications2.PushHandler(this.gsonFactoryProvider.get(), this.serviceNowManagerProvider.get(),
          new app.notifications2.PushNotificationHandler(this.offlineBackgroundSyncManagerProvider.get(), this.environmentRepositoryProvider.get(), this.appPreferencesProvider.get(), this.remoteLogoutLoggerProvider.get(), new app.notifications2.SilentPushLogoutDelegate(), new app.notifications2.DataProvider(this.contextProvider.get())),
          this.pushNotificationsRepositoryProvider.get(), this.notificationBuilderProvider.get(),
          new app.notifications2.NotificationChannelManager(this.contextProvider.get(), this.notificationManagerProvider.get(), this.handlerProvider.get()), this.notificationManagerCompatProvider.get(),
          new app.notifications2.VaPushNotifier(this.contextProvider.get(), this.notificationBuilderProvider.get(), this.notificationManagerCompatProvider.get(), this.appForegroundTrackerProvider.get(), this.instanceSwitchManagerProvider.get(), this.environmentRepositoryProvider.get(),
              new com.zennetec.mobilesky.utils.InstanceIdValidator(this.hashesProvider.get(), () -> this.propertiesProvider2Provider.get() != null ? this.propertiesProvider2Provider.get().getInstanceId() : null, this.environmentStatusRepositoryProvider.get(), this.instanceSwitchManagerProvider.get())));
    }

    @Override
    public app.environment.LocalDataStore localDataStore() {
      return localDataStoreProvider.get();
    }

    @Override
    public app.res.OfflineModeManager offlineModeManager() {
      return offlineModeManagerProvider.get();
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(LaunchActivity.class, (javax.inject.Provider) launchActivitySubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity>) activity -> this::injectDeepLinkLaunchRedirectionActivity)
          .put(com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity>) activity -> this::injectImageAnnotationActivity)
          .put(app.picker.DateTimeDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.picker.DateTimeDialogFragment>) fragment -> instance -> { app.picker.DateTimeDialogMembersInjector.create(() -> new app.parameter.inject.DatePickerRangeBinder(newDateRangeValidator(), java.util.Calendar::getInstance), this::newDateRangeValidator, configFlagLiveDataProviderProvider, themeColorsProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.picker.DateDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.picker.DateDialogFragment>) fragment -> instance -> { app.picker.DateDialogMembersInjector.create(() -> new app.parameter.inject.DatePickerRangeBinder(newDateRangeValidator(), java.util.Calendar::getInstance), configFlagLiveDataProviderProvider, themeColorsProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.calendar.CalendarDocumentFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.calendar.CalendarDocumentFragment>) fragment -> this::injectCalendarDocumentFragment)
          .put(app.chart.ChartDocumentFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.chart.ChartDocumentFragment>) fragment -> this::injectChartDocumentFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment>) fragment -> this::injectCalendar2TemplateFragment)
          .put(com.zennetec.mobilesky.ui.params.ParamsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.ParamsFragment>) fragment -> this::injectParamsFragment)
          .put(app.counter.ParamSearchFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.counter.ParamSearchFragment>) fragment -> instance -> { app.counter.ParamSearchFragmentInjector.create(liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.params.MultiEntryParamsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.MultiEntryParamsFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.params.ParamViewModelInjector2.create(fileVault2Provider, app.di.locationmodules.LocationProviderE.create(allSettingsProvider), configFlagLiveDataProviderProvider, offlineModeManagerProvider, () -> new com.zennetec.mobilesky.ui.params.AccessibilityTextHelper(resourcesProvider.get()), permissionHelper2Provider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.params.MultiEntryReviewFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.MultiEntryReviewFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.params.ParamViewModelInjector.create(liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(edittext.EditTextParamFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<edittext.EditTextParamFragment>) fragment -> instance -> { instance.viewModelFactory = viewModelFactoryProvider.get(); instance.themeColorsLiveData = liveDataProvider.get(); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.parameter.ParameterActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.parameter.ParameterActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); app.parameter.inject.ParameterActivityInjector.create(analyticsProvider2Provider, () -> offlineStatusPresenter(instance), secureWindowObserverProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.parameter.ParameterInputFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.parameter.ParameterInputFragment>) fragment -> instance -> { app.parameter.inject.ParameterDialogInjector.create(analyticsProvider2Provider, () -> new app.navigation3.SnackbarPresenter(snackbarAlertGrouperProvider.get(), offlineModeManagerProvider.get()), liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.parameter.ParameterTemplateFragment>) fragment -> this::injectParameterTemplateFragment)
          .put(com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment>) fragment -> this::injectIndoorMapReservationFragment)
          .put(indoormap.reservation.IndoorMapReservationWrapperFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<indoormap.reservation.IndoorMapReservationWrapperFragment>) fragment -> instance -> { indoormap.reservation.FieldInjector.create(this::newReservationFlow, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.viewmodel.BarcodeScanFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.viewmodel.BarcodeScanFragment>) fragment -> instance -> { app.viewmodel.FieldInjector.create(app.viewmodel.SingletonProvider.create(), configFlagLiveDataProviderProvider, app.parameter.dialog.ModelProvider.create(themedDialogBuilderFactoryProvider), permissionFacadeProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.zalbebex.ParameterCustomMapFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (app.injection2.ParameterCustomMapFragmentInjector.Builder) fragment -> (app.injection2.ParameterCustomMapFragmentInjector) instance -> { instance.setViewModelFactory(viewModelFactoryProvider.get()); instance.setThemeColorsLiveData(liveDataProvider.get()); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.counter.ListParamFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.counter.ListParamFragment>) fragment -> instance -> { app.counter.ListParamFragmentInjector.create(liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.params.input.image.SignatureFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.input.image.SignatureFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.params.input.image.SignatureFragmentMembersInjector.create(fileVault2Provider, viewModelFactoryProvider::get, liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.parameter.ui2.TextInputFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.parameter.ui2.TextInputFragment>) fragment -> instance -> { instance.viewModelFactory = viewModelFactoryProvider.get(); instance.themeColorsLiveData = liveDataProvider.get(); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.parameter.ui2.CommentDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.parameter.ui2.CommentDialogFragment>) fragment -> instance -> { instance.viewModelFactory = viewModelFactoryProvider.get(); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.choice.ChoiceFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.choice.ChoiceFragment>) fragment -> instance -> { app.choice.HandlerMembersInjector.create(handlerProvider, themeColorsProvider, liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.di.screens.ReferenceListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.di.screens.ReferenceListFragment>) fragment -> instance -> { new app.di.screens.ActivityMembersInjector(serverVersionProvider, handlerProvider, () -> new app.di.screens.ReferenceListAdapter(themeColorsProvider, analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.provide(allSettingsProvider.get())), app.di.screens.ReferenceListLoaderFactory.getInstance(), () -> new app.di.screens.ReferenceListAdapter2(themeColorsProvider, offlineModeManagerProvider.get()), () -> new app.di.screens.ReferenceCardListAdapter(themeColorsProvider, analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.provide(allSettingsProvider.get())), app.di.screens.ScreenProvider.create(themeColorsProvider, analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.create(allSettingsProvider)), liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.inject.RankingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.inject.RankingFragment>) fragment -> instance -> { app.inject.RankingFragmentMembersInjector.create(liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(signature.SignatureDialogFragment2.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<signature.SignatureDialogFragment2>) fragment -> instance -> { instance.viewModelFactory = viewModelFactoryProvider.get(); instance.fileVault = fileVaultProvider.get(); instance.themeColorsLiveData = liveDataProvider.get(); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.attachments.ParameterAttachmentDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.attachments.ParameterAttachmentDialog>) fragment -> instance -> { app.attachments.ViewModelMembersInjector.create(fileVault2Provider, themeColorsProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.attachments2.InputActionAttachmentModalFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.attachments2.InputActionAttachmentModalFragment>) fragment -> instance -> { app.attachments2.ScreenMembersInjector.create(app.attachments2.AttachmentAccessibility::new, () -> new app.attachments2.AttachmentViewHolderBinder(liveDataProvider.get(), configFlagLiveDataProviderProvider.get(), inputActionAttachmentCacheProvider.get(), new app.attachments2.AttachmentAccessibility(), offlineImageLoaderProvider.get()), configFlagLiveDataProviderProvider, app.parameter.dialog.ModelProvider.create(themedDialogBuilderFactoryProvider), liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.barcode.multigroupscan.BarcodeMultiScanFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.barcode.multigroupscan.BarcodeMultiScanFragment>) fragment -> instance -> { instance.viewModelFactory = viewModelFactoryProvider.get(); instance.themeColorsLiveData = liveDataProvider.get(); instance.barcodeMultiScanHelper = new app.barcode.multigroupscan.BarcodeScanBinder(themeColorsProvider.get()); instance.parameterDialogHelper = app.parameter.dialog.ModelProvider.create(themedDialogBuilderFactoryProvider).get(); instance.permissionFacade = permissionFacadeProvider.get(); instance.scanAdapter = new app.barcode.multigroupscan.InputListAdapter(themeColorsProvider.get()); instance.reviewAdapter = new app.barcode.multigroupscan.ParameterAdapter(themeColorsProvider.get()); instance.barcodeBottomSheetManager = new app.barcode.multigroupscan.BottomSheetController(); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.parameter.UnsavedChangesDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.parameter.UnsavedChangesDialog>) fragment -> instance -> { new app.parameter.inject.ParameterFieldInjector(liveDataProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.favorites.SettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.SettingsFragment>) fragment -> instance -> app.favorites.SettingsFragmentMembersInjector.create(serverVersionProvider, analyticsProvider2Provider, analyticsConfigProvider, refreshContractProvider, deviceRegistrationManagerFactoryProvider, lockScreenManagerProvider, () -> new di.providers.ActivityCaster().toHost((androidx.appcompat.app.AppCompatActivity) instance.requireActivity()), appFeedbackNavigatorProvider, app.clientscript.ServiceIntentFactoryProvider.create(fileVault2Provider, contextProvider, intentFactoryProvider, coroutineDispatchersProvider, serviceNowManagerProvider), impersonationManagerFactoryProvider, app.impersonation4.ControllerFactory.create(viewModelFactoryProvider::get, liveDataProvider, serviceNowManagerProvider, remoteLogoutLoggerProvider, alarmManagerProvider), app.impersonation4.ControllerFactory.create(viewModelFactoryProvider::get, liveDataProvider, serviceNowManagerProvider, remoteLogoutLoggerProvider, alarmManagerProvider), configFlagLiveDataProviderProvider, configFlagLiveDataProviderProvider, linkManagerProvider, userSessionRepositoryProvider, remoteLogoutLoggerProvider, secureWindowObserverProvider, propertiesProvider2Provider, serviceNowManagerProvider, () -> new injection2.ErrorReporter(errorSnackbarPresenterProvider.get(), firebaseAnalyticsProvider.get(), themeColorsProvider), liveDataProvider, offlineModeManagerProvider, viewModelFactoryProvider::get).injectMembers(instance))
          .put(app.favorites.SettingsPreferencesFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.SettingsPreferencesFragment>) fragment -> instance -> app.favorites.ScreenMembersInjector.create(serverVersionProvider, analyticsProvider2Provider, analyticsProvider2Provider, impersonationManagerFactoryProvider, configFlagLiveDataProviderProvider, networkHelperProvider, offlineModeManagerProvider, lockScreenManagerProvider, app.settings.SettingsAccessibilityVoiceOver::new, app.language.AccessibilityBinderImpl::new, liveDataProvider, themeRepositoryProvider, viewModelFactoryProvider::get).injectMembers(instance))
          .put(app.language.LanguagePreferencesFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.language.LanguagePreferencesFragment>) fragment -> instance -> { app.language.SheetMembersInjector.injectPreferences(instance, appPreferencesProvider.get()); app.language.SheetMembersInjector.injectThemeColorsProvider(instance, themeColorsProvider); app.language.SheetMembersInjector.injectThemeColorsLiveData(instance, liveDataProvider.get()); app.language.SheetMembersInjector.injectAnalyticsTrackerProvider(instance, analyticsProvider2Provider); app.language.SheetMembersInjector.injectApiVersion(instance, serverVersionProvider.get()); app.language.SheetMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get()); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.language.SettingsLanguageFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.language.SettingsLanguageFragment>) fragment -> instance -> { app.language.ScreenMembersInjector.injectSettingsLanguageViewHolderBinder(instance, new app.language.SettingsLanguageViewHolderBinder(liveDataProvider.get(), new app.language.AccessibilityBinderImpl())); app.language.ScreenMembersInjector.injectAppConfig(instance, themeRepositoryProvider.get()); app.language.ScreenMembersInjector.injectSettingsAccessibilityVoiceOver(instance, new app.language.AccessibilityBinderImpl()); app.language.ScreenMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get()); app.language.ScreenMembersInjector.injectLocaleRepository(instance, localeNameProviderProvider); app.language.ScreenMembersInjector.injectPreferences(instance, appPreferencesProvider.get()); app.language.ScreenMembersInjector.injectThemeColors(instance, liveDataProvider.get()); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.favorites.TemporaryBannerSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.TemporaryBannerSettingsFragment>) fragment -> instance -> { app.favorites.TemporaryBannerSettingsFragmentMembersInjector.create(analyticsProvider2Provider, snackbarAlertGrouperProvider, bannerPreferencesProvider, themeColorsProvider, liveDataProvider, themeColorsProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.settings.ThemeSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.settings.ThemeSettingsFragment>) fragment -> instance -> app.settings.FragmentMembersInjector.create(app.settings.SettingsAccessibilityVoiceOver::new, () -> new app.settings.ThemeViewHolderBinder(liveDataProvider.get(), new app.settings.SettingsAccessibilityVoiceOver()), liveDataProvider, themeRepositoryProvider, viewModelFactoryProvider::get).injectMembers(instance))
          .put(app.favorites.SwipeEdgeSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.SwipeEdgeSettingsFragment>) fragment -> instance -> { app.favorites.SwipeEdgeSettingsFragmentMembersInjector.create(configFlagLiveDataProviderProvider, appPreferencesProvider, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.favorites.LegalFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.LegalFragment>) fragment -> instance -> { app.favorites.ThemedScreenInjector.create(fileVault2Provider, liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(injection3.PdfViewFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<injection3.PdfViewFragment>) fragment -> instance -> { injection3.ReportMembersInjector.create(fileVault2Provider, intentFactoryProvider, () -> new app.navigation3.PdfPageRenderer(contextProvider.get()), secureWindowObserverProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance.requireActivity(), new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.preferences.firstday.FirstDayOfWeekPreferencesFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.preferences.firstday.FirstDayOfWeekPreferencesFragment>) fragment -> instance -> { app.preferences.firstday.ViewModelFactoryInjector.create(viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(logsetting.LogSettingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<logsetting.LogSettingFragment>) fragment -> instance -> { logsetting.ViewModelMembersInjector.create(app.clientscript.ServiceIntentFactoryProvider.create(fileVault2Provider, contextProvider, intentFactoryProvider, coroutineDispatchersProvider, serviceNowManagerProvider), appPreferencesProvider, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.lockscreen.PinSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.lockscreen.PinSettingsFragment>) fragment -> instance -> { app.lockscreen.LockScreenViewModelMembersInjector.create(liveDataProvider, () -> new app.state.ReportNavigator(instance.requireActivity(), new app.state.ReportNavigator.Handler() {}), viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.favorites.NumberPickerDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.NumberPickerDialog>) fragment -> instance -> { app.favorites.StateMembersInjector.create(configFlagLiveDataProviderProvider, bannerPreferencesProvider, themeColorsProvider).injectMembers(instance); dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity>) activity -> instance -> { com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity_MembersInjector.create(configFlagLiveDataProviderProvider, secureWindowObserverProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}), viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity>) activity -> instance -> { com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.create(() -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}), liveDataProvider, secureWindowObserverProvider, lockScreenManagerProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); app.evrotix.PreferencesActivityInjector.create(analyticsProvider2Provider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}), viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.evrotix.AppseeSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.evrotix.AppseeSettingsFragment>) fragment -> instance -> app.evrotix.ModelMembersInjector.create(serverVersionProvider, analyticsProvider2Provider, configFlagLiveDataProviderProvider, serviceNowManagerProvider, liveDataProvider, viewModelFactoryProvider).injectMembers(instance))
          .put(valbelio.NotificationChannelPreferencesFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<valbelio.NotificationChannelPreferencesFragment>) fragment -> instance -> valbelio.PhotoSheetInjector.create(configFlagLiveDataProviderProvider, notificationAnalyticsProvider, themeColorsProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance)).put(com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity>) activity -> instance -> { com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectTracker(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})); com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectStateLiveData(instance, liveDataProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectNavigator(instance, secureWindowObserverProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectSettings(instance, new app.lockscreen.KeyEventPinMapper()); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); }).put(com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity>) activity -> instance -> { com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivityMembersInjector.injectTracker(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})); com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivityMembersInjector.injectStateLiveData(instance, liveDataProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivityMembersInjector.injectNavigator(instance, secureWindowObserverProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivityMembersInjector.injectRepository(instance, lockScreenManagerProvider.get()); com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivityMembersInjector.injectSettings(instance, new app.lockscreen.KeyEventPinMapper()); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); }).put(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity>) activity -> this::injectEnvironmentManagementActivity).put(com.zennetec.mobilesky.ui.environments.EnvironmentFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.EnvironmentFragment>) fragment -> instance -> com.zennetec.mobilesky.ui.environments.EnvironmentFragmentMembersInjector.inject(instance, viewModelFactoryProvider.get(), liveDataProvider.get(), performanceTraceRouterProvider.get(), themeColorsProvider, loginErrorHandlerProvider.get())).put(com.zennetec.mobilesky.ui.core.activity.PdfViewActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.core.activity.PdfViewActivity>) activity -> this::injectPdfViewActivity).put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity>) activity -> this::injectFilterActivity).put(com.zennetec.mobilesky.ui.params.ParamsActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.ParamsActivity>) activity -> this::injectParamsActivity).put(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity>) activity -> this::injectTabsActivity).put(com.zennetec.mobilesky.ui.SingleTabActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.SingleTabActivity>) activity -> this::injectSingleTabActivity).put(com.zennetec.mobilesky.ui.environments.SsoFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.SsoFragment>) fragment -> instance -> inject(instance)).put(app.injection.services.SettingsNotificationsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.injection.services.SettingsNotificationsFragment>) fragment -> instance -> { app.injection.services.ViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get()); app.injection.services.ViewModelMembersInjector.injectIsLoading(instance, configFlagLiveDataProviderProvider.get()); app.injection.services.ViewModelMembersInjector.injectUser(instance, liveDataProvider.get()); }).put(app.attachment.WebPageFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.attachment.WebPageFragment>) fragment -> this::injectWebPageFragment).put(app.prelogin.PreLoginFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.prelogin.PreLoginFragment>) fragment -> this::injectPreLoginFragment).put(app.domain.NotificationsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.domain.NotificationsFragment>) fragment -> instance -> app.domain.ViewModelInjector.create(() -> new app.domain.NotificationAdapter(liveDataProvider.get()), analyticsProvider2Provider, () -> (environment.EnvironmentLauncherHost) instance.requireActivity(), viewModelFactoryProvider::get, liveDataProvider, themedDialogBuilderFactoryProvider).injectMembers(instance)).put(com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity>) activity -> this::injectPushNotificationLaunchRedirectionActivity).put(com.zennetec.mobilesky.push.SkyPushMessagingService.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.push.SkyPushMessagingService>) service -> instance -> com.zennetec.mobilesky.push.SkyPushMessagingServiceMembersInjector.injectPushHandler(instance, pushHandlerProvider.get())).put(com.zennetec.mobilesky.push.NotificationActionService.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.push.NotificationActionService>) service -> this::injectNotificationActionService).put(com.zennetec.mobilesky.push.DismissNotificationReceiver.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.push.DismissNotificationReceiver>) receiver -> instance -> app.notifications2.DismissNotificationReceiver_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get())).put(com.zennetec.mobilesky.ui.environments.SSOReturnActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.SSOReturnActivity>) activity -> instance -> { app.environments.SsoReturnActivityInjector.injectSettings(instance, new app.account.SsoReturnHandler()); app.environments.SsoReturnActivityInjector.injectViewModel(instance, liveDataProvider.get()); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); }).put(com.zennetec.mobilesky.ui.documents.alerts.AlertActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.alerts.AlertActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); com.zennetec.mobilesky.ui.documents.alerts.AlertActivityMembersInjector.create(secureWindowObserverProvider, () -> new app.navigation3.DestinationFragmentFactory(documentRepositoryProvider.get(), offlineModeManagerProvider.get(), instance.getResources(), apiVersionProviderProvider.get())).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); }).put(app.ui.alerts.AlertsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.ui.alerts.AlertsFragment>) fragment -> instance -> { app.ui.alerts.AlertsFragmentInjector.create(tabMenuControllerProvider, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabsFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabsFragmentInjector.create(analyticsTrackerFactoryProvider, analyticsProvider2Provider, tabMenuControllerProvider, () -> new app.tabs.offline.TabOfflineHandler(offlineModeManagerProvider.get(), offlineStatusSnackbarsProvider.get()), documentRepositoryProvider, () -> (environment.EnvironmentLauncherHost) instance.requireActivity(), userSessionRepositoryProvider, offlineManagerProviderProvider, pushNotificationsRepositoryProvider, liveDataProvider, offlineModeManagerProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(offline2.ProgressFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<offline2.ProgressFragment>) fragment -> instance -> { offline2.ProgressFragmentInjector.injectDownloadState(instance, offlineModeManagerProvider.get()); offline2.ProgressFragmentInjector.injectProgressState(instance, liveDataProvider.get()); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.deeplink.DeepLinkFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.DeepLinkFragment>) fragment -> instance -> { app.deeplink.DeepLinkController_MembersInjector.create(analyticsProvider2Provider, browserMatcherProvider, customTabsOptionsProvider, documentRepositoryProvider, browserLauncherProvider, com.zennetec.mobilesky.deeplink.ErrorDialogRouter::new, serviceNowManagerProvider, liveDataProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.deeplink.InstanceMismatchDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.InstanceMismatchDialog>) fragment -> this::injectDeepLinkErrorDialog)
          .put(com.zennetec.mobilesky.deeplink.OpenUrlDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.OpenUrlDialogFragment>) fragment -> this::injectDeepLinkErrorDialog)
          .put(com.zennetec.mobilesky.deeplink.OfflineModeMismatchDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.OfflineModeMismatchDialog>) fragment -> instance -> { app.deeplink.DeepLinkResolver_MembersInjector.create(themeColorsProvider).injectMembers(instance); injectDeepLinkErrorDialog(instance); })
          .put(com.zennetec.mobilesky.deeplink.PushNotificationMismatchDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.PushNotificationMismatchDialog>) fragment -> instance -> { app.deeplink.DeepLinkRouter_MembersInjector.create(themeColorsProvider).injectMembers(instance); injectDeepLinkErrorDialog(instance); })
          .put(com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity>) activity -> instance -> { app.deeplink.MobileDeepLinkActivity_MembersInjector.create(configFlagLiveDataProviderProvider, viewModelFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.location.GeolocationUploadIntentService.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.location.GeolocationUploadIntentService>) service -> instance -> com.zennetec.mobilesky.location.GeolocationUploadIntentService_MembersInjector.create(geolocationUploaderProvider, offlineModeManagerProvider).injectMembers(instance))
          .put(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment>) fragment -> this::injectOfflineSettingsFragment)
          .put(com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment>) fragment -> this::injectOfflineOutboxFragment)
          .put(offline2.OfflineNagController.NagDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<offline2.OfflineNagController.NagDialogFragment>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.offline.ConfirmationDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.ConfirmationDialog>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.offline.OfflineConfirmDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineConfirmDialog>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.offline.TwoButtonDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.TwoButtonDialog>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.offline.SingleButtonDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.SingleButtonDialog>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.offline.ProgressDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.ProgressDialogFragment>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver>) receiver -> instance -> { offline2.AlarmReceiverInjector.injectScheduler(instance, alarmSchedulerProvider.get()); offline2.AlarmReceiverInjector.injectStorage(instance, offlineManagerFactoryProvider.get()); offline2.AlarmReceiverInjector.injectSettings(instance, propertiesProvider2Provider.get()); })
          .put(com.zennetec.sdk.offline.RefreshCacheJobService.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.sdk.offline.RefreshCacheJobService>) service -> instance -> instance.setDelegate(offlineManagerFactoryProvider.get()))
          .put(com.zennetec.mobilesky.push.OfflineBackgroundSyncService.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.push.OfflineBackgroundSyncService>) service -> instance -> { app.notifications2.OfflineBackgroundSyncService_MembersInjector.create(offlineManagerFactoryProvider, offlineStatusSnackbarsProvider).injectMembers(instance); })
          .put(app.mockui.MockListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.mockui.MockListFragment>) fragment -> instance -> { app.mockui.MockListFragmentInjector.create(mockSgvLoaderProvider, analyticsProvider2Provider, tabMenuControllerProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.mockui.MockDetailFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.mockui.MockDetailFragment>) fragment -> instance -> { app.mockui.MockDetailFragmentInjector.create(analyticsProvider2Provider, mockSgvLoaderProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); app.di8.ImageUploadActivityInjector.create(() -> new app.di8.GoogleVisionService(propertiesProvider2Provider, app.di2.ClockFactory.provideClock(appModule), new com.zennetec.mobilesky.utils.SignatureHasher(instance, instance.getPackageManager(), app.di2.MessageDigestFactory.provideMessageDigest(appModule)), kotlinx.coroutines.Dispatchers.getIO()), networkHelperProvider, permissionHelper2Provider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.ui2.LabelChipsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.ui2.LabelChipsFragment>) fragment -> instance -> instance.setThemeColorsLiveData(liveDataProvider.get()))
          .put(com.zennetec.mobilesky.location.GeolocationTrackingService.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.location.GeolocationTrackingService>) service -> instance -> com.zennetec.mobilesky.location.GeolocationTrackingService_MembersInjector.create(() -> com.zennetec.mobilesky.location.GeolocationUpdatesHandler_Factory.newInstance(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(contextProvider.get()), geolocation.GeolocationCallbackFactory.create(geolocationRepositoryProvider), geolocationPreferencesProvider), () -> com.zennetec.mobilesky.utils.NotificationFactory.newInstance(android.app.TaskStackBuilder.create(instance), app.di2.NotificationBuilderFactory.provideNotificationBuilder(instance))).injectMembers(instance))
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivityMembersInjector.create(viewModelFactoryProvider, () -> new app.injection.mentions.MentionSuggestionAdapter(instance, themeColorsProvider.get()), analyticsProvider2Provider, liveDataProvider, configFlagLiveDataProviderProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}), () -> new app.navigation3.SnackbarPresenter(snackbarAlertGrouperProvider.get(), offlineModeManagerProvider.get()), () -> offlineStatusPresenter(instance), secureWindowObserverProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.WebViewActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.WebViewActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); com.zennetec.mobilesky.ui.WebViewActivityMembersInjector.create(snackbarAlertGrouperProvider, secureWindowObserverProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.ModalWebViewActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.ModalWebViewActivity>) activity -> instance -> { instance.pinManager = lockScreenManagerProvider.get(); com.zennetec.mobilesky.ui.WebViewActivityMembersInjector.create(snackbarAlertGrouperProvider, secureWindowObserverProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcherInjector.create(viewModelFactoryProvider::get, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FilterFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.documents.templates.filters.FilterFragmentInjector.create(serverVersionProvider, () -> new app.itemstream.TimeFormatHelper(allSettingsProvider.get()), allSettingsProvider::get, performanceTraceRouterProvider, serviceNowManagerProvider, themeColorsProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.itemstream.FilterSheetFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.itemstream.FilterSheetFragment>) fragment -> instance -> { app.itemstream.FilterSheetMembersInjector.create(liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.itemstream.FilterSearchFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.itemstream.FilterSearchFragment>) fragment -> instance -> { app.itemstream.ReferenceListMembersInjector.create(viewModelFactoryProvider::get, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.itemstream.CellFilterFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.itemstream.CellFilterFragment>) fragment -> instance -> { app.itemstream.FilterValueMembersInjector.create(serverVersionProvider, analyticsProvider2Provider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment>) fragment -> instance -> { app.itemstream.DatePickerMembersInjector.create(themeColorsProvider, configFlagLiveDataProviderProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.TimeFilterDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.TimeFilterDialogFragment>) fragment -> instance -> { app.itemstream.FilterDialogMembersInjector.create(themeColorsProvider, configFlagLiveDataProviderProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog>) fragment -> instance -> { app.itemstream.FilterMembersInjector.create(serviceNowManagerProvider, themeColorsProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.counter.ParamListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.counter.ParamListFragment>) fragment -> instance -> { app.counter.ParamListFragment_MembersInjector.create(viewModelFactoryProvider::get, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.docviewer.SortOptionsDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.docviewer.SortOptionsDialogFragment>) fragment -> instance -> app.docviewer.ItemFieldInjector.create(configFlagLiveDataProviderProvider, themeColorsProvider).injectMembers(instance))
          .put(app.homepage.AlpFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.homepage.AlpFragment>) fragment -> this::injectAlpFragment)
          .put(app.applications.ApplicationsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.applications.ApplicationsFragment>) fragment -> instance -> { app.applications.ApplicationsFragmentMembersInjector.create(analyticsTrackerFactoryProvider, analyticsProvider2Provider, networkSettingsPromptProvider, () -> (environment.EnvironmentLauncherHost) instance.requireActivity(), linkManagerProvider, viewModelFactoryProvider::get, userSessionRepositoryProvider, lockScreenManagerProvider, liveDataProvider, offlineModeManagerProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.folders.FolderListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.folders.FolderListFragment>) fragment -> instance -> { app.folders.ViewModelMembersInjector.create(analyticsTrackerFactoryProvider, propertiesProvider2Provider, liveDataProvider, offlineModeManagerProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.favorites.FavoritesFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.favorites.FavoritesFragment>) fragment -> instance -> { app.favorites.FavoritesFragmentMembersInjector.create(analyticsProvider2Provider, () -> (environment.EnvironmentLauncherHost) instance.requireActivity(), () -> new app.favorites.FavoritesAnalyticsTracker(analyticsProvider2Provider), offlineModeManagerProvider, performanceTraceRouterProvider, themeColorsProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.listtemplate.ListTemplateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.listtemplate.ListTemplateFragment>) fragment -> this::injectListTemplateFragment)
          .put(app.document.browser.BrowserFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.document.browser.BrowserFragment>) fragment -> this::injectBrowserFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment>) fragment -> this::injectMapTemplateFragment)
          .put(app.docviewer.PhoneOptionsDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.docviewer.PhoneOptionsDialog>) fragment -> instance -> app.docviewer.PhoneOptionsDialogInjector.create(configFlagLiveDataProviderProvider, themeColorsProvider).injectMembers(instance))
          .put(app.docs.DocumentFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.docs.DocumentFragment>) fragment -> this::injectFormDocumentFragment)
          .put(app.injection3.ItemSectionsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.injection3.ItemSectionsFragment>) fragment -> this::injectItemSectionsFragment)
          .put(app.ui.redirections.RedirectionsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.ui.redirections.RedirectionsFragment>) fragment -> this::injectRedirectionsFragment)
          .put(app.search3.SearchFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.search3.SearchFragment>) fragment -> this::injectSearchFragment)
          .put(app.globalsearch.GlobalSearchFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.globalsearch.GlobalSearchFragment>) fragment -> this::injectGlobalSearchFragment)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment>) fragment -> this::injectGlobalSearchSuggestionsFragment)
          .put(com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment>) fragment -> this::injectGlobalSearchAutoCompleteFragment)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment>) fragment -> this::injectGlobalSearchResultsFragment)
          .put(com.zennetec.mobilesky.ui.search.SeeAllFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.SeeAllFragment>) fragment -> instance -> { instance.setViewModelFactory(viewModelFactoryProvider.get()); instance.setThemeColors(liveDataProvider.get()); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.cell.DocumentTemplateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.cell.DocumentTemplateFragment>) fragment -> this::injectDocumentTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment>) fragment -> this::injectActivityStreamFragment)
          .put(app.listtemplate.TemplateListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.listtemplate.TemplateListFragment>) fragment -> instance -> injectListTemplateFragment(instance))
          .put(app.docviewer.DocumentFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.docviewer.DocumentFragment>) fragment -> instance -> { app.docviewer.DocumentFragmentInjector.create(viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.document.RedirectionDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.document.RedirectionDialogFragment>) fragment -> instance -> { app.document.RedirectionDialogInjector.create(liveDataProvider, themedDialogBuilderFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.document.WriteBackDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.document.WriteBackDialogFragment>) fragment -> instance -> { app.document.WriteBackDialogInjector.create(() -> themeColorsProvider, themedDialogBuilderFactoryProvider).injectMembers(instance); injectAlertDialog(instance); })
          .put(app.dialogs.ScreenAlertDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.ScreenAlertDialog>) fragment -> this::injectAlertDialog)
          .put(app.dialogs.FavoriteDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.FavoriteDialogFragment>) fragment -> instance -> { app.dialogs.ItemsFragmentInjector.create(liveDataProvider, themedDialogBuilderFactoryProvider).injectMembers(instance); injectAlertDialog(instance); })
          .put(app.dialogs.AppSettingsDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.AppSettingsDialogFragment>) fragment -> this::injectAlertDialog)
          .put(app.dialogs.IconDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.IconDialogFragment>) fragment -> instance -> { app.dialogs.IconDialogInjector.create(themeColorsProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadProgressDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadProgressDialogFragment>) fragment -> instance -> { com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModelInjector.create(analyticsProvider2Provider, () -> new app.navigation3.PdfPageRenderer(contextProvider.get()), liveDataProvider, themedDialogBuilderFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.popup.PopupDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.popup.PopupDialogFragment>) fragment -> instance -> { instance.viewModelFactoryCreator = (popups, popup) -> new app.popup.SgvPopupViewModelFactory(analyticsProvider2Provider, linkManagerProvider.get(), popups, popup); instance.themeColors = themeColorsProvider; instance.appseeAnalyticsTracker = analyticsProvider2Provider; })
          .put(app.gartevia.ThemeColorsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.gartevia.ThemeColorsFragment>) fragment -> instance -> { app.gartevia.ItemMembersInjector.create(() -> new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider), liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.gartevia.BlankFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.gartevia.BlankFragment>) fragment -> instance -> { dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.impersonation4.ImpersonateListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.impersonation4.ImpersonateListFragment>) fragment -> instance -> { app.impersonation4.ScreenMembersInjector.create(remoteLogoutLoggerProvider, serviceNowManagerProvider, liveDataProvider, () -> new app.impersonation4.UserItemBinder(liveDataProvider.get()), viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity>) activity -> instance -> { app.di.debug.DebugDrawerHistoryActivityInjector.create(debugTraceManagerProvider, serverVersionProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity>) activity -> instance -> { instance.debugTraceManager = debugTraceManagerProvider.get(); app.di.debug.DebugDrawerTraceActivityInjector.create(serverVersionProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment>) fragment -> instance -> { app.di.debug.ExpandedTraceFragmentInjector.create(serverVersionProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment>) fragment -> instance -> { app.di.debug.DebugDrawerTransactionDetailFragmentInjector.create(serverVersionProvider, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity>) activity -> instance -> dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()))
          .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment>) fragment -> instance -> { app.di.debug.DebugStateInjector.create(debugPreferencesProvider, configFlagLiveDataProviderProvider, networkMetricsRepositoryProvider, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.SettingsDebugFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.SettingsDebugFragment>) fragment -> instance -> { app.di.debug.DebugScreenMembersInjector.create(app.clientscript.ServiceIntentFactoryProvider.create(fileVault2Provider, contextProvider, intentFactoryProvider, coroutineDispatchersProvider, serviceNowManagerProvider), applicationMAMComponent::getDataComponent, debugPreferencesProvider, environmentRepositoryProvider, instanceSwitchManagerProvider, configFlagLiveDataProviderProvider, app.toggle.FeatureFlag::new, app.mobile.PrimarySessionProvider.create(recordListenerProvider, metadataRepositoryProvider), networkMetricsRepositoryProvider, performanceTraceRouterProvider, app.popup.SdkGsonProvider::new, serviceNowManagerProvider, deviceRegistrationManagerFactoryProvider, sqlStorageProvider, liveDataProvider).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment>) fragment -> instance -> { app.di.debug.DebugViewModelInjector.create(fileVaultProvider, intentFactoryProvider, configFlagLiveDataProviderProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.viewmodel.inject.MapsSettingsFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.viewmodel.inject.MapsSettingsFragment>) fragment -> instance -> { app.viewmodel.inject.ParameterViewModelInjector.create(configFlagLiveDataProviderProvider, themeColorsProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.document2.IndoorMapFentelinWrapperFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.document2.IndoorMapFentelinWrapperFragment>) fragment -> this::injectIndoorMapFentelinWrapperFragment)
          .put(app.di7.IndoorMapFentelinFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.di7.IndoorMapFentelinFragment>) fragment -> this::injectIndoorMapFentelinFragment)
          .put(app.custommap.CustomMapFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.custommap.CustomMapFragment>) fragment -> this::injectCustomMapFragment)
          .put(app.custommap.VenueMapFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.custommap.VenueMapFragment>) fragment -> this::injectVenueMapFragment)
          .put(app.custommap.EditLocationFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.custommap.EditLocationFragment>) fragment -> this::injectEditLocationFragment)
          .put(app.custommap.EmptyStateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.custommap.EmptyStateFragment>) fragment -> this::injectEmptyStateFragment)
          .put(app.visualization.NowDataVisualizationTemplateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.visualization.NowDataVisualizationTemplateFragment>) fragment -> instance -> { injectFavoriteDocumentFragment(instance); app.visualization.ActivityMembersInjector.create(app.di2.ErrorReporterFactory.create(appModule), () -> new app.visualization.ChartAnalytics(analyticsProvider2Provider), app.di2.ThemeProvider.create(appModule, resourcesProvider), configFlagLiveDataProviderProvider).injectMembers(instance); })
          .put(app.visualization.BarChartFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.visualization.BarChartFragment>) fragment -> instance -> { new app.visualization.ChartMembersInjector<com.github.mikephil.charting.charts.BarChart>(() -> new app.visualization.ChartAnalytics(analyticsProvider2Provider), configFlagLiveDataProviderProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.visualization.LineChartFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.visualization.LineChartFragment>) fragment -> instance -> { new app.visualization.ChartMembersInjector<com.github.mikephil.charting.charts.LineChart>(() -> new app.visualization.ChartAnalytics(analyticsProvider2Provider), configFlagLiveDataProviderProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.visualization.PieChartFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.visualization.PieChartFragment>) fragment -> instance -> { new app.visualization.ChartMembersInjector<com.github.mikephil.charting.charts.PieChart>(() -> new app.visualization.ChartAnalytics(analyticsProvider2Provider), configFlagLiveDataProviderProvider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance); dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.dialogs.FeedbackDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.FeedbackDialogFragment>) fragment -> instance -> { app.dialogs.BaseAlertDialogInjector.create(configFlagLiveDataProviderProvider, () -> activeThemeColorsRepositoryProvider.get().getThemeColorsProvider()).injectMembers(instance); app.dialogs.ViewModelInjector.create(appFeedbackNavigatorProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.dialogs.TaskStackDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.TaskStackDialogFragment>) fragment -> instance -> { app.dialogs.BaseAlertDialogInjector.create(configFlagLiveDataProviderProvider, () -> activeThemeColorsRepositoryProvider.get().getThemeColorsProvider()).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.error.ErrorDetailsDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.error.ErrorDetailsDialog>) fragment -> instance -> { app.error.ItemMembersInjector.create(themedDialogBuilderFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(com.zennetec.mobilesky.ui.environments.StackTraceActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.StackTraceActivity>) activity -> instance -> { app.environments.StackTraceActivityInjector.create(intentFactoryProvider, secureWindowObserverProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {})).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); })
          .put(app.applications.ConfirmDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.applications.ConfirmDialogFragment>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.utils.MessageDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.utils.MessageDialog>) fragment -> this::injectAlertDialog)
          .put(app.allowlist.RedirectDialogFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.allowlist.RedirectDialogFragment>) fragment -> instance -> app.allowlist.ContextFieldInjector.create(intentFactoryProvider::get).injectMembers(instance))
          .put(app.dialogs.EnvironmentEditDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.dialogs.EnvironmentEditDialog>) fragment -> instance -> { app.dialogs.DetailsFragmentInjector.create(liveDataProvider, themedDialogBuilderFactoryProvider).injectMembers(instance); injectAlertDialog(instance); })
          .put(app.environments.ValueRequest.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.environments.ValueRequest>) fragment -> this::injectAlertDialog)
          .put(com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity>) activity -> instance -> { com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.create(fileVault2Provider, secureWindowObserverProvider, liveDataProvider, () -> new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}), offlineImageLoaderProvider, intentFactoryProvider).injectMembers(instance); dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject()); }).build();
    }

    /**
     * A web page's members: the fragment is the callback of its own web view client and bridge plugins, so the bridge, its plugin
     * registry and the re-auth manager are built per fragment (the camera plugin reads the same bridge, lazily).
     */
    private void injectWebPageFragment(app.attachment.WebPageFragment instance) {
      app.attachment.UploadMembersInjector.create(alertMessageFormatterProvider, applicationProvider, networkHelperProvider, fileProvider, debugPreferencesProvider, intentFactoryProvider, snackbarAlertGrouperProvider, offlineModeManagerProvider, themeColorsLiveDataProvider,
          () -> new app.attachment.AttachmentValidator(attachmentOptionsManagerProvider().get(), contextProvider.get(), fileProvider.get())).injectMembers((app.attachment.BaseAttachmentFragment) instance);
      com.zennetec.velvirex.ServicePortalReAuthManager reAuthManager = com.zennetec.velvirex.ServicePortalReAuthManager_Factory.newInstance();
      DelegateFactory<com.zennetec.velvirex.VelvirexBridge> bridgeProvider = new DelegateFactory<>();
      DelegateFactory.setDelegate(bridgeProvider, DoubleCheck.provider(com.zennetec.velvirex.VelvirexBridge_Factory.create(gsonFactoryProvider, () -> com.zennetec.velvirex.VelvirexPluginRegistry_Factory.newInstance(
          com.zennetec.velvirex.ViewLayoutVelvirexPlugin_Factory.newInstance(gsonFactoryProvider.get(), instance),
          com.zennetec.velvirex.CameraVelvirexPlugin_Factory.create(() -> instance, bridgeProvider).get(),
          com.zennetec.velvirex.DebugVelvirexPlugin_Factory.newInstance(),
          com.zennetec.velvirex.AttachmentVelvirexPlugin_Factory.newInstance(gsonFactoryProvider.get(), instance),
          com.zennetec.velvirex.NavigationVelvirexPlugin_Factory.newInstance(instance),
          com.zennetec.velvirex.ModalVelvirexPlugin_Factory.newInstance(gsonFactoryProvider.get(), instance),
          com.zennetec.velvirex.MessageVelvirexPlugin_Factory.newInstance(instance),
          com.zennetec.velvirex.FlowControlVelvirexPlugin_Factory.newInstance(gsonFactoryProvider.get(), instance),
          com.zennetec.velvirex.NowAppVelvirexPlugin_Factory.newInstance(instance, new com.zennetec.velvirex.reAuth.ReAuthUseCase(instance), instance)),
          com.zennetec.velvirex.WebViewVelvirexConfig_Factory.create())));
      com.zennetec.velvirex.VelvirexButtonIcons buttonIcons = com.zennetec.velvirex.VelvirexButtonIcons_Factory.newInstance(contextProvider.get());
      urls.UrlBuilderFactory urlBuilderFactory = new urls.UrlBuilderFactory(serviceNowManagerProvider.get());
      app.listener.Listener velvirexEventPublisher = app.di11.RefreshModule.INSTANCE.provideRefreshEventEmitter(updateMessageChannelProvider.get());
      app.attachment.WebFragmentMembersInjector.injectTheme(instance, permissionHelper2Provider.get());
      app.attachment.WebFragmentMembersInjector.injectReAuthCookieRemover(instance, new com.zennetec.velvirex.reAuth.ReAuthCookieRemover(cookieManagerProvider.get()));
      app.attachment.WebFragmentMembersInjector.injectPropertiesProvider(instance, propertiesProvider2Provider);
      app.attachment.WebFragmentMembersInjector.injectSessionManager(instance, serviceNowManagerProvider.get());
      app.attachment.WebFragmentMembersInjector.injectLoadingState(instance, new spinner.SpinnerVisibilityTracker(new spinner.SpinnerAutoVisibilityUrlProcessor()));
      app.attachment.WebFragmentMembersInjector.injectStateProvider(instance, themeColorsProvider);
      app.attachment.WebFragmentMembersInjector.injectStateLiveData(instance, liveDataProvider.get());
      app.attachment.WebFragmentMembersInjector.injectThemeRepository(instance, themeRepositoryProvider.get());
      app.attachment.WebFragmentMembersInjector.injectMenuItemStyler(instance, new app.attachment.ToolbarButtonColors(themeColorsProvider));
      app.attachment.WebFragmentMembersInjector.injectAppConfig(instance, offlineModeManagerProvider.get());
      app.attachment.WebFragmentMembersInjector.injectUrlBuilderFactory(instance, urlBuilderFactory);
      app.attachment.WebFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      app.attachment.WebFragmentMembersInjector.injectInputModeController(instance, new app.attachment.SessionSyncChecker(serviceNowManagerProvider.get(), cookieManagerProvider.get()));
      app.attachment.WebFragmentMembersInjector.injectWebViewRestorer(instance, new web.state.WebViewStateRestorer());
      app.attachment.WebFragmentMembersInjector.injectWebViewConfig(instance, webViewClientDelegatesProvider.get());
      app.attachment.WebFragmentMembersInjector.injectReloadPolicy(instance, serverVersionProvider.get());
      app.attachment.WebFragmentMembersInjector.injectAnalyticsProvider(instance, analyticsProvider2Provider);
      app.attachment.WebFragmentMembersInjector.injectCacheDirectory(instance, fileProvider.get());
      app.attachment.WebFragmentMembersInjector.injectAttachmentUrlFactory(instance, new urls.AttachmentUrlFactory(urlBuilderFactory));
      app.attachment.WebFragmentMembersInjector.injectRefreshHandler(instance, new app.velvirex.VelvirexEventTrigger(velvirexEventPublisher));
      app.attachment.WebFragmentMembersInjector.injectBridgeDelegate(instance, new app.attachment.VelvirexAnalyticsTracker(analyticsProvider2Provider));
      app.attachment.WebFragmentMembersInjector.injectVelvirexBridge(instance, bridgeProvider.get());
      app.attachment.WebFragmentMembersInjector.injectButtonIcons(instance, buttonIcons);
      app.attachment.WebFragmentMembersInjector.injectCallbacks(instance, new app.attachment.BackNavigationListener(velvirexEventPublisher, new app.attachment.BackNavigationHandler()));
      app.attachment.WebFragmentMembersInjector.injectHomeButtonGenerator(instance, com.zennetec.velvirex.VelvirexHomeButtonGenerator_Factory.newInstance(buttonIcons, com.zennetec.velvirex.VelvirexHomeButtonGeneratorHelper_Factory.newInstance(contextProvider.get(), resourcesProvider.get())));
      app.attachment.WebFragmentMembersInjector.injectServiceWorkerClient(instance, com.zennetec.velvirex.VelvirexServiceWorkerClient_Factory.newInstance(reAuthManager, instance));
      app.attachment.WebFragmentMembersInjector.injectWebViewClient(instance, com.zennetec.velvirex.VelvirexWebViewClient_Factory.newInstance(instance, instance, instance, app.di2.HttpClientFactory.provideHttpClient(appModule, serviceNowManagerProvider.get()), reAuthManager));
      app.attachment.WebFragmentMembersInjector.injectSessionStore(instance, new app.request.ContextRecordSerializer(gsonFactoryProvider.get()));
      app.attachment.WebFragmentMembersInjector.injectPageTimer(instance, performanceTrackerProvider.get());
      app.attachment.WebFragmentMembersInjector.injectDeepLinkParser(instance, new app.deeplink.DeepLinkParamsParser(gsonFactoryProvider.get()));
      app.attachment.WebFragmentMembersInjector.injectDocumentRepository(instance, documentRepositoryProvider.get());
      app.attachment.WebFragmentMembersInjector.injectModalHandler(instance, emailSenderProvider.get());
      app.attachment.WebFragmentMembersInjector.injectFileResolver(instance, fileVault2Provider.get());
      app.attachment.WebFragmentMembersInjector.injectErrorReporter(instance, remoteLogoutLoggerProvider.get());
      app.attachment.WebFragmentMembersInjector.injectGson(instance, gsonFactoryProvider.get());
      app.attachment.WebFragmentMembersInjector.injectBooleanLiveData(instance, configFlagLiveDataProviderProvider.get());
      app.attachment.WebFragmentMembersInjector.injectDeepLinkHandler(instance, deepLinkNavigatorProvider.get());
      app.attachment.WebFragmentMembersInjector.injectPreloginManager(instance, linkManagerProvider.get());
      app.attachment.WebFragmentMembersInjector.injectFunctionResolver(instance, new app.metadata.ButtonLookup(metadataRepositoryProvider.get()));
      app.attachment.WebFragmentMembersInjector.injectLifecycleLogger(instance, deepLinkParserProvider.get());
      app.attachment.WebFragmentMembersInjector.injectPageTracker(instance, performanceTraceRouterProvider.get());
    }

    private void injectPreLoginFragment(app.prelogin.PreLoginFragment instance) {
      injectWebPageFragment(instance);
      app.prelogin.ProviderMembersInjector.injectNavigator(instance, networkSettingsPromptProvider.get());
      app.prelogin.ProviderMembersInjector.injectPresenter(instance, connectivityFactoryProvider.get());
      app.prelogin.ProviderMembersInjector.injectRepository(instance, environmentRepositoryProvider.get());
      app.prelogin.ProviderMembersInjector.injectRouter(instance, snackbarAlertGrouperProvider.get());
      app.prelogin.ProviderMembersInjector.injectService(instance, serviceNowManagerProvider.get());
      app.prelogin.ProviderMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectDeepLinkLaunchRedirectionActivity(com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity instance) {
      app.deeplink.DeepLinkLaunchRedirectionActivity_MembersInjector.create(analyticsProvider2Provider,
          () -> new com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter(analyticsProvider2Provider, serviceNowManagerProvider.get(), impersonationManagerFactoryProvider),
          () -> new app.deeplink.DeepLinkParamsParser(gsonFactoryProvider.get()), environmentStatusRepositoryProvider, hashesProvider,
          () -> new com.zennetec.mobilesky.utils.InstanceIdValidator(hashesProvider.get(), () -> propertiesProvider2Provider.get() != null ? propertiesProvider2Provider.get().getInstanceId() : null, environmentStatusRepositoryProvider.get(), instanceSwitchManagerProvider.get()),
          offlineModeManagerProvider, popupVisibilityTrackerProvider, serviceNowManagerProvider, accessTokenStateHandlerProvider).injectMembers(instance);
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectPushNotificationLaunchRedirectionActivity(com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity instance) {
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectZtaHandler(instance, new com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter(analyticsProvider2Provider, serviceNowManagerProvider.get(), impersonationManagerFactoryProvider));
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectEnvironmentRepository(instance, environmentStatusRepositoryProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectAuthManager(instance, instanceSwitchManagerProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectChatHandlerProvider(instance, notificationAnalyticsProvider);
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectNotificationManager(instance, notificationManagerCompatProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectTabsModel(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectSessionManager(instance, lockScreenManagerProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectInstanceRegistry(instance, popupVisibilityTrackerProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectPreferences(instance, serviceNowManagerProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectStatusData(instance, liveDataProvider.get());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectZtaManager(instance, accessTokenStateHandlerProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectNotificationActionService(com.zennetec.mobilesky.push.NotificationActionService instance) {
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectSettings(instance, environmentRepositoryProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectBuilderProvider(instance, com.zennetec.mobilesky.push.NotificationActionService.InlineReplyTimer::new);
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectPreferences(instance, instanceSwitchManagerProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectUtils(instance, networkHelperProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectConfig(instance, notificationAnalyticsProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectNotificationManager(instance, notificationManagerCompatProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectHelper(instance, notificationBuilderProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectRepository(instance, pushNotificationsRepositoryProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectClient(instance, serviceNowManagerProvider.get());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectLogger(instance, themeColorsProvider.get());
    }

    private void injectImageAnnotationActivity(com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity instance) {
      instance.pinManager = lockScreenManagerProvider.get();
      instance.intentFactory = intentFactoryProvider.get();
      instance.imageAnnotationViewModelAssistedFactory = imageKey -> new imageannotation.ImageAnnotationViewModelFactory(imageKey, new imageannotation.ImageAnnotationRepository(new imageannotation.ImageSaver(fileVaultProvider.get(), contextProvider.get())), analyticsProvider2Provider);
      instance.securityPolicy = secureWindowObserverProvider.get();
      instance.themeColorsLiveData = liveDataProvider.get();
      instance.appConfig = fileVault2Provider.get();
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private app.parameter.inject.DateRangeValidator newDateRangeValidator() {
      return new app.parameter.inject.DateRangeValidator(java.util.Calendar::getInstance, new app.parameter.inject.DateRangeLimits(java.util.Calendar::getInstance));
    }

    /** The members of a template screen's attachment and document bases. */
    private void injectDocumentBases(app.document.DocumentFragment instance) {
      app.attachment.UploadMembersInjector.create(alertMessageFormatterProvider, applicationProvider, networkHelperProvider, fileProvider, debugPreferencesProvider, intentFactoryProvider, snackbarAlertGrouperProvider, offlineModeManagerProvider, themeColorsLiveDataProvider,
          () -> new app.attachment.AttachmentValidator(attachmentOptionsManagerProvider().get(), contextProvider.get(), fileProvider.get())).injectMembers((app.attachment.BaseAttachmentFragment) instance);
      app.document.DocumentFragmentMembersInjector.create(tabMenuControllerProvider, debugPreferencesProvider, permissionHelper2Provider, offlineBannerControllerProvider, themeColorsProvider, themeColorsLiveDataProvider, offlineModeManagerProvider, viewModelFactoryProvider::get).injectMembers(instance);
    }

    /** The members every template screen shares, from its attachment base up to its favourites menu. */
    private void injectFavoriteDocumentFragment(app.docviewer.FavoriteDocumentFragment instance) {
      injectDocumentBases(instance);
      app.docviewer.DocumentMembersInjector.create(offlineModeManagerProvider, offlineStatusSnackbarsProvider, () -> new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider), attachmentFeatureGateProvider).injectMembers(instance);
      app.docviewer.FragmentFieldInjector.create(themeRepositoryProvider, liveDataProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** A URL document: the members of its document bases, then its own (link handling, favourites, theme). */
    private void injectBrowserFragment(app.document.browser.BrowserFragment instance) {
      injectDocumentBases(instance);
      app.docviewer.DocumentMembersInjector.create(offlineModeManagerProvider, offlineStatusSnackbarsProvider, () -> new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider), attachmentFeatureGateProvider).injectMembers(instance);
      app.document.browser.BrowserFragmentMembersInjector.create(viewModelFactoryProvider::get, linkManagerProvider, deepLinkNavigatorProvider, offlineModeManagerProvider, analyticsProvider2Provider,
          favoritesManagerProvider, documentRepositoryProvider, appScopeInfoResolverProvider, liveDataProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectItemStreamFragment(app.itemstream.ItemStreamFragment instance) {
      injectFavoriteDocumentFragment(instance);
      app.itemstream.ListFragmentMembersInjector.create(analyticsProvider2Provider, documentRepositoryProvider, featureEnabledFactoryProvider, intentFactoryProvider, configFlagLiveDataProviderProvider, userSessionRepositoryProvider,
          () -> new app.core3.DocumentActionResolver(propertiesProvider2Provider, documentRepositoryProvider.get()), offlineModeManagerProvider).injectMembers(instance);
    }

    /** The form template: the members of its attachment and document bases, then its own. */
    private void injectFormDocumentFragment(app.docs.DocumentFragment instance) {
      injectDocumentBases(instance);
      app.docs.DocumentFragmentMembersInjector.create(propertiesProvider2Provider, analyticsProvider2Provider, () -> new embedded.pager.PagerVisibilityListener(new embedded.pager.RotationVisibilityManager(new rotation.RotationManager())), intentFactoryProvider,
          configFlagLiveDataProviderProvider, performanceTraceRouterProvider, allSettingsProvider::get, app.docs.TabScrollPolicy::new, viewModelFactoryProvider::get).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** An item sections template embedded in a form: its document bases' members, then its own. */
    private void injectItemSectionsFragment(app.injection3.ItemSectionsFragment instance) {
      injectDocumentBases(instance);
      app.injection3.FieldInjector.create(analyticsProvider2Provider, () -> new app.core3.DocumentActionResolver(propertiesProvider2Provider, documentRepositoryProvider.get()), connectivityFactoryProvider, documentRepositoryProvider, footer.TemplateRenderer::new, intentFactoryProvider,
          configFlagLiveDataProviderProvider, allSettingsProvider::get, offlineModeManagerProvider, performanceTraceRouterProvider, propertiesProvider2Provider, app.di2.PropertiesFactory.create(appModule, appComponentProvider)).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** A redirections template embedded in a form: its document bases' members, then its own. */
    /** The search template: its document bases' members, then its shortcuts adapter, keyboard and theme. */
    private void injectSearchFragment(app.search3.SearchFragment instance) {
      injectDocumentBases(instance);
      app.docviewer.DocumentMembersInjector.create(offlineModeManagerProvider, offlineStatusSnackbarsProvider, () -> new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider), attachmentFeatureGateProvider).injectMembers(instance);
      app.search3.SearchFragmentMembersInjector.create(app.search3.NavigationAdapterFactory::create, analyticsProvider2Provider, () -> app.di2.InputMethodManagerFactory.provideInputMethodManager(appModule, contextProvider.get()), liveDataProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** The global search screen; its suggestions, auto-complete and results are its children. */
    private void injectGlobalSearchFragment(app.globalsearch.GlobalSearchFragment instance) {
      instance.setViewModelFactory(viewModelFactoryProvider.get());
      instance.setPermissionHelper(permissionHelper2Provider.get());
      instance.analyticsTracker = analyticsTrackerFactoryProvider.get();
      instance.setAppseeAnalyticsTracker(analyticsProvider2Provider);
      instance.setThemeColorsLiveData(liveDataProvider.get());
      instance.setSearchPaddingManager(new app.globalsearch.SearchViewPaddingUpdater());
      instance.searchNavigator = new app.search2.GlobalSearchNavigator(crashLoggerProvider.get(), new app.search2.GlobalSearchDestinationScreenFactory());
      instance.setChatLauncher(virtualAgentLauncherProvider.get());
      instance.setServerPropertiesRepo(propertiesProvider2Provider);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectGlobalSearchSuggestionsFragment(com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment instance) {
      instance.setViewModelFactory(viewModelFactoryProvider.get());
      instance.setAdapter(new app.globalsearch.GlobalSearchSuggestionAdapter(new app.globalsearch.SearchPerformanceTracker(performanceTraceRouterProvider.get()), liveDataProvider.get()));
      instance.setContextHelper(performanceTraceRouterProvider.get());
      instance.setThemeColorsLiveData(liveDataProvider.get());
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectGlobalSearchAutoCompleteFragment(com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment instance) {
      instance.setViewModelFactory(viewModelFactoryProvider.get());
      instance.setGlobalSearchAutoCompleteAdapter(new com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteAdapter(new app.globalsearch.SearchPerformanceTracker(performanceTraceRouterProvider.get()), liveDataProvider.get(), new app.search.SuggestionMapper(), serviceNowManagerProvider.get()));
      instance.setSearchFlowCoordinator(performanceTraceRouterProvider.get());
      instance.setThemeColorsLiveData(liveDataProvider.get());
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectGlobalSearchResultsFragment(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment instance) {
      instance.setViewModelFactory(viewModelFactoryProvider.get());
      instance.setAnalyticsTracker(analyticsTrackerFactoryProvider.get());
      instance.setThemeColors(themeColorsProvider);
      instance.setDark(configFlagLiveDataProviderProvider.get());
      instance.setThemeColorsLiveData(liveDataProvider.get());
      instance.setPerformanceTraceRepository(performanceTraceRouterProvider.get());
      instance.setServiceNow(serviceNowManagerProvider.get());
      instance.setAppseeAnalyticsTracker(analyticsProvider2Provider);
      instance.setEmptyStateViewFactory(new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider));
      instance.setIntentFactory(intentFactoryProvider.get());
      instance.setGlobalSearchResultsNavigationHandler(new app.search2.GlobalSearchNavigator(crashLoggerProvider.get(), new app.search2.GlobalSearchDestinationScreenFactory()));
      instance.setMobileCardsPropertyProvider(app.di.locationmodules.LocationProviderF.provide(allSettingsProvider.get()));
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectRedirectionsFragment(app.ui.redirections.RedirectionsFragment instance) {
      injectDocumentBases(instance);
      app.docviewer.DocumentMembersInjector.create(offlineModeManagerProvider, offlineStatusSnackbarsProvider, () -> new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider), attachmentFeatureGateProvider).injectMembers(instance);
      app.ui.redirections.RedirectionsFragmentInjector.create(analyticsProvider2Provider, liveDataProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /**
     * A cells template embedded in a form: its document bases' members, then its own. The cells adapter's base address is
     * the instance's; it gets no user agent of its own, so its web views keep the default one.
     */
    private void injectDocumentTemplateFragment(app.cell.DocumentTemplateFragment instance) {
      injectDocumentBases(instance);
      app.cell.TemplateFragmentMembersInjector.create(analyticsProvider2Provider,
          () -> new activitystream.LinkSpanFactory(linkManagerProvider.get(), emailSenderProvider.get(), deepLinkNavigatorProvider.get(), new app.urls.UrlValidator()),
          new app.cell.DocumentViewModelFactory(documentRepositoryProvider), connectivityFactoryProvider, debugPreferencesProvider, documentRepositoryProvider, () -> serviceNowManagerProvider.get().getCurrentUrl(),
          emailSenderProvider, fileVault2Provider, footer.TemplateRenderer::new, intentFactoryProvider, deepLinkNavigatorProvider, linkManagerProvider, offlineImageLoaderProvider,
          () -> new offline.HtmlOfflineRewriter(attachmentDownloaderProvider), offlineModeManagerProvider, () -> new app.navigation3.PdfPageRenderer(contextProvider.get()), allSettingsProvider::get,
          authFlowFactoryProvider, propertiesProvider2Provider, serviceNowManagerProvider, touch.SwipeDirectionListener::new, themeColorsProvider, () -> null,
          app.di2.HttpClientFactory.create(appModule, serviceNowManagerProvider), webViewClientDelegatesProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** A form's activity stream: its document bases' members, then its own (stream adapter, uploads, network state). */
    private void injectActivityStreamFragment(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment instance) {
      injectDocumentBases(instance);
      app.docviewer.DocumentMembersInjector.create(offlineModeManagerProvider, offlineStatusSnackbarsProvider, () -> new app.ui2.EmptyStateViewFactory(themeColorsProvider, analyticsProvider2Provider), attachmentFeatureGateProvider).injectMembers(instance);
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentInjector.create(analyticsProvider2Provider,
          () -> new activitystream.ActivityStreamAdapter(liveDataProvider.get(), new activitystream.LinkSpanFactory(linkManagerProvider.get(), emailSenderProvider.get(), deepLinkNavigatorProvider.get(), new app.urls.UrlValidator())),
          serverVersionProvider, gsonFactoryProvider, serviceNowManagerProvider, offlineModeManagerProvider, liveDataProvider, connectivityFactoryProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** An alert dialog's base members (dark mode, theme colours) and its child injector. */
    private void injectAlertDialog(app.dialogs.BaseAlertDialogFragment instance) {
      app.dialogs.BaseAlertDialogInjector.create(configFlagLiveDataProviderProvider, () -> activeThemeColorsRepositoryProvider.get().getThemeColorsProvider()).injectMembers(instance);
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** A deep link's error dialog: its base's dark-mode flag and its child injector. */
    private void injectDeepLinkErrorDialog(com.zennetec.mobilesky.deeplink.BaseDeepLinkErrorDialog instance) {
      app.deeplink.DeepLinkBanner_MembersInjector.create(configFlagLiveDataProviderProvider).injectMembers(instance);
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** The offline settings screen, as offline2.OfflineFragmentInjector sets it up. */
    private void injectOfflineSettingsFragment(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment instance) {
      offline2.OfflineFragmentInjector.injectExecutor(instance, cacheFactoryProvider);
      offline2.OfflineFragmentInjector.injectPolicy(instance, connectivityFactoryProvider.get());
      offline2.OfflineFragmentInjector.injectStatus(instance, configFlagLiveDataProviderProvider.get());
      offline2.OfflineFragmentInjector.injectSettings(instance, networkHelperProvider.get());
      offline2.OfflineFragmentInjector.injectTracker(instance, offlineModeManagerProvider.get());
      offline2.OfflineFragmentInjector.injectNetwork(instance, new app.offline4.OutboxSyncCoordinator(resetUiUseCaseProvider.get(), offlineSyncViewModelProvider.get(), offlineStatusSnackbarsProvider.get()));
      offline2.OfflineFragmentInjector.injectSync(instance, offlineSyncViewModelProvider.get());
      offline2.OfflineFragmentInjector.injectStorage(instance, secureWindowObserverProvider.get());
      offline2.OfflineFragmentInjector.injectPreferences(instance, propertiesProvider2Provider);
      offline2.OfflineFragmentInjector.injectCacheState(instance, liveDataProvider.get());
      offline2.OfflineFragmentInjector.injectOfflineState(instance, themedDialogBuilderFactoryProvider.get());
      offline2.OfflineFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** The outbox, as offline2.OfflineSettingsInjector sets it up. */
    private void injectOfflineOutboxFragment(com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment instance) {
      offline2.OfflineSettingsInjector.injectRepository(instance, metadataRepositoryProvider.get());
      offline2.OfflineSettingsInjector.injectSettings(instance, networkHelperProvider.get());
      offline2.OfflineSettingsInjector.injectTracker(instance, offlineModeManagerProvider.get());
      offline2.OfflineSettingsInjector.injectOfflineList(instance, offlineStatusSnackbarsProvider.get());
      offline2.OfflineSettingsInjector.injectNetwork(instance, new app.offline4.OutboxSyncCoordinator(resetUiUseCaseProvider.get(), offlineSyncViewModelProvider.get(), offlineStatusSnackbarsProvider.get()));
      offline2.OfflineSettingsInjector.injectOfflineState(instance, com.zennetec.mobilesky.ui.offline.OutboxAdapter_Factory.newInstance(liveDataProvider.get()));
      offline2.OfflineSettingsInjector.injectSync(instance, offlineSyncViewModelProvider.get());
      offline2.OfflineSettingsInjector.injectStorage(instance, secureWindowObserverProvider.get());
      offline2.OfflineSettingsInjector.injectDownloadState(instance, liveDataProvider.get());
      offline2.OfflineSettingsInjector.injectCallbacks(instance, new app.state.ReportNavigator(instance.requireActivity(), new app.state.ReportNavigator.Handler() {}));
      offline2.OfflineSettingsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectListTemplateFragment(app.listtemplate.ListTemplateFragment instance) {
      injectItemStreamFragment(instance);
      app.listtemplate.ListTemplateViewModelMembersInjector.injectConfig(instance, serverVersionProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectAnalyticsProvider(instance, appScopeInfoResolverProvider);
      app.listtemplate.ListTemplateViewModelMembersInjector.injectMenuController(instance, tabMenuControllerProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectDocumentRepository(instance, documentRepositoryProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectNavigator(instance, new footer.TemplateRenderer());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectNetworkState(instance, configFlagLiveDataProviderProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectSettings(instance, new app.settings2.SettingsStore());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectUserSession(instance, offlineModeManagerProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectScheduler(instance, performanceTraceRouterProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectEventBus(instance, serviceNowManagerProvider.get());
      app.listtemplate.ListTemplateViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /** The map template: the list template's members, then its own (card adapter module, offline map visibility). */
    private void injectMapTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment instance) {
      injectListTemplateFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.map.DocumentMapMembersInjector.create(() -> new app.bottomsheet.MapModule(serviceNowManagerProvider.get()),
          () -> new app.offline4.OfflineMapVisibilityController(offlineModeManagerProvider.get(), attachmentFeatureGateProvider.get()), intentFactoryProvider,
          () -> new androidx.lifecycle.MutableLiveData<>(allSettingsProvider.get().isDarkMode()), allSettingsProvider::get, offlineModeManagerProvider, permissionHelper2Provider, viewModelFactoryProvider::get).injectMembers(instance);
    }

    private void injectCalendarDocumentFragment(app.calendar.CalendarDocumentFragment instance) {
      injectItemStreamFragment(instance);
      app.calendar.ViewModelMembersInjector.create(analyticsProvider2Provider, tabMenuControllerProvider, configFlagLiveDataProviderProvider, app.settings2.SettingsStore::new, viewModelFactoryProvider::get).injectMembers(instance);
    }

    private void injectCalendar2TemplateFragment(com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment instance) {
      injectItemStreamFragment(instance);
      calendar.CalendarTemplateMembersInjector.create(analyticsProvider2Provider, calendar.Calendar2AgendaDateUtils::new, debugPreferencesProvider, metadataRepositoryProvider, app.settings2.SettingsStore::new, offlineModeManagerProvider, performanceTraceRouterProvider, propertiesProvider2Provider).injectMembers(instance);
    }

    private void injectChartDocumentFragment(app.chart.ChartDocumentFragment instance) {
      injectFavoriteDocumentFragment(instance);
      app.chart.AnalyticsMembersInjector.a(instance, analyticsProvider2Provider);
      app.chart.AnalyticsMembersInjector.b(instance, liveDataProvider.get());
    }

    /** The parameters form: its date pickers and the form read one set of mobile settings. */
    private void injectParamsFragment(com.zennetec.mobilesky.ui.params.ParamsFragment instance) {
      app.settings2.SettingsStore settings = new app.settings2.SettingsStore();
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.create(analyticsProvider2Provider, () -> new app.parameter.dialog.CalendarFactory(settings), attachmentOptionsManagerProvider(), fileVault2Provider, () -> settings, configFlagLiveDataProviderProvider, offlineModeManagerProvider,
          () -> new com.zennetec.mobilesky.ui.params.AccessibilityTextHelper(resourcesProvider.get()), permissionHelper2Provider, liveDataProvider, viewModelFactoryProvider::get).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** Every attachment source, keyed by the request code each launches with (web pages and template screens). */
    private Provider<app.document.AttachmentOptionsManager> attachmentOptionsManagerProvider() {
      return app.document.ActionMapFactory.create(() -> dagger.internal.MapBuilder.<Integer, app.document.AttachmentOptionsManager.AttachmentSource>newMapBuilder(6)
          .put(102, com.zennetec.mobilesky.utils.SessionBFactory.create(this.permissionHelper2Provider, this.fileProvider, this.intentFactoryProvider).get())
          .put(103, com.zennetec.mobilesky.utils.SessionCFactory.create(this.permissionHelper2Provider, this.fileProvider, this.intentFactoryProvider).get())
          .put(104, com.zennetec.mobilesky.utils.ImagePickerFactory.create(this.contextProvider, this.intentFactoryProvider).get())
          .put(105, com.zennetec.mobilesky.utils.ContextFileFactory.create(this.contextProvider, this.fileProvider, this.intentFactoryProvider).get())
          .put(106, com.zennetec.mobilesky.utils.FilePickerFactory.create(this.contextProvider, this.intentFactoryProvider).get())
          .put(107, com.zennetec.mobilesky.utils.DefaultsFactory.newInstance()).build());
    }

    private void injectPdfViewActivity(com.zennetec.mobilesky.ui.core.activity.PdfViewActivity instance) {
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectDocumentStore(instance, fileVault2Provider.get());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectWindowStyler(instance, secureWindowObserverProvider.get());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectThemeColors(instance, liveDataProvider.get());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectPdfLoader(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectNavigator(instance, new app.navigation3.PdfPageRenderer(instance));
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    }

    private void injectFilterActivity(com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity instance) {
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectClock(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectPreferencesProvider(instance, alertMessageFormatterProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectResourceProvider(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectDynamicMenu(instance, tabMenuControllerProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectWindowStyler(instance, secureWindowObserverProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectAnalyticsEvent(instance, analyticsProvider2Provider);
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector.injectThemeColors(instance, themeColorsProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private offline2.OfflineStatusPresenter offlineStatusPresenter(androidx.appcompat.app.AppCompatActivity activity) {
      return new offline2.OfflineStatusPresenter(activity, syncStateFactoryProvider.get(), offlineStatusSnackbarsProvider.get(), offlineModeManagerProvider.get(), connectivityFactoryProvider.get(),
          new app.offline4.GoOfflineSelectionHandler(offlineSyncCoordinatorProvider.get(), offlineStatusSnackbarsProvider.get(), attachmentFeatureGateProvider.get(), offlineSyncViewModelProvider.get(), (javax.inject.Provider) analyticsProvider2Provider),
          new app.offline4.OfflineBannerHelper(propertiesProvider2Provider, offlineModeManagerProvider.get(), offlineStatusSnackbarsProvider.get(), new app.offline4.OutboxSyncCoordinator(new app.offline4.ResetUiUseCase(tabMenuControllerProvider.get()), offlineSyncViewModelProvider.get(), offlineStatusSnackbarsProvider.get())),
          attachmentFeatureGateProvider.get());
    }

    private void injectEnvironmentManagementActivity(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity instance) {
      app.environments.EnvironmentManagementActivityInjector.injectEnvironment(instance, environmentModelProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectPresenter(instance, loginErrorHandlerProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectProgress(instance, environmentRepositoryProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectSelected(instance, () -> instanceSwitchManagerProvider.get().isEnabled());
      app.environments.EnvironmentManagementActivityInjector.injectNavigator(instance, offlineModeManagerProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectFlow(instance, offlineStatusPresenter(instance));
      app.environments.EnvironmentManagementActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectRouter(instance, new app.notifications2.NotificationPermissionHelper(permissionHelper2Provider.get()));
      app.environments.EnvironmentManagementActivityInjector.injectState(instance, serviceNowManagerProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectViewState(instance, liveDataProvider.get());
      app.environments.EnvironmentManagementActivityInjector.injectAnalytics(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      app.environments.EnvironmentManagementActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectParamsActivity(com.zennetec.mobilesky.ui.params.ParamsActivity instance) {
      instance.pinManager = lockScreenManagerProvider.get();
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectContextProvider(instance, alertMessageFormatterProvider.get());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectAnalyticsProvider(instance, analyticsProvider2Provider);
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectDynamicMenuNavigator(instance, tabMenuControllerProvider.get());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectUserProvider(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectSessionManager(instance, offlineStatusPresenter(instance));
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectWindowStyler(instance, secureWindowObserverProvider.get());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectResourceProvider(instance, themeColorsProvider);
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectPreferences(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private offline2.OfflineStatusPresenter newOfflineStatusPresenter(androidx.appcompat.app.AppCompatActivity activity) {
      return new offline2.OfflineStatusPresenter(activity, syncStateFactoryProvider.get(), offlineStatusSnackbarsProvider.get(), offlineModeManagerProvider.get(), connectivityFactoryProvider.get(),
          new app.offline4.GoOfflineSelectionHandler(offlineSyncCoordinatorProvider.get(), offlineStatusSnackbarsProvider.get(), attachmentFeatureGateProvider.get(), offlineSyncViewModelProvider.get(), (javax.inject.Provider) analyticsProvider2Provider),
          new app.offline4.OfflineBannerHelper(propertiesProvider2Provider, offlineModeManagerProvider.get(), offlineStatusSnackbarsProvider.get(), new app.offline4.OutboxSyncCoordinator(new app.offline4.ResetUiUseCase(tabMenuControllerProvider.get()), offlineSyncViewModelProvider.get(), offlineStatusSnackbarsProvider.get())),
          attachmentFeatureGateProvider.get());
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator newFragmentNavigator(android.app.Activity activity) {
      return new com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator(new app.navigation3.DestinationFragmentFactory(documentRepositoryProvider.get(), offlineModeManagerProvider.get(), activity.getResources(), apiVersionProviderProvider.get()),
          new app.globalsearch.SearchTransition(), analyticsProvider2Provider, new app.fragment.visibility.ScreenStateResetter(), new app.fragment.visibility.OffscreenVisibilityController(new rotation.RotationManager()), offlineModeManagerProvider.get());
    }

    private offline2.OfflineNagController newOfflineNagController(androidx.appcompat.app.AppCompatActivity activity) {
      return offline2.OfflineNagControllerFactory.create(activity, new offline.CacheManager(offlinePreferencesProvider.get(), syncStateFactoryProvider.get(), offlineManagerProviderProvider.get(), java.util.Date::new, cacheExpiryPolicyProvider.get()));
    }

    private void injectTabsActivity(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity instance) {
      instance.pinManager = lockScreenManagerProvider.get();
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectExcludedTouchListener(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSecureWindowObserverProvider(instance, secureWindowObserverProvider);
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectTrimMemoryHandler(instance, new com.zennetec.mobilesky.utils.TrimMemoryHandler(logSinkProvider.get()));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAccessTokenStateHandler(instance, accessTokenStateHandlerProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectActionManager(instance, new com.zennetec.mobilesky.utils.ActionManager(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectWebViewCachePrimer(instance, new com.zennetec.mobilesky.utils.WebViewCachePrimer(new app.attachment.AuthenticatedWebViewProvider(instance), serverVersionProvider.get(), homepageLoadingCompleteTrackerProvider.get(), adaptiveAuthWebViewClientProvider, webViewClientDelegatesProvider.get(), offlineModeManagerProvider.get(), connectivityFactoryProvider.get(), new com.zennetec.mobilesky.utils.DeepLinkRegistry(), coroutineDispatchersProvider.get()));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAppseeAnalyticsProvider(instance, analyticsProvider2Provider);
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAppseePreferencesPresenter(instance, new com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter(analyticsProvider2Provider, serviceNowManagerProvider.get(), impersonationManagerFactoryProvider));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNotificationAnalytics(instance, notificationAnalyticsProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectDocumentRepository(instance, documentRepositoryProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNavigationManager(instance, newFragmentNavigator(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectPerformanceTraceRouter(instance, performanceTraceRouterProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectTabTitleResolver(instance, tabTitleResolverProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectBooleanLiveData(instance, configFlagLiveDataProviderProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSnackbarPresenter(instance, new app.navigation3.SnackbarPresenter(snackbarAlertGrouperProvider.get(), offlineModeManagerProvider.get()));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectOfflineNagController(instance, newOfflineNagController(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectOfflineStatusPresenter(instance, newOfflineStatusPresenter(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNotificationPermissionHelper(instance, new app.notifications2.NotificationPermissionHelper(permissionHelper2Provider.get()));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectOfflineOutboxManager(instance, offlineManagerProviderProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectPermissionHelper(instance, permissionHelper2Provider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectRefreshCoordinator(instance, refreshCoordinatorProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectPushNotificationsRepository(instance, pushNotificationsRepositoryProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectVirtualAgentManager(instance, virtualAgentManagerFactoryProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectServerPropertiesPreferences(instance, propertiesProvider2Provider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectServiceNowManager(instance, serviceNowManagerProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectMisaLioPresenter(instance, misaLioDocumentLoaderFactoryProvider.get());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectThemeLiveData(instance, liveDataProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectAlpFragment(app.homepage.AlpFragment instance) {
      app.homepage.DependencyInjector.create(() -> new app.carousel.SectionViewTypeResolver(offlineModeManagerProvider.get()), serverVersionProvider, analyticsProvider2Provider, tabMenuControllerProvider,
          app.di2.PropertiesFactory.create(appModule, appComponentProvider), appPreferencesProvider, networkSettingsPromptProvider, connectivityFactoryProvider, () -> (environment.EnvironmentLauncherHost) instance.requireActivity(),
          configFlagLiveDataProviderProvider, deepLinkNavigatorProvider, linkManagerProvider, allSettingsProvider::get, offlineImageLoaderProvider,
          () -> new app.core3.DocumentActionResolver(propertiesProvider2Provider, documentRepositoryProvider.get()), performanceTraceRouterProvider, themeColorsProvider,
          () -> new app.theme4.ThemeSnackbarHelper(liveDataProvider.get()), themeRepositoryProvider, viewModelFactoryProvider::get, virtualAgentManagerFactoryProvider).injectMembers(instance);
      instance.debugPreferences = debugPreferencesProvider.get();
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectSingleTabActivity(com.zennetec.mobilesky.ui.SingleTabActivity instance) {
      instance.pinManager = lockScreenManagerProvider.get();
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectActionManager(instance, new com.zennetec.mobilesky.utils.ActionManager(instance));
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectAnalyticsProvider(instance, analyticsProvider2Provider);
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectOfflineNagController(instance, newOfflineNagController(instance));
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectNavigator(instance, newFragmentNavigator(instance));
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectDarkModeLiveData(instance, configFlagLiveDataProviderProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectSnackbarAlertGrouper(instance, snackbarAlertGrouperProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectMisaLioPresenter(instance, misaLioDocumentLoaderFactoryProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectNotificationAnalytics(instance, notificationAnalyticsProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectOfflineModeManager(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectOfflineStatusPresenter(instance, newOfflineStatusPresenter(instance));
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectPopupVisibilityTracker(instance, popupVisibilityTrackerProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectInstanceConnectionManager(instance, serviceNowManagerProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectThemeColorsLiveData(instance, liveDataProvider.get());
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectReportNavigator(instance, new app.state.ReportNavigator(instance, new app.state.ReportNavigator.Handler() {}));
      com.zennetec.mobilesky.ui.SingleTabActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfViewModelProviders() {
      return dagger.internal.MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(LaunchViewModel.class, (javax.inject.Provider) this.launchViewModelProvider)
          .put(app.calendar.CalendarViewModel.class, (javax.inject.Provider) app.calendar.CalendarViewModelFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.userSessionRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider, this.writeBackBodyBuilderProvider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider, this.connectivityFactoryProvider, app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(), app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider, app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider), this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider, this.performanceTraceRouterProvider))
          .put(calendar.Calendar2ViewModel.class, (javax.inject.Provider) calendar.ServiceModuleProvider.create(this.applicationProvider, this.documentRepositoryProvider, this.userSessionRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.propertiesProvider2Provider, this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.analyticsProvider2Provider, this.emptyStateCacheProvider, this.writeBackBodyBuilderProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider, app.barcode.sync.ServiceFactory.create(this.authFlowFactoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.propertiesProvider2Provider, app.di2.AnalyticsFactory.create(appModule, this.serviceNowManagerProvider), this.documentDataSourceProvider, this.syncStateFactoryProvider), this.themeColorsLiveDataProvider, this.coroutineDispatchersProvider, this.performanceTraceRouterProvider, this.connectivityFactoryProvider, app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), java.time.LocalDate::now, calendar.CalendarRangeCalculator.Factory::new, app.report.model.ModelFactory::createModel, com.zennetec.mobilesky.utils.NoArgFactory.create(), app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider, app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider), this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.chart.ChartViewModel.class, (javax.inject.Provider<ViewModel>) this::newChartViewModel)
          .put(app.photo.picker.SignaturePadState.class, (javax.inject.Provider<ViewModel>) () -> new app.photo.picker.SignaturePadState(this.applicationProvider.get()))
          .put(app.favorites.SettingsViewModel.class, (javax.inject.Provider) app.favorites.SettingsViewModelFactory.create(this.applicationProvider, this.propertiesProviderProvider, this.syncStateFactoryProvider, this.offlineModeManagerProvider, this.geolocationPreferencesProvider, this.propertiesProvider2Provider, this.serviceNowManagerProvider, app.di2.PropertiesFactory.create(appModule, this.appComponentProvider), this.debugDrawerStateProvider, this.debugTraceManagerProvider, this.impersonationManagerFactoryProvider, this.offlineManagerProviderProvider, this.deviceRegistrationManagerFactoryProvider, this.environmentRepositoryProvider, app.di2.AnalyticsFactory.create(appModule, this.serviceNowManagerProvider), this.bannerPreferencesProvider, app.config2.ConfigFactory.create(app.di.locationmodules.LocationProviderJ.create(this.allSettingsProvider), this.contextProvider), this.sessionValidFlagFactoryProvider))
          .put(app.settings.SettingsThemeViewModel.class, (javax.inject.Provider) di.providers2.PresenterProvider.create(this.themeRepositoryProvider, this.userSessionRepositoryProvider, this.performanceTraceRouterProvider, this.analyticsProvider2Provider, this.coroutineDispatchersProvider, this.tabMenuControllerProvider))
          .put(app.language.SettingsLanguageViewModel.class, (javax.inject.Provider) app.di4.UtilsFactory.create(this.appPreferencesProvider))
          .put(app.evrotix.EvroTixViewModel.class, (javax.inject.Provider) app.evrotix.AnalyticsDataFactory.create(this.analyticsProvider2Provider, this.serviceNowManagerProvider))
          .put(app.evrotix.EvroTixViewModel2.class, (javax.inject.Provider) app.evrotix.ViewModelFactory2.create(this.analyticsProvider2Provider, this.serviceNowManagerProvider, this.offlineModeManagerProvider))
          .put(valbelio.NotificationPreferencesViewModel.class, (javax.inject.Provider) valbelio.SessionFactory.create(app.favorites.NotificationSettingsRepositoryFactory.create(() -> new app.push2.PushClient(this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi()))))
          .put(app.injection.services.NotificationCategoriesViewModel.class, (javax.inject.Provider) app.injection.services.SyncServiceFactory.create(app.favorites.NotificationSettingsRepositoryFactory.create(() -> new app.push2.PushClient(this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi())), this.notificationAnalyticsProvider)).put(com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModelFactory.create(this.applicationProvider, this.lockScreenManagerProvider)).put(com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModelFactory.create(this.applicationProvider, this.lockScreenManagerProvider)).put(com.zennetec.mobilesky.ui.environments.EnvironmentViewModel.class, (javax.inject.Provider) (javax.inject.Provider<ViewModel>) () -> new com.zennetec.mobilesky.ui.environments.EnvironmentViewModel(this.environmentSetupServiceProvider.get())).put(com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.class, (javax.inject.Provider) app.environments.EnvironmentProvider.create(this.environmentRepositoryProvider, this.serviceNowManagerProvider, this.demoEnvironmentHelperProvider, () -> !this.configSourceProvider.get().isBlockInstanceCreate())).put(com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel.class, (javax.inject.Provider) dynamicMenuViewModelProvider()).put(app.attachment.WebViewModel.class, (javax.inject.Provider) webViewModelProvider()).put(app.prelogin.PreLoginViewModel.class, (javax.inject.Provider) app.prelogin.ProviderFactory.create(this.environmentSetupServiceProvider, this.serviceNowManagerProvider)).put(app.domain.PushSettingsViewModel.class, (javax.inject.Provider<ViewModel>) () -> new app.domain.PushSettingsViewModel(this.applicationProvider.get(), this.serviceNowManagerProvider.get(), this.pushNotificationsRepositoryProvider.get(), app.favorites.NotificationSettingsRepositoryFactory.create(() -> new app.push2.PushClient(this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi())).get(), this.offlineModeManagerProvider.get(), this.themeColorsProvider, this.userSessionRepositoryProvider.get())).put(com.zennetec.mobilesky.ui.params.ParamsViewModel2.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.params.ParamsViewModel_Factory.create(app.barcode.sync.ParamListServiceFactory.create(this.serviceNowManagerProvider, this.offlineModeManagerProvider), com.zennetec.mobilesky.ui.params.ImageParamProvider.getInstance(), this.performanceTraceRouterProvider, this.offlineManagerProviderProvider, this.documentRepositoryProvider, com.zennetec.mobilesky.utils.NoArgFactory.create()))
          .put(app.counter.ListParamViewModel.class, (javax.inject.Provider) app.counter.CellListFactory.create(app.barcode.sync.ParamListServiceFactory.create(this.serviceNowManagerProvider, this.offlineModeManagerProvider), app.counter.ParamListRepositoryFactory.create(this.themeColorsProvider), this.offlineModeManagerProvider))
          .put(app.counter.ParamListViewModel2.class, (javax.inject.Provider) app.counter.ParamListViewModelFactory2.create(app.barcode.sync.ParamListServiceFactory.create(this.serviceNowManagerProvider, this.offlineModeManagerProvider), app.counter.ParamListRepositoryFactory.create(this.themeColorsProvider)))
          .put(com.zennetec.mobilesky.ui.params.ParamsViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.params.ParamsViewModelFactory.create(app.barcode.sync.ParamListServiceFactory.create(this.serviceNowManagerProvider, this.offlineModeManagerProvider)))
          .put(com.zennetec.mobilesky.parameter.ParameterViewModel.class, (javax.inject.Provider) parameterViewModelProvider()).put(viewmodel2.ListViewModel.class, (javax.inject.Provider) listViewModelProvider())
          .put(app.itemstream.FilterListViewModel.class, (javax.inject.Provider) app.itemstream.FilterViewModelProvider.getInstance())
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterViewModel.class, (javax.inject.Provider) app.itemstream.FilterStateFactory.getInstance())
          .put(app.di8.PhotoSearchViewModel.class, (javax.inject.Provider) app.di8.AnalyticsFactory.of(analyticsProvider2Provider))
          .put(app.barcode.multigroupscan.BarcodeMultiScanViewModel.class, (javax.inject.Provider<ViewModel>) () -> new app.barcode.multigroupscan.BarcodeMultiScanViewModel(this.parameterDocumentRepositoryProvider.get(), this.permissionHelper2Provider.get(), this.propertiesProvider2Provider, this.analyticsProvider2Provider))
          .put(app.viewmodel.BarcodeSingleScanViewModel.class, (javax.inject.Provider) app.viewmodel.ConfigBoundProvider.create(this.parameterDocumentRepositoryProvider, this.permissionHelper2Provider, this.propertiesProvider2Provider, this.analyticsProvider2Provider))
          .put(app.homepage.AlpViewModel.class, (javax.inject.Provider) alpViewModelProvider())
          .put(app.applications.ApplicationsViewModel.class, (javax.inject.Provider) app.applications.ApplicationsViewModelFactory.create(this.applicationRepositoryProvider, this.propertiesProvider2Provider, this.offlineModeManagerProvider, this.applicationProvider))
          .put(app.folders.FolderViewModel.class, (javax.inject.Provider) app.folders.FolderViewModel_Factory.create(this.applicationRepositoryProvider))
          .put(mention.MentionSearchViewModel.class, (javax.inject.Provider<ViewModel>) () -> new mention.MentionSearchViewModel(new app.barcode.sync.MentionRepository(this.serviceNowManagerProvider.get()), this.offlineModeManagerProvider.get(), this.serverVersionProvider.get()))
          .put(app.favorites.FavoritesViewModel.class, (javax.inject.Provider) app.favorites.FavoritesViewModelFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.propertiesProvider2Provider, this.performanceTraceRouterProvider,
              this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.analyticsProvider2Provider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider, this.themeColorsProvider, this.userSessionRepositoryProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.docs.FormScreenViewModel.class, (javax.inject.Provider) app.docs.DocumentScreenFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider,
              this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.writeBackBodyBuilderProvider, this.emptyStateCacheProvider, this.misaLioDocumentLoaderFactoryProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), app.barcode.sync.SessionFactory.create(this.serviceNowManagerProvider),
              app.docs.ImageSizeCalculatorFactory.create(display.ScreenSizer::new), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.injection3.ItemSectionsViewModel.class, (javax.inject.Provider) app.injection3.DocumentFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.performanceTraceRouterProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider,
              this.chartReportRepositoryProvider, this.analyticsTrackerFactoryProvider, this.emptyStateCacheProvider, this.connectivityFactoryProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsViewModel_Factory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider,
              this.chartReportRepositoryProvider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider, this.offlineImageLoaderProvider))
          .put(app.cell.TemplateViewModel.class, (javax.inject.Provider) app.cell.TemplateViewModel_Factory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider,
              this.chartReportRepositoryProvider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.globalsearch.SearchViewModel.class, (javax.inject.Provider<ViewModel>) app.globalsearch.SearchViewModel::new)
          .put(app.globalsearch.SearchSuggestionsViewModel.class, (javax.inject.Provider<ViewModel>) () -> new app.globalsearch.SearchSuggestionsViewModel(new app.barcode.sync.GlobalSearchService(this.authFlowFactoryProvider.get()), new app.globalsearch.SearchPerformanceTracker(this.performanceTraceRouterProvider.get())))
          .put(app.search.GlobalSearchViewModel.class, (javax.inject.Provider<ViewModel>) () -> new app.search.GlobalSearchViewModel(new app.barcode.sync.GlobalSearchService(this.authFlowFactoryProvider.get()), this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi()))
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchViewModel.class, (javax.inject.Provider<ViewModel>) () -> new com.zennetec.mobilesky.ui.search.GlobalSearchViewModel(new app.barcode.sync.GlobalSearchService(this.authFlowFactoryProvider.get()), this.analyticsProvider2Provider,
              () -> new com.zennetec.sdk.analytics.ElapsedTimer(this.clockProvider.get()), this.performanceTraceRouterProvider.get(), this.analyticsTrackerFactoryProvider.get(), this.misaLioDocumentLoaderFactoryProvider.get(), this.offlineModeManagerProvider.get(),
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider).get(),
              io.reactivex.rxjava3.schedulers.Schedulers.io(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), this.serviceNowManagerProvider.get(), new app.globalsearch.GeniusResultsPoller(new app.barcode.sync.GlobalSearchService(this.authFlowFactoryProvider.get()))))
          .put(app.search3.SearchViewModel.class, (javax.inject.Provider) app.search3.SearchViewModelFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider,
              this.chartReportRepositoryProvider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.listtemplate.ListTemplateViewModel.class, (javax.inject.Provider) app.listtemplate.ListTemplateViewModelFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.userSessionRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider,
              this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.propertiesProvider2Provider, this.writeBackBodyBuilderProvider, this.emptyStateCacheProvider, this.refreshContractProvider,
              app.di11.DocumentServiceFactory.create(this.documentRepositoryProvider, this.documentParamsFactoryProvider, app.di11.TokenFactory.create(this.serviceNowManagerProvider)), this.connectivityFactoryProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), this.serverVersionProvider, com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.impersonation4.ImpersonateListViewModel.class, (javax.inject.Provider) app.impersonation4.ScreenFactory.create(app.impersonation4.ModelFactory.create(this.authFlowFactoryProvider), app.impersonation4.FilterTextWatcherFactory.create(app.di2.ServiceFactory.create(appModule, this.serviceNowManagerProvider), (Provider<io.reactivex.rxjava3.core.Single<String>>) app.di3.AppModule::firebaseToken, this.impersonationManagerFactoryProvider)))
          .put(app.viewmodel.inject.MapSettingsViewModel.class, (javax.inject.Provider<ViewModel>) this::newMapSettingsViewModel)
          .put(indoormap.reservation.IndoorMapReservationWrapperViewModel.class, (javax.inject.Provider<ViewModel>) this::newIndoorMapReservationWrapperViewModel)
          .put(com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel.class, (javax.inject.Provider<ViewModel>) this::newIndoorMapReservationViewModel)
          .put(app.document2.DocumentViewModel.class, (javax.inject.Provider) app.document2.ViewModelFactory2.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.propertiesProvider2Provider,
              this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.analyticsProvider2Provider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              () -> app.factory2.IndoorMapModule.INSTANCE.provideIndoorMapLogger(new map.logging.MultiLogger()),
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.document.browser.BrowserViewModel.class, (javax.inject.Provider) app.document.browser.BrowserViewModelFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider,
              this.analyticsProvider2Provider, this.propertiesProvider2Provider, this.chartReportRepositoryProvider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.di7.IndoorMapFentelinViewModel.class, (javax.inject.Provider<ViewModel>) this::newIndoorMapFentelinViewModel)
          .put(app.custommap.CustomMapViewModel2.class, (javax.inject.Provider<ViewModel>) this::newCustomMapViewModel2)
          .put(app.custommap.CustomMapViewModel.class, (javax.inject.Provider<ViewModel>) this::newCustomMapViewModel)
          .put(app.zalbebex.CustomMapViewModel.class, (javax.inject.Provider<ViewModel>) () -> new app.zalbebex.CustomMapViewModel(this.applicationProvider.get(), app.barcode.sync.ConfigFactory.newInstance(this.serviceNowManagerProvider.get(), app.di2.DatabaseFactory.provideDatabase(appModule, this.serviceNowManagerProvider.get())), newCustomMapPerformanceTracker(), new app.zalbebex.ParameterCustomMapFactory(), new app.zalbebex.CarouselAdapter(this.themeColorsProvider, this.analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.provide(this.allSettingsProvider.get())), new app.zalbebex.MapListAdapter(this.themeColorsProvider, this.analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.provide(this.allSettingsProvider.get())), new app.zalbebex.FloorSwitcherAdapter(this.resourcesProvider.get(), this.themeColorsProvider.get()), new app.custommap.MapFocusHelper(), new app.zalbebex.ThemeColorResolver(this.liveDataProvider.get()), new app.custommap.BraviMex(this.analyticsProvider2Provider)))
          .put(app.favorites.DeepLinkViewModel.class, (javax.inject.Provider) app.favorites.DeepLinkProvider.create(this.linkManagerProvider, this.deepLinkNavigatorProvider))
          .put(app.custommap.MapViewModel.class, (javax.inject.Provider) app.custommap.ResourceFactory.create(this.resourcesProvider, app.custommap.SettingsFactory.instance(), this::newCustomMapPerformanceTracker, this.themeColorsProvider))
          .put(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel.class, (javax.inject.Provider<ViewModel>) this::newMapTemplateViewModel)
          .put(app.di.debug.ItemModel.class, (javax.inject.Provider) app.di.debug.CacheFactory.create(this.debugTraceManagerProvider))
          .put(app.di.debug.RestCallDetailsViewModel.class, (javax.inject.Provider) app.di.debug.JsonStoreFactory.create(this.userProfileFactoryProvider, this.gsonFactoryProvider))
          .put(app.deeplink.DeeplinkViewModel.class, (javax.inject.Provider<ViewModel>) this::newDeeplinkViewModel)
          .put(com.zennetec.mobilesky.ui.location.GeolocationSettingsViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.location.GeolocationSettingsViewModel_Factory.create(this.applicationProvider, this.geolocationPreferencesProvider, this.permissionHelper2Provider, this.analyticsProvider2Provider, this.liveDataProvider, this.configFlagLiveDataProviderProvider))
          .put(app.visualization.DataVisualizationViewModel.class, (javax.inject.Provider) app.visualization.DocumentViewModelFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider, this.performanceTraceRouterProvider,
              this.chartReportRepositoryProvider, this.favoritesManagerProvider, app.di2.PropertiesFactory.create(appModule, this.appComponentProvider), this.writeBackBodyBuilderProvider, this.emptyStateCacheProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider, this.connectivityFactoryProvider, this.chartRendererProvider, this.metadataRepositoryProvider,
              app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), app.di2.ThemeProvider.create(appModule, this.resourcesProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
              app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
              this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(app.visualization.BaseChartViewModel.class, (javax.inject.Provider) app.visualization.SyncComponentFactory.create(this.offlineModeManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider, this.performanceTraceRouterProvider, this.chartRendererProvider, this.attachmentFeatureGateProvider, this.connectivityFactoryProvider, this.coroutineDispatchersProvider, app.di2.PropertiesFactory.create(appModule, this.appComponentProvider), app.di2.ErrorReporterFactory.create(appModule)))
          .put(app.environments.EnvironmentsListViewModel.class, (javax.inject.Provider) app.environments.EnvironmentListProvider.create(this.environmentRepositoryProvider, this.environmentStatusRepositoryProvider, this.serviceNowManagerProvider, this.demoEnvironmentHelperProvider,
              app.environments.SettingsProvider.create(this.appPreferencesProvider, this.gsonFactoryProvider), () -> !this.configSourceProvider.get().isBlockInstanceCreate()))
          .put(app.itemstream.CellFilterFragmentViewModel.class, (javax.inject.Provider) app.itemstream.FilterDetailViewModelProvider.getInstance())
          .put(app.itemstream.CellFilterViewModel.class, (javax.inject.Provider) app.itemstream.CellFilterViewModel_Factory.getInstance())
          .put(app.counter.ParamListViewModel.class, (javax.inject.Provider) app.counter.ParamListViewModelFactory.create(app.barcode.sync.ParamListServiceFactory.create(this.serviceNowManagerProvider, this.offlineModeManagerProvider), app.counter.ParamListRepositoryFactory.create(this.themeColorsProvider)))
          .put(com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel.class, (javax.inject.Provider<ViewModel>) com.zennetec.mobilesky.ui.params.ParamViewModelProvider::create)
          .put(com.zennetec.mobilesky.ui.params.MultiEntryParamViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.params.ParamViewModelProvider2.create())
          .put(app.attachments2.InputActionAttachmentViewModel.class, (javax.inject.Provider) app.attachments2.ApplicationFactory.create(this.applicationProvider, this.inputActionAttachmentCacheProvider, app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
              app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider), this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider))
          .put(signature.SignatureViewModel.class, (javax.inject.Provider<ViewModel>) signature.SignatureViewModel::new)
          .put(app.deeplink.DeepLinkViewModel.class, (javax.inject.Provider) app.deeplink.Presenter_Factory.create(this.deepLinkParserProvider, app.deeplink.IntentResolver_Factory.create(() -> this.contextProvider.get().getPackageManager(), this.intentFactoryProvider), this.resourcesProvider))
          .put(app.preferences.firstday.FirstDayOfWeekViewModel.class, (javax.inject.Provider) app.preferences.firstday.PresenterFactory.create(app.di2.AnalyticsFactory.create(appModule, this.serviceNowManagerProvider), this.coroutineDispatchersProvider, this.themeColorsLiveDataProvider))
          .put(app.lockscreen.LockScreenViewModel.class, (javax.inject.Provider) app.lockscreen.LockScreenViewModelFactory.create(this.secureWindowObserverProvider, this.lockScreenManagerProvider))
          .put(com.zennetec.mobilesky.ui.offline.OfflineViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.offline.OfflineViewModel_Factory.create(this.offlineManagerFactoryProvider, this.offlineManagerProviderProvider,
              offline.CacheManagerFactory.create(this.offlinePreferencesProvider, this.offlineManagerFactoryProvider, this.offlineManagerProviderProvider, java.util.Date::new, this.cacheExpiryPolicyProvider), this.locationStoreFactoryProvider, this.offlineModeManagerProvider, this.offlineSyncViewModelProvider,
              this.offlineBackgroundSyncManagerProvider, this.repositoryProviderProvider, this.connectivityFactoryProvider, this.analyticsProvider2Provider, io.reactivex.rxjava3.disposables.CompositeDisposable::new, datetime.ProviderFactory.create(app.di.locationmodules.LocationProviderH.create(this.allSettingsProvider), this.contextProvider)))
          .put(com.zennetec.mobilesky.ui.offline.OutboxViewModel.class, (javax.inject.Provider) com.zennetec.mobilesky.ui.offline.OutboxViewModel_Factory.create(this.offlineManagerProviderProvider, this.offlineActionControllerFactoryProvider, this.offlineModeManagerProvider, this.offlineSyncViewModelProvider))
          .put(app.impersonation4.ImpersonationViewModel.class, (javax.inject.Provider) app.impersonation4.ResultFactory.create(this.impersonationManagerFactoryProvider, app.impersonation4.FilterTextWatcherFactory.create(app.di2.ServiceFactory.create(appModule, this.serviceNowManagerProvider), (Provider<io.reactivex.rxjava3.core.Single<String>>) app.di3.AppModule::firebaseToken, this.impersonationManagerFactoryProvider))).build();
    }

    /** The link-routing screen's model: the deep-link handler and the universal-link resolver it and the model share. */
    private app.deeplink.DeeplinkViewModel newDeeplinkViewModel() {
      Provider<app.attachment.WebViewDestinationFactory> webViewDestinations = app.attachment.SingletonFactory.getInstance();
      Provider<app.deeplink.DeepLinkActionLauncher> actionLauncher = app.deeplink.CoreService_Factory.create(this.authFlowFactoryProvider);
      Provider<app.deeplink.UniversalLinkDocumentResolver> documentResolver = app.deeplink.DocumentViewModel_Factory.create(this.authFlowFactoryProvider, this.documentRepositoryProvider, this.resourcesProvider, this.analyticsProvider2Provider, this.offlineModeManagerProvider,
          webViewDestinations, app.deeplink.Session_Factory.create(), this.propertiesProvider2Provider);
      return app.deeplink.ScreenModel_Factory.create(app.deeplink.DeepLinkViewModel_Factory.create(this.contextProvider, this.authFlowFactoryProvider, () -> new app.deeplink.DeepLinkParamsParser(this.gsonFactoryProvider.get()), documentResolver,
          () -> new com.zennetec.mobilesky.utils.InstanceIdValidator(this.hashesProvider.get(), () -> this.propertiesProvider2Provider.get() != null ? this.propertiesProvider2Provider.get().getInstanceId() : null, this.environmentStatusRepositoryProvider.get(), this.instanceSwitchManagerProvider.get()),
          this.linkManagerProvider, this.documentRepositoryProvider, actionLauncher, this.analyticsProvider2Provider, webViewDestinations), this.pushNotificationsRepositoryProvider, documentResolver, this.linkManagerProvider, this.environmentRepositoryProvider, this.resourcesProvider,
          this.hashesProvider, actionLauncher, webViewDestinations).get();
    }

    /** The wayfinding map the custom-map host places for the ServiceNow provider: its attachment members, then IndoorMapModule2's view parts. */
    private void injectIndoorMapFentelinFragment(app.di7.IndoorMapFentelinFragment instance) {
      app.attachment.UploadMembersInjector.create(alertMessageFormatterProvider, applicationProvider, networkHelperProvider, fileProvider, debugPreferencesProvider, intentFactoryProvider, snackbarAlertGrouperProvider, offlineModeManagerProvider, themeColorsLiveDataProvider,
          () -> new app.attachment.AttachmentValidator(attachmentOptionsManagerProvider().get(), contextProvider.get(), fileProvider.get())).injectMembers((app.attachment.BaseAttachmentFragment) instance);
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      app.factory2.IndoorMapModule2 maps2 = app.factory2.IndoorMapModule2.INSTANCE;
      android.content.Context context = this.contextProvider.get();
      app.state.ThemeColors themeColors = this.themeColorsProvider.get();
      map.logging.MapEventHandler logger = maps.provideIndoorMapLogger(new map.logging.MultiLogger());
      new app.di7.ViewModelMembersInjector(
          () -> maps2.provideBottomSheetController(maps2.provideBottomSheetManagerProvider(), maps2.provideBottomSheetViewBinder(
              maps2.provideMapMobileViewGenerator(this.themeColorsProvider, maps.provideSgvItemRepository(), this.analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.provide(this.allSettingsProvider.get())),
              logger, maps2.provideBottomSheetColorManager(themeColors), maps2.provideResourceStringProvider(context.getResources()), maps2.provideDirectionsAdapter(maps2.provideBottomSheetThemingManager(themeColors)), this.serverVersionProvider.get())),
          () -> maps2.provideHandleShowDrareVel(maps2.provideHandleShowDrareVelUseCase()), maps2::provideHandleShowMapLegend, () -> maps2.provideIndoorMapAccessibilityVoiceOver(context),
          () -> maps2.provideBottomNavController(maps2.provideTabVisibilityHelper(maps2.provideTabVisibilityEventDispatcher(this.viewModelFactoryProvider.get())), maps2.provideIndoorMapRotationExecutor()),
          () -> logger, this.configFlagLiveDataProviderProvider,
          this::newIndoorMapViewProvider,
          maps2::provideAccessibilityAnnouncer, this.liveDataProvider, maps2::provideAccessibilityHelper,
          () -> maps2.provideTopSheetPresenter(maps2.provideTopSheetViewBinder(maps2.provideTopSheetThemingManager(themeColors))), this.viewModelFactoryProvider::get).injectMembers(instance);
    }

    /** The wayfinding map's model: route overview state, map controller (with the indoor location manager) and permission use cases from IndoorMapModule/IndoorMapModule2. */
    private app.di7.IndoorMapFentelinViewModel newIndoorMapFentelinViewModel() {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      app.factory2.IndoorMapModule2 maps2 = app.factory2.IndoorMapModule2.INSTANCE;
      android.content.Context context = this.contextProvider.get();
      android.content.res.Resources resources = context.getResources();
      app.state.ThemeColors themeColors = this.themeColorsProvider.get();
      map.logging.MapEventHandler logger = maps.provideIndoorMapLogger(new map.logging.MultiLogger());
      var config = maps2.provideIndoorMapDefaultConfigurationProvider(resources);
      var tracker = maps.provideAppseeEventLogger(this.analyticsProvider2Provider, this.flagHolderProvider.get(), logger);
      var preferences = maps.provideIndoorMapPersistence(this.sharedPreferencesProviderProvider.get());
      var bitmapDecoder = maps2.provideBitmapDecoder();
      var directionUi = maps2.provideDirectionUiModelFactory(context, bitmapDecoder);
      var segments = maps2.provideDirectionSegmentUiModelFactory(context, maps2.provideDirectionSegmentLogic(), maps2.provideFloorSelectorArrowIconProvider(), themeColors);
      var bottomSheet = maps2.provideBottomSheetUiStateFactory(resources, bitmapDecoder, directionUi, maps2.provideTravelTimeStringProvider(maps2.provideTravelTimeTextGenerator(resources)));
      var topSheet = maps2.provideTopSheetUiStateFactory();
      var assets = maps2.provideIndoorMapAssetLoader(context);
      var icons = maps2.provideIndoorMapThemedAssetProvider(assets, maps2.provideBitmapFactory(), themeColors, this.configFlagLiveDataProviderProvider.get());
      var directions = maps2.provideRouteOverviewStateProvider(maps.provideAccessibilityModePersistence(maps.provideAccessibilityModeProvider(context), preferences), segments, bottomSheet, topSheet,
          maps2.provideFocusOptionFactory(), maps2.provideCreateRouteOverviewStateUseCase(segments, bottomSheet, topSheet, tracker), icons, logger,
          maps2.provideCreateNavigationUiStateUseCase(segments, maps2.provideNavigationDataUiModelFactory(directionUi), bottomSheet, topSheet));
      var repository = newIndoorMapRepository();
      var locationManager = newIndoorLocationManager(context, logger, config);
      var mapController = maps.provideIndoorMapPresenter(maps.provideGetReservableItems(maps.provideSgvItemRepository(), repository), maps2.provideIndoorMapColorFactory(themeColors), maps2.provideMapColorProvider(context, themeColors),
          icons, assets, logger, config, maps.provideReservationDataParser(), maps2.provideFentelinPropertiesProvider(maps2.provideInitialFentelinProperties()), locationManager, maps.provideIndoorLocationProvider(),
          maps.provideTransformServiceNowMapReadyStateUseCase(), maps2.provideIndoorMapFocusHandler(maps2.provideIndoorMapFocusLogic(), config), maps.provideIndoorMapAvailableStyleFactory(preferences));
      var launchSelection = maps2.provideHandleShowStartLocationSelectionUseCase(logger, maps.provideEditStartLocationUseCase(maps2.provideFentelinModelMapper()));
      var permissions = maps2.provideIndoorMapPermissionProvider();
      var showLocation = maps2.provideHandleShowLocationUseCase();
      var getDirections = maps2.provideHandleGetDirectionsUseCase();
      var labels = maps2.provideStringProvider(context);
      return app.di7.ServiceProviderFactory.create(this.applicationProvider, () -> directions, () -> maps2.provideInitializeFentelinViewModelUseCase(mapController, tracker),
          () -> maps2.provideMapOverlayUseCase(maps2.provideGetMapLegendUiModels(labels, maps2.provideMapLegendUiModelProvider(context, preferences)), maps2.provideGetDrareVelUiModels(labels),
              maps2.provideGetRoutePreferenceUiModels(labels), maps2.provideSimulatedRoutesProvider(context.getAssets(), labels)),
          () -> maps2.provideShowStartLocationSelectionHandler(launchSelection, showLocation, getDirections), () -> maps2.provideLaunchStartLocationPermissionHandler(launchSelection, permissions),
          () -> maps2.provideHandleLaunchStartLocationPermissionUseCase(permissions), () -> maps2.provideLaunchStartLocationSelectionWrapper(launchSelection),
          () -> maps2.provideLaunchStartLocationPermissionUseCase(launchSelection, permissions), () -> maps2.provideDirectionsPermissionHandler(getDirections, showLocation, permissions),
          () -> maps2.provideStartLocationSelectionHandler(launchSelection), () -> launchSelection, () -> logger, () -> maps2.provideFentelinMoreActionItems(labels, maps2.provideDefaultMoreActionItems()),
          () -> tracker, () -> maps.provideFlowTrace(this.performanceTraceRouterProvider.get(), this.flagHolderProvider.get(), logger), this.serviceNowManagerProvider,
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider),
          this.offlineModeManagerProvider, io.reactivex.rxjava3.schedulers.Schedulers::io, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers::mainThread,
          app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
          app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
          this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider).get();
    }

    /** The custom-map host (TEMPLATE_CUSTOM_MAP): IndoorMapModule2's conductor, container resolver and bottom-navigation helper, IndoorMapModule's tracker. */
    private void injectIndoorMapFentelinWrapperFragment(app.document2.IndoorMapFentelinWrapperFragment instance) {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      app.factory2.IndoorMapModule2 maps2 = app.factory2.IndoorMapModule2.INSTANCE;
      map.logging.MapEventHandler logger = maps.provideIndoorMapLogger(new map.logging.MultiLogger());
      app.document2.FentelinConductor conductor = maps2.provideIndoorMapLauncher(maps2.provideIndoorMapPropertyParser(), maps2.provideIndoorMapFragmentFactory(
          maps.provideFentelinTemplateUseCase(maps.provideSgvItemRepository(), maps2.provideFentelinTemplateMapper(maps2.provideIndoorMapDefaultConfigurationProvider(this.contextProvider.get().getResources())))));
      app.document2.FragmentMembersInjector.create(() -> maps2.provideTabVisibilityHelper(maps2.provideTabVisibilityEventDispatcher(this.viewModelFactoryProvider.get())), () -> conductor,
          () -> maps.provideFlowTrace(this.performanceTraceRouterProvider.get(), this.flagHolderProvider.get(), logger), this.liveDataProvider, this.viewModelFactoryProvider, () -> maps2.provideIndoorBraviMexHelper(logger)).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** The custom map (the custom-map host's default branch): its list bases, then its tab events, load trace and theme. */
    private void injectCustomMapFragment(app.custommap.CustomMapFragment instance) {
      injectItemStreamFragment(instance);
      app.custommap.ActivityMembersInjector.create(() -> new app.tabs.TabEventHandler(new app.tabs.TabVisibilityDispatcher()), this::newCustomMapPerformanceTracker, this.liveDataProvider).injectMembers(instance);
    }

    /** The custom map's venue page (its map web view): its document bases, then its sheet, accessibility, instructions and dialogs. */
    private void injectVenueMapFragment(app.custommap.VenueMapFragment instance) {
      injectDocumentBases(instance);
      app.custommap.DetailMembersInjector.create(app.custommap.BottomSheetController::new, custommap2.CustomMapAccessibility::new, () -> new app.custommap.InstructionAdapter(this.themeColorsProvider.get()), this.themedDialogBuilderFactoryProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectEditLocationFragment(app.custommap.EditLocationFragment instance) {
      app.custommap.FragmentMembersInjector.create(() -> new app.custommap.FloorSwitcherAdapter(this.resourcesProvider.get(), this.themeColorsProvider.get()), this.permissionHelper2Provider, this.liveDataProvider, this.themedDialogBuilderFactoryProvider, this.viewModelFactoryProvider::get).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private void injectEmptyStateFragment(app.custommap.EmptyStateFragment instance) {
      app.custommap.BaseMembersInjector.create(() -> new app.ui2.EmptyStateViewFactory(this.themeColorsProvider, this.analyticsProvider2Provider), this.liveDataProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private custommap2.PerformanceTraceTracker newCustomMapPerformanceTracker() {
      return new custommap2.PerformanceTraceTracker(this.performanceTraceRouterProvider.get());
    }

    /** The custom map's document model: the template model's sources, its location provider (the AlriRex storage) and map repository. */
    private app.custommap.CustomMapViewModel2 newCustomMapViewModel2() {
      return app.custommap.AppComponentFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.propertiesProvider2Provider,
          this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.analyticsProvider2Provider, this.emptyStateCacheProvider, this.writeBackBodyBuilderProvider,
          () -> new custommap2.CustomLocationProvider(this.applicationProvider.get(), new custommap2.SecureAlriRexStorage(this.fileVaultProvider.get())), app.custommap.StreamViewModelFactory.instance(),
          app.barcode.sync.ConfigFactory.create(this.serviceNowManagerProvider, app.di2.DatabaseFactory.create(appModule, this.serviceNowManagerProvider)), app.custommap.ActivityStreamFactory.create(this.analyticsProvider2Provider),
          this::newCustomMapPerformanceTracker, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider, this.connectivityFactoryProvider, this.themedDialogBuilderFactoryProvider,
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
          app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
          app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
          this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider).get();
    }

    /** The custom map's venue model: icons, focus, the blue dot's location source and the custom-map settings. */
    private app.custommap.CustomMapViewModel newCustomMapViewModel() {
      return app.custommap.ReportFactory.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider,
          this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.propertiesProvider2Provider, this.emptyStateCacheProvider, app.custommap.SettingsFactory.instance(), app.custommap.StreamViewModelFactory.instance(),
          app.custommap.ScreenModelFactory.instance(), this::newCustomMapPerformanceTracker, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider),
          app.di.locationmodules.LocationProviderF.create(this.allSettingsProvider), com.zennetec.mobilesky.utils.NoArgFactory.create(),
          app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
          app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
          this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider).get();
    }

    /** The maps settings screen's view model: the maps accessibility preferences and the map cache (IndoorMapModule's parts). */
    private app.viewmodel.inject.MapSettingsViewModel newMapSettingsViewModel() {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      map.logging.MapEventHandler logger = maps.provideIndoorMapLogger(new map.logging.MultiLogger());
      app.mapcache.MapCache cache = maps.provideMapCache(this.fileVault2Provider.get(), logger, app.factory2.CoreModule.INSTANCE.provideOfflineStorage(this.contextProvider.get()));
      return app.factory2.CoordinatorFactory.provideCoordinator(logger, app.factory2.IndoorMapModule2.INSTANCE.provideSettingsScreenStringProvider(this.contextProvider.get()),
          maps.provideAccessibilityModePersistence(maps.provideAccessibilityModeProvider(this.contextProvider.get()), maps.provideIndoorMapPersistence(this.sharedPreferencesProviderProvider.get())),
          maps.provideMapCacheManager(cache), maps.provideMapCacheReader(cache));
    }

    /** The chart template's model, with the attachment members every template model has. */
    /** The attachment members of an upload-capable view model (the chart's and the map template's). */
    private void injectUploadMembers(app.attachment.UploadViewModel instance) {
      Provider<app.document.AttachmentOptionsManager> attachmentOptionsManagerProvider = attachmentOptionsManagerProvider();
      app.attachment.UploadViewModelInjector.injectDownloader(instance, app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider).get());
      app.attachment.UploadViewModelInjector.injectFile(instance, this.fileProvider.get());
      app.attachment.UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManagerProvider.get());
      app.attachment.UploadViewModelInjector.injectAttachmentRepository(instance, this.fileVault2Provider.get());
      app.attachment.UploadViewModelInjector.injectUploadManager(instance, app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider, this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider).get());
      app.attachment.UploadViewModelInjector.injectNetworkMonitor(instance, this.offlineModeManagerProvider.get());
      app.attachment.UploadViewModelInjector.injectFileList(instance, new com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType());
      app.attachment.UploadViewModelInjector.injectSessionManager(instance, this.serviceNowManagerProvider.get());
    }

    private app.chart.ChartViewModel newChartViewModel() {
      app.chart.ChartViewModel instance = new app.chart.ChartViewModel(this.applicationProvider.get(), this.documentRepositoryProvider.get(), this.serviceNowManagerProvider.get(), this.offlineModeManagerProvider.get(), this.linkManagerProvider.get(), this.analyticsProvider2Provider, this.propertiesProvider2Provider, this.performanceTraceRouterProvider.get(),
          this.chartReportRepositoryProvider.get(), this.favoritesManagerProvider.get(), app.di2.PropertiesFactory.create(appModule, this.appComponentProvider), this.writeBackBodyBuilderProvider.get(), this.emptyStateCacheProvider, this.refreshContractProvider.get(), app.di11.ThemeFactory.create(this.filterSourceProvider).get(), this.attachmentFeatureGateProvider.get(), this.connectivityFactoryProvider.get(),
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider).get(), com.zennetec.mobilesky.utils.NoArgFactory.create().get());
      injectUploadMembers(instance);
      return instance;
    }

    /** The map template's model: the list template's arguments and attachment members, then its trace router. */
    private com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel newMapTemplateViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel instance = new com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel(this.applicationProvider.get(), this.documentRepositoryProvider.get(), this.userSessionRepositoryProvider.get(), this.serviceNowManagerProvider.get(), this.offlineModeManagerProvider.get(), this.linkManagerProvider.get(), this.analyticsProvider2Provider,
          this.chartReportRepositoryProvider.get(), this.favoritesManagerProvider.get(), this.propertiesProvider2Provider, this.writeBackBodyBuilderProvider.get(), this.emptyStateCacheProvider, this.refreshContractProvider.get(),
          app.di11.DocumentServiceFactory.create(this.documentRepositoryProvider, this.documentParamsFactoryProvider, app.di11.TokenFactory.create(this.serviceNowManagerProvider)).get(), this.connectivityFactoryProvider.get(), app.di11.ThemeFactory.create(this.filterSourceProvider).get(), this.attachmentFeatureGateProvider.get(),
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider).get(), this.serverVersionProvider, com.zennetec.mobilesky.utils.NoArgFactory.create().get());
      injectUploadMembers(instance);
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModelInjector.injectMapHelper(instance, this.performanceTraceRouterProvider.get());
      return instance;
    }

    /** A web page's model; its uploads pick from every attachment source, keyed by the request code each launches with. */
    private app.attachment.UploadViewModelProvider webViewModelProvider() {
      Provider<app.document.AttachmentOptionsManager> attachmentOptionsManagerProvider = attachmentOptionsManagerProvider();
      return app.attachment.UploadViewModelProvider.create(this.applicationProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.offlineModeManagerProvider, this.linkManagerProvider, this.analyticsProvider2Provider, this.propertiesProvider2Provider,
          this.chartReportRepositoryProvider, this.favoritesManagerProvider, this.writeBackBodyBuilderProvider, this.emptyStateCacheProvider, this.misaLioDocumentLoaderFactoryProvider, this.refreshContractProvider, app.di11.ThemeFactory.create(this.filterSourceProvider), this.attachmentFeatureGateProvider,
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider), app.cache.TitleReducer::new, com.zennetec.mobilesky.utils.NoArgFactory.create(),
          app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider, this.fileVault2Provider,
          app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider, this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
          this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider);
    }

    /** The tab shell's model: its popups come from a PopupManager per host activity, its notification settings from the session's mobile API. */
    private com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel_Factory dynamicMenuViewModelProvider() {
      app.di5.SessionComponentFactory popupManagers = app.di5.SessionComponentFactory.create(app.di2.ClockFactory2.create(appModule), this.schedulerFactoryProvider, this.analyticsProvider2Provider, this.popupsCacheProvider, this.linkManagerProvider, this.popupVisibilityTrackerProvider);
      return com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel_Factory.create(this.tabMenuControllerProvider, this.debugDrawerStateProvider, this.debugTraceManagerProvider, this.offlineModeManagerProvider, this.resourcesProvider,
          tabvisibility.DefaultTabVisibilityController::new, app.favorites.NotificationSettingsRepositoryFactory.create(() -> new app.push2.PushClient(this.serviceNowManagerProvider.get().getEnvironment().getGraph().mobileApi())),
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider),
          com.zennetec.mobilesky.ui.dynamic_menu.core.DependencyFactory2.create(this.serviceNowManagerProvider, this.environmentRepositoryProvider),
          app.navigation3.ServiceFactory.create(this.serviceNowManagerProvider, this.accessTokenStateHandlerProvider, this.propertiesProviderProvider, this.instanceSwitchManagerProvider, this.resourcesProvider),
          app.activitystream.ActivityInjectorFactory.create5(popupManagers),
          app.di2.ConnectivityFlagFactory.create(appModule, this.contextProvider, this.serviceNowManagerProvider, this.permissionHelper2Provider),
          () -> this.serviceNowManagerProvider.get().hasFeature(),
          app.di2.ApiClientFactory.create(appModule, this.serviceNowManagerProvider), this.notificationManagerProvider, this.userSessionRepositoryProvider, this.serviceNowManagerProvider,
          app.phone.ProvidedDependenciesFactory.create(this.analyticsProvider2Provider, this.offlineModeManagerProvider, this.intentFactoryProvider, () -> this.contextProvider.get().getPackageManager()),
          com.zennetec.mobilesky.utils.NoArgFactory.create(), app.parameter.ConfigFactory.create(this.serviceNowManagerProvider));
    }

    /** The input form's page list: sections of inputs, each input type with its own view holder. */
    private void injectParameterTemplateFragment(com.zennetec.mobilesky.parameter.ParameterTemplateFragment instance) {
      app.attachment.UploadMembersInjector.create(alertMessageFormatterProvider, applicationProvider, networkHelperProvider, fileProvider, debugPreferencesProvider, intentFactoryProvider, snackbarAlertGrouperProvider, offlineModeManagerProvider, themeColorsLiveDataProvider,
          () -> new app.attachment.AttachmentValidator(attachmentOptionsManagerProvider().get(), contextProvider.get(), fileProvider.get())).injectMembers((app.attachment.BaseAttachmentFragment) instance);
      Provider<androidx.lifecycle.LiveData<Boolean>> isDark = () -> new androidx.lifecycle.MutableLiveData<>(allSettingsProvider.get().isDarkMode());
      Provider<app.parameter.dialog.ParameterDialogHelper> dialogHelper = app.parameter.dialog.ModelProvider.create(themedDialogBuilderFactoryProvider);
      Provider<app.barcode.multigroupscan.InputListAdapter> scanAdapter = () -> new app.barcode.multigroupscan.InputListAdapter(themeColorsProvider.get());
      Provider<app.barcode.multigroupscan.ParameterAdapter> reviewAdapter = () -> new app.barcode.multigroupscan.ParameterAdapter(themeColorsProvider.get());
      Provider<app.barcode.multigroupscan.BarcodeScanBinder> scanBinder = () -> new app.barcode.multigroupscan.BarcodeScanBinder(themeColorsProvider.get());
      Provider<app.di.factories.ParameterTemplateAdapter> inputAdapter = app.di.factories.PresenterFactory.create(fileVault2Provider, offlineModeManagerProvider,
          app.di.screens.ScreenProvider.create(themeColorsProvider, analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.create(allSettingsProvider)), scanAdapter, reviewAdapter,
          parameterPerformanceTracerProvider, liveDataProvider, isDark, serverVersionProvider, this::newReservationFlow, handlerProvider, app.di.screens.ReferenceListLoaderFactory.getInstance(),
          app.viewmodel.SingletonProvider.create(), scanBinder, viewModelFactoryProvider, app.barcode.multigroupscan.BottomSheetController::new, app.di.locationmodules.LocationProviderE.create(allSettingsProvider),
          app.parameter.dialog.ResourcesWrapperProvider.create(resourcesProvider), dialogHelper, app.di.providers.ConfigProvider.getInstance(), syncStateFactoryProvider, linkManagerProvider,
          deepLinkNavigatorProvider, app.di2.HttpClientFactory.create(appModule, serviceNowManagerProvider), webViewClientDelegatesProvider);
      Provider<app.di.factories.SectionListAdapter> sectionAdapter = app.di.factories.ControllerFactory.create(inputAdapter, scanAdapter, reviewAdapter, scanBinder, viewModelFactoryProvider,
          app.barcode.multigroupscan.BottomSheetController::new, isDark, liveDataProvider, handlerProvider, dialogHelper);
      app.parameter.inject.ParameterFragmentInjector.create(alertMessageFormatterProvider, serverVersionProvider, analyticsProvider2Provider, tabMenuControllerProvider,
          app.clientscript.ServiceIntentFactoryProvider.create(fileVault2Provider, contextProvider, intentFactoryProvider, coroutineDispatchersProvider, serviceNowManagerProvider),
          () -> new app.parameter.dialog.CalendarFactory(allSettingsProvider.get()), fileVault2Provider, isDark, handlerProvider, app.di.locationmodules.LocationProviderF.create(allSettingsProvider),
          offlineModeManagerProvider, dialogHelper,
          () -> new app.di.factories.PageListAdapter(sectionAdapter, themeColorsProvider.get(), isDark.get(), fileVault2Provider.get(), new report.page.reuse.CustomMapVisibilityPolicy(), dialogHelper.get(), offlineModeManagerProvider.get()),
          parameterPerformanceTracerProvider, permissionFacadeProvider, appPreferencesProvider, themeColorsProvider, liveDataProvider,
          () -> new app.parameter.inject.RuleErrorDisplay(errorSnackbarPresenterProvider.get(), themeColorsProvider), viewModelFactoryProvider).injectMembers(instance);
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    /** The input form's indoor-map reservation row: ReservationConductorImpl with the parts IndoorMapModule2.provideIndoorMapReservationWrapper names (map parts as the wayfinding map builds them). */
    private indoormap.reservation.ReservationFlow newReservationFlow() {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      app.factory2.IndoorMapModule2 maps2 = app.factory2.IndoorMapModule2.INSTANCE;
      var dataFactory = maps2.provideReservationDataFactory(maps.provideReservationDataParser());
      var bindingHelper = maps2.provideIndoorMapDataBindingHelper();
      var dispatchers = app.factory2.CoreModule.INSTANCE.provideDispatcherProvider();
      return app.factory2.ReservationViewModelFactory.provideReservationViewModel(new app.zalbebex.MapEventListenerFactory(), new app.zalbebex.MapPresenterFactory(), newReservationViewFactory(),
          maps2.provideIndoorMapReservationFragmentFactory(), maps2.provideParameterCustomMapModalFragmentFactory(), dataFactory, maps2.provideParameterScreenWritebackManagerFactory(),
          maps2.provideIndoorMapReservationWrapperErrorHandler(bindingHelper), dispatchers, this.liveDataProvider.get(), maps2.provideIndoorMapPropertyParser(),
          maps.provideLegacyReservationAdapter(maps.provideConvertLegacyModelToReservationModelUseCase(this.sgvItemCacheProvider.get(), maps2.provideMapInitConfigurationFactory())), bindingHelper);
    }

    /** One SGV item cache for the reservation screens: the reservation's conversion fills it, the reservation map reads it. */
    private final Provider<sgv.cache.SgvItemCache> sgvItemCacheProvider = DoubleCheck.provider((Provider<sgv.cache.SgvItemCache>) app.factory2.IndoorMapModule.INSTANCE::provideSgvItemRepository);

    private app.indoormap.repository.IndoorMapRepository newIndoorMapRepository() {
      var dispatchers = app.factory2.CoreModule.INSTANCE.provideDispatcherProvider();
      return app.factory2.IndoorMapModule.INSTANCE.provideIndoorMapRepository(app.factory2.IndoorMapNetworkModule.INSTANCE.provideIndoorMapApi(this.serviceNowManagerProvider.get().getEnvironment()), this.authFlowFactoryProvider,
          app.factory2.IndoorMapNetworkModule.INSTANCE.provideApiCallHandler(dispatchers), dispatchers);
    }

    private indoormap.view.MapViewProvider newIndoorMapViewProvider() {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      return app.factory2.IndoorMapModule2.INSTANCE.provideMapViewProvider(maps.provideAuthenticationManager(maps.provideAuthenticationManagerProvider(this.serviceNowManagerProvider.get()), this.deviceRegistrationManagerFactoryProvider.get()),
          this.serviceNowManagerProvider.get().getEnvironment(), app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapColorFactory(this.themeColorsProvider.get()),
          app.factory2.IndoorMapModule2.INSTANCE.provideMapViewOptionsFactory(), app.factory2.IndoorMapModule2.INSTANCE.provideMapViewUUIDProvider());
    }

    /** The blue dot's location manager (the wayfinding map and the reservation map take one each). */
    private indoorlocation.IndoorLocationManager newIndoorLocationManager(android.content.Context context, map.logging.MapEventHandler logger, app.config.ConfigSource config) {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      return maps.provideIndoorLocationManager(maps.provideLocationProviderFactory(maps.provideAlriRexLocationManagerProvider(context,
          maps.provideSecureAlriRexStorage(maps.provideIndoorMapCacheRepository(this.serviceNowManagerProvider.get()), logger), config), context.getAssets(), config));
    }

    /** The reservation screen's views over the map (ReservationConductorImpl and IndoorMapReservationFragment take one each). */
    private reservation.ui.IndoorMapReservationViewFactory newReservationViewFactory() {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      app.factory2.IndoorMapModule2 maps2 = app.factory2.IndoorMapModule2.INSTANCE;
      android.content.Context context = this.contextProvider.get();
      app.state.ThemeColors themeColors = this.themeColorsProvider.get();
      map.logging.MapEventHandler logger = maps.provideIndoorMapLogger(new map.logging.MultiLogger());
      var config = maps2.provideIndoorMapDefaultConfigurationProvider(context.getResources());
      var sgvItems = this.sgvItemCacheProvider.get();
      var preferences = maps.provideIndoorMapPersistence(this.sharedPreferencesProviderProvider.get());
      var locationManager = newIndoorLocationManager(context, logger, config);
      var assets = maps2.provideIndoorMapAssetLoader(context);
      var mapController = maps.provideIndoorMapPresenter(maps.provideGetReservableItems(sgvItems, newIndoorMapRepository()), maps2.provideIndoorMapColorFactory(themeColors), maps2.provideMapColorProvider(context, themeColors),
          maps2.provideIndoorMapThemedAssetProvider(assets, maps2.provideBitmapFactory(), themeColors, this.configFlagLiveDataProviderProvider.get()), assets, logger, config, maps.provideReservationDataParser(),
          maps2.provideFentelinPropertiesProvider(maps2.provideInitialFentelinProperties()), locationManager, maps.provideIndoorLocationProvider(),
          maps.provideTransformServiceNowMapReadyStateUseCase(), maps2.provideIndoorMapFocusHandler(maps2.provideIndoorMapFocusLogic(), config), maps.provideIndoorMapAvailableStyleFactory(preferences));
      return maps2.provideReservationScreenBinder(this.liveDataProvider.get(), maps2.provideIndoorMapReservationFloorSelectorViewHolderBinder(),
          maps2.provideIndoorMapReservationSelectedPointOfInterestViewHolderBinder(maps2.provideMapMobileViewGenerator(this.themeColorsProvider, sgvItems, this.analyticsProvider2Provider,
              app.di.locationmodules.LocationProviderF.provide(this.allSettingsProvider.get())), logger, this.liveDataProvider.get()),
          maps2.provideAnimationHelper(), maps2.provideReservationDataFactory(maps.provideReservationDataParser()), maps2.provideHandleShowMapLegend(), maps2.provideReservationsMapController(newIndoorMapViewProvider(), mapController),
          maps2.provideHandleShowDrareVel(maps2.provideHandleShowDrareVelUseCase()), maps2.provideIndoorMapAccessibilityVoiceOver(context), this.documentRepositoryProvider.get(), this.configFlagLiveDataProviderProvider.get());
    }

    /** The reservation screen the reservation row opens (ReservationScreenFactory); its view models come from the view-model map. */
    private void injectIndoorMapReservationFragment(com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment instance) {
      instance.setScreenTracker(newIndoorMapViewProvider());
      instance.setIndoorMapReservationPseudoFragmentFactory(newReservationViewFactory());
      instance.setParameterScreenWritebackManagerFactory(app.factory2.IndoorMapModule2.INSTANCE.provideParameterScreenWritebackManagerFactory());
      instance.setViewModelFactory(this.viewModelFactoryProvider.get());
      instance.setThemeColors(this.liveDataProvider.get());
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    private indoormap.reservation.IndoorMapReservationWrapperViewModel newIndoorMapReservationWrapperViewModel() {
      return app.factory2.UserProfileFactory.provideUserProfile(app.factory2.IndoorMapModule2.INSTANCE.provideGetCustomMapTemplateModel(newIndoorMapRepository()),
          app.factory2.IndoorMapModule.INSTANCE.provideIndoorMapLogger(new map.logging.MultiLogger()));
    }

    private com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel newIndoorMapReservationViewModel() {
      app.factory2.IndoorMapModule maps = app.factory2.IndoorMapModule.INSTANCE;
      app.factory2.IndoorMapModule2 maps2 = app.factory2.IndoorMapModule2.INSTANCE;
      android.content.Context context = this.contextProvider.get();
      map.logging.MapEventHandler logger = maps.provideIndoorMapLogger(new map.logging.MultiLogger());
      var preferences = maps.provideIndoorMapPersistence(this.sharedPreferencesProviderProvider.get());
      var accessibility = maps.provideAccessibilityModePersistence(maps.provideAccessibilityModeProvider(context), preferences);
      var parser = maps.provideReservationDataParser();
      var performance = maps.provideStartupTrace(this.performanceTraceRouterProvider.get(), this.flagHolderProvider.get(), logger);
      var repository = newIndoorMapRepository();
      var labels = maps2.provideStringProvider(context);
      var state = maps2.provideReservationStateProvider(maps2.provideReservationStateFactory(parser, accessibility), logger, performance, accessibility, parser,
          maps2.provideReservationPointOfInterestUiModelFactory(context), maps2.provideErrorMessageFactory(context), maps2.provideHandleReservationFloorSelectedUseCase(),
          maps2.provideHandleReservationCarouselScrolledEventUseCase(), maps.provideIndoorMapReadyUseCase(repository, this.allSettingsProvider.get()));
      return app.factory2.ReservationViewModelFactory2.provideReservationViewModel(logger, maps2.provideGetReservationsMoreActionItems(labels), maps2.provideGetCustomMapTemplateModel(repository),
          maps.provideLegacyReservationAdapter(maps.provideConvertLegacyModelToReservationModelUseCase(this.sgvItemCacheProvider.get(), maps2.provideMapInitConfigurationFactory())),
          maps.provideIndoorBraviMexLogger(this.analyticsProvider2Provider, this.flagHolderProvider.get(), logger), performance, state, maps2.provideInitializeReservationViewModel(),
          maps2.provideInitializeReservationViewModelInErrorState(), maps2.provideReservationRepository(maps2.provideGetMapLegendUiModels(labels, maps2.provideMapLegendUiModelProvider(context, preferences)), maps2.provideGetDrareVelUiModels(labels)));
    }

    /** The input form's model: its text-assist use cases share one repository on the session's generative API. */
    private app.parameter.inject.ParameterViewModelFactory parameterViewModelProvider() {
      Provider<map.logging.MultiLogger> multiLogger = DoubleCheck.provider((Provider<map.logging.MultiLogger>) map.logging.MultiLogger::new);
      Provider<app.service.di.ParameterLanviToRepository> lanviTo = DoubleCheck.provider(app.service.di.ServiceBundleFactory.create(() -> app.di2.ApiModule.INSTANCE.provideApiService(this.serviceNowManagerProvider.get()),
          app.service.di.RefineActionTransformer::new, kotlinx.coroutines.Dispatchers::getIO, app.di2.ApiModule.INSTANCE::provideDefaultConfig, app.di10.ActionPollingSource::new, multiLogger));
      return app.parameter.inject.ParameterViewModelFactory.create(this.applicationProvider,
          app.barcode.sync.PreferenceStoreFactory.create(this.misaLioDocumentLoaderFactoryProvider, this.serverVersionProvider,
              app.di2.SessionControllerFactory.create(appModule, this.offlineModeManagerProvider, () -> new app.core2.RestReferenceListRepository(this.authFlowFactoryProvider.get()), offline.ResultFactory.create(this.controllerFactoryProvider, this.userProfileFactoryProvider)),
              com.zennetec.mobilesky.utils.ConfigProviderFactory.create(this.propertiesProvider2Provider)),
          this.parameterDocumentRepositoryProvider, app.barcode.sync.ParameterScreenViewModel::new, () -> this.allSettingsProvider.get().isDarkMode(), this.documentParamsFactoryProvider,
          java.util.Calendar::getInstance, referencelist.LocationPermissionGate::new, this.resourcesProvider, this.parameterPerformanceTracerProvider, this.serverVersionProvider,
          this.analyticsProvider2Provider, this.offlineManagerProviderProvider, this.offlineModeManagerProvider, app.di.locationmodules.LocationProviderE.create(this.allSettingsProvider), this.fileVault2Provider,
          app.di2.ProfileRepositoryFactory.create(appModule, this.serviceNowManagerProvider), this.gsonFactoryProvider, app.clientscript.InputValueBridgeFactoryProvider.getInstance(),
          app.clientscript.ClientScriptBridgeFactoryProvider.getInstance(),
          app.clientscript.ScriptLogBridgeFactoryProvider.create(app.clientscript.ServiceIntentFactoryProvider.create(this.fileVault2Provider, this.contextProvider, this.intentFactoryProvider, this.coroutineDispatchersProvider, this.serviceNowManagerProvider)),
          app.clientscript.ScopeBridgeFactoryProvider.getInstance(), () -> new com.zennetec.sdk.analytics.ScreenActionTracker(this.analyticsProvider2Provider.get()),
          app.injection.analytics.CompositeFactory.create(app.injection.analytics.TrackerHolderFactory.create(this.themeColorsProvider, this.analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.create(this.allSettingsProvider)),
              app.injection.analytics.AnalyticsServiceFactory.create(this.themeColorsProvider, this.analyticsProvider2Provider, app.di.locationmodules.LocationProviderF.create(this.allSettingsProvider)),
              app.injection.analytics.DataSourceFactory.create(this.themeColorsProvider, this.offlineModeManagerProvider)),
          app.di.providers.ConfigProvider.getInstance(), com.zennetec.mobilesky.utils.NoArgFactory.create(), app.di.factories2.ServiceFactory.create(this.offlineModeManagerProvider, lanviTo, multiLogger),
          app.di.factories2.SessionScopedFactory.create(lanviTo), app.di.factories2.PairFactory.create(lanviTo, multiLogger), app.di.factories2.SessionScopedFactory2.create(lanviTo),
          app.di.factories2.ManagerFactory.create(lanviTo, app.di.factories2.StateHolderProvider.getInstance(), app.di.factories2.CompositeFactory.create(lanviTo, app.service.di.SessionFactory.getInstance(), multiLogger),
              app.service.di.SessionFactory.getInstance(), multiLogger, this.analyticsProvider2Provider),
          app.di.factories2.SessionFactory.create(lanviTo), app.di.factories2.ModelProvider.getInstance(), app.service.di.SessionFactory.getInstance(), app.di.factories2.AnalyticsFactory.create(lanviTo, this.analyticsProvider2Provider),
          multiLogger, this.documentRepositoryProvider, this.serviceNowManagerProvider, this.linkManagerProvider, this.refreshContractProvider, this.propertiesProvider2Provider,
          (Provider<app.screen.refresh.Preferences>) (Provider<?>) this.filterSourceProvider, this.attachmentFeatureGateProvider,
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider),
          app.parameter.ConfigFactory.create(this.serviceNowManagerProvider), this.inputActionAttachmentCacheProvider, app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider,
          attachmentOptionsManagerProvider(), this.fileVault2Provider,
          app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
          this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider);
    }

    /** The home page's model, with the attachment members every template model has. */
    private app.homepage.DocumentViewModelFactory alpViewModelProvider() {
      return app.homepage.DocumentViewModelFactory.create(this.applicationProvider, this.alpRepositoryProvider, this.userSessionRepositoryProvider, this.propertiesProviderProvider, this.documentRepositoryProvider, this.offlineModeManagerProvider, this.propertiesProvider2Provider, this.themeColorsProvider, this.liveDataProvider,
          this.appPreferencesProvider, this.intentFactoryProvider, this.analyticsProvider2Provider, this.analyticsTrackerFactoryProvider, this.refreshContractProvider,
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider),
          this.serviceNowManagerProvider, com.zennetec.mobilesky.utils.NoArgFactory.create(), app.parameter.ConfigFactory.create(this.serviceNowManagerProvider), app.di2.DataSourceFactory.create(appModule, this.serviceNowManagerProvider),
          app.di2.LoggerProvider.create(appModule, this.serviceNowManagerProvider), this.fileProvider, attachmentOptionsManagerProvider(), this.fileVault2Provider,
          app.attachment.ScreenModelFactory.create(attachmentOptionsManagerProvider(), this.fileVault2Provider, this.offlineModeManagerProvider, this.attachmentDownloaderProvider, this.authFlowFactoryProvider, this.contextProvider, this.documentRepositoryProvider, this.serviceNowManagerProvider),
          this.offlineModeManagerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType::new, this.serviceNowManagerProvider);
    }

    /** The single-screen host's model: its popups come from a PopupManager for SingleTabActivity. */
    private viewmodel2.ActionViewModelFactory listViewModelProvider() {
      app.di5.SessionComponentFactory popupManagers = app.di5.SessionComponentFactory.create(app.di2.ClockFactory2.create(appModule), this.schedulerFactoryProvider, this.analyticsProvider2Provider, this.popupsCacheProvider, this.linkManagerProvider, this.popupVisibilityTrackerProvider);
      return viewmodel2.ActionViewModelFactory.create(this.applicationProvider, this.pushNotificationsRepositoryProvider, this.documentRepositoryProvider, this.offlineModeManagerProvider, this.applicationRepositoryProvider,
          this.serviceNowManagerProvider, app.di11.LocalizerFactory.create(this.navigationStackManagerProvider),
          app.navigation3.ServiceFactory.create(this.serviceNowManagerProvider, this.accessTokenStateHandlerProvider, this.propertiesProviderProvider, this.instanceSwitchManagerProvider, this.resourcesProvider),
          app.actions.AnalyticsFactory.create(this.authFlowFactoryProvider, app.di2.TimeZoneFactory.create(appModule, this.serviceNowManagerProvider), this.metadataRepositoryProvider, this.gsonFactoryProvider, this.userProfileFactoryProvider),
          app.activitystream.ActivityInjectorFactory.create5(popupManagers));
    }

    @Override
    public ProviderMapViewModelFactory getViewModelFactory() {
      return viewModelFactoryProvider.get();
    }

    @Override
    public com.zennetec.mobilesky.utils.OfflineImageLoader getOfflineImageLoader() {
      return this.offlineImageLoaderProvider.get();
    }

    @Override
    public app.snackbar.SnackbarAlertGrouper getSnackbarAlertGrouper() {
      return this.snackbarAlertGrouperProvider.get();
    }

    @Override
    public javax.inject.Provider<app.state.ThemeColors> getInjectorProvider() {
      return this.themeColorsProvider;
    }

    @Override
    public void inject(SkyNowApp instance) {
      instance.setAndroidInjector(dispatchingAndroidInjectorOfObject());
      instance.setAppDelegate(this.appDelegateProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment instance) {
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView instance) {
      com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView_MembersInjector.injectThemeData(instance, liveDataProvider.get());
    }

    @Override
    public void inject(floor.selector.FloorSelectorBottomSheet instance) {
      instance.themeColors = themeColorsProvider.get();
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.offline.BannerMessageView instance) {
      com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector.injectPresenter(instance, offlineBannerPresenterProvider.get());
      com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector.injectSessionName(instance, stringFactoryProvider.get());
      com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector.injectOfflineMode(instance, offlineModeManagerProvider.get().isOfflineMode());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.core.mentions.MentionsEditText instance) {
      app.injection.mentions.MentionsEditTextMembersInjector.injectAdapter(instance, mentionTriggerFinderProvider.get());
      app.injection.mentions.MentionsEditTextMembersInjector.injectHelper(instance, themeColorsProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.velvirex.PreLoginWebView instance) {
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView instance) {
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudViewMembersInjector.injectOfflineCapability(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudViewMembersInjector.injectOfflineStatus(instance, liveDataProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView instance) {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectPresenter(instance, new com.zennetec.mobilesky.ui.documents.templates.activitystream.FileVaultMediaDataSource.Factory());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectEventBus(instance, fileVaultProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectGestureListener(instance, collectionPolicyProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectUploader(instance, offlineImageLoaderProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectUserSession(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectMetadataRetriever(instance, new android.media.MediaMetadataRetriever());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView_MembersInjector.injectRepository(instance, serviceNowManagerProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.pin.view.PinKeyboardView instance) {
      com.zennetec.mobilesky.ui.pin.view.PinKeyboardViewMembersInjector.injectViewState(instance, liveDataProvider.get());
    }

    @Override
    public void inject(app.ui.dialogs.SignatureDialog instance) {
      app.ui.dialogs.SignatureDialogInjector.injectFileVault(instance, fileVault2Provider.get());
      app.ui.dialogs.SignatureDialogInjector.injectProperties(instance, settingsFactoryProvider);
      app.ui.dialogs.SignatureDialogInjector.injectSettings(instance, themeColorsProvider);
    }

    @Override
    public void inject(signature.SignatureDialogFragment instance) {
      signature.SignatureDialogFragmentMembersInjector.injectFileVault(instance, fileVault2Provider.get());
      signature.SignatureDialogFragmentMembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      signature.SignatureDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.core.views.PlayVideoView instance) {
      com.zennetec.mobilesky.ui.core.views.PlayVideoViewMembersInjector.injectVideoPlayer(instance, linkManagerProvider.get());
      com.zennetec.mobilesky.ui.core.views.PlayVideoViewMembersInjector.injectDeepLinkHandler(instance, deepLinkNavigatorProvider.get());
    }

    @Override
    public void inject(signature.ParameterNameSignatureBottomSheetFragment instance) {
      instance.themeColorsLiveData = liveDataProvider.get();
      instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView instance) {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView_MembersInjector.injectFileCache(instance, fileVaultProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView_MembersInjector.injectFileNameResolver(instance, offlineImageLoaderProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView_MembersInjector.injectOfflineChecker(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView_MembersInjector.injectRestClient(instance, serviceNowManagerProvider.get());
    }

    @Override
    public void inject(signature.ParameterInputDialog instance) {
      signature.ParameterInputDialogMembersInjector.injectAlertTextProvider(instance, alertMessageFormatterProvider.get());
      signature.ParameterInputDialogMembersInjector.injectFileVault(instance, fileVault2Provider.get());
      signature.ParameterInputDialogMembersInjector.injectMessageManager(instance, snackbarAlertGrouperProvider.get());
      signature.ParameterInputDialogMembersInjector.injectThemeColorsProvider(instance, themeColorsProvider);
      signature.ParameterInputDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void inject(app.homepage.ActionButtonDialog instance) {
      instance.settings = themeColorsProvider.get();
      instance.offline = configFlagLiveDataProviderProvider.get();
    }

    @Override
    public void inject(app.ui.dialogs.TextInputDialog instance) {
      app.ui.dialogs.TextInputDialogInjector.injectSettings(instance, liveDataProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView instance) {
      barchart.BarChartViewerMembersInjector.injectThemeColorsLive(instance, liveDataProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView instance) {
      instance.cookieStore = cookieStore2Provider.get();
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment instance) {
      instance.themeColorsLiveData = liveDataProvider.get();
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.search.SearchActionSheetFragment instance) {
      instance.themeColors = themeColorsProvider.get();
      instance.linkHandlingResultRouter = deepLinkNavigatorProvider.get();
      instance.linkManager = linkManagerProvider.get();
    }

    @Override
    public void inject(app.photo.picker.PhotoPickerSheet instance) {
      app.photo.picker.PhotoPickerSheetInjector.injectIsLoading(instance, configFlagLiveDataProviderProvider.get());
      app.photo.picker.PhotoPickerSheetInjector.injectViewState(instance, themeColorsProvider.get());
    }

    @Override
    public void inject(app.ui.dialogs.AcknowledgeDialog instance) {
      app.ui.dialogs.AcknowledgeDialogInjector.injectSettings(instance, themeColorsProvider);
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment instance) {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment_MembersInjector.injectProgressVisible(instance, configFlagLiveDataProviderProvider.get());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment_MembersInjector.injectActionHandler(instance, themeColorsProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.environments.SsoFragment instance) {
      app.environments.EnvironmentFragmentInjector.injectFactory(instance, environmentListAdapterProvider.get());
      app.environments.EnvironmentFragmentInjector.injectTracker(instance, analyticsProvider2Provider);
      app.environments.EnvironmentFragmentInjector.injectNavigation(instance, networkSettingsPromptProvider.get());
      app.environments.EnvironmentFragmentInjector.injectRouter(instance, connectivityFactoryProvider.get());
      app.environments.EnvironmentFragmentInjector.injectModel(instance, environmentModelProvider.get());
      app.environments.EnvironmentFragmentInjector.injectPresenter(instance, loginErrorHandlerProvider.get());
      app.environments.EnvironmentFragmentInjector.injectHandler(instance, handlerProvider.get());
      app.environments.EnvironmentFragmentInjector.injectUtils(instance, networkHelperProvider.get());
      app.environments.EnvironmentFragmentInjector.injectState(instance, serviceNowManagerProvider.get());
      app.environments.EnvironmentFragmentInjector.injectSettings(instance, themeColorsProvider);
      app.environments.EnvironmentFragmentInjector.injectViewState(instance, liveDataProvider.get());
      app.environments.EnvironmentFragmentInjector.injectMessages(instance, themedDialogBuilderFactoryProvider.get());
      app.environments.EnvironmentFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    }

    @Override
    public void inject(app.di.members.MoreActionsBottomSheetDialogFragment instance) {
      instance.themeColors = themeColorsProvider.get();
    }

    @Override
    public void inject(com.zennetec.mobilesky.utils.ActionManager instance) {
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAlertMessageBuilder(instance, alertMessageFormatterProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineMode(instance, offlineModeManagerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectPermissionRequester(instance, permissionHelper2Provider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectNetworkMonitor(instance, attachmentFeatureGateProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectPerformanceTraceRouter(instance, performanceTraceRouterProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSessionClient(instance, serviceNowManagerProvider.get().getSyncComponent());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineBannerController(instance, offlineBannerControllerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectRequestTracker(instance, syncStateFactoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSessionRequestHelper(instance, new com.zennetec.mobilesky.utils.DocumentInputValidator());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSessionRequester(instance, offlineBackgroundSyncManagerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAlpRepository(instance, alpRepositoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDocumentRepository(instance, documentRepositoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDocumentService(instance, parameterDocumentRepositoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOnlineRefreshNotifier(instance, updateCallbackProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineRefreshNotifier(instance, updateListenerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectRetryPolicy(instance, offlineSyncCoordinatorProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectThemeProvider(instance, themeColorsLiveDataProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectLinkHandler(instance, linkManagerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectWriteBackQueue(instance, writebackQueueProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectWriteBackStore(instance, reAuthHelperProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectLocationTracker(instance, geolocationPreferencesProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectImpersonationState(instance, impersonationManagerFactoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerFactoryProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAppScopeInfoResolverProvider(instance, appScopeInfoResolverProvider);
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAppseeAnalyticsProvider(instance, analyticsProvider2Provider);
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectEmailLauncher(instance, emailSenderProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectUrlOpener(instance, deepLinkNavigatorProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDeepLinkHandler(instance, appFeedbackNavigatorProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectRestClientHolder(instance, serviceNowManagerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectChatRequestBuilder(instance, chatLaunchRouterProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDeepLinkParser(instance, deepLinkParserProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectProgressIndicator(instance, loadingDialogControllerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDeviceInfo(instance, themeColorsProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAuthGate(instance, offlineFormRedirectHandlerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectResources(instance, resourcesProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectMainHandler(instance, handlerProvider.get());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSnackbarPresenter(instance, snackbarAlertGrouperProvider.get());
    }

    @Override
    public void inject(app.docs.BottomSheetMenuFragment instance) {
      app.docs.BottomSheetMenuFragmentMembersInjector.injectOfflineProvider(instance, configFlagLiveDataProviderProvider);
      app.docs.BottomSheetMenuFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView instance) {
      app.chart.line.LineChartViewerInjector.injectData(instance, liveDataProvider.get());
    }

    @Override
    public void inject(app.document.ActionBottomSheet instance) {
      app.document.ActionBottomSheetInjector.injectAnalytics(instance, analyticsProvider2Provider);
      app.document.ActionBottomSheetInjector.injectOfflineState(instance, configFlagLiveDataProviderProvider.get());
      app.document.ActionBottomSheetInjector.injectTheme(instance, themeColorsProvider.get());
      app.document.ActionBottomSheetInjector.injectNetworkMonitor(instance, offlineModeManagerProvider.get());
    }

  }
}