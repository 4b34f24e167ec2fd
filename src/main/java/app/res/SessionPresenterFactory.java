/*
 * Dagger Factory that builds an AppDelegate from 37 injected providers. The constructor and the
 * static create only store the providers. get resolves them and hands the values to the static
 * newInstance, which calls the AppDelegate constructor with the same arguments in the same order.
 * One dependency, the ThemeColors provider, is passed through unresolved, so AppDelegate receives
 * a Provider rather than a ThemeColors value.
 */
package app.res;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.lifecycle.LifecycleOwner;

import accessstate2.AccessTokenStateHandler;
import app.barcode.sync.BarcodeParamsSyncer;
import app.barcode.sync.EnvironmentRepository;
import app.core2.SecureWindowObserver;
import app.core2.ServiceNowManager;
import app.homepage.HomepageLoadingCompleteTracker;
import app.lockscreen.LockScreenManager;
import app.lifecycle.ActivityCallbackProvider;
import app.lifecycle.BundleCacheCallbacks;
import app.lifecycle.LocaleCallbacks;
import app.lifecycle.DeepRefreshCallbacks;
import app.lifecycle.DebugMetricsCallbacks;
import app.navigation3.AppForegroundTracker;
import app.notifications2.ActiveNotificationCanceller;
import app.di12.NoOpHelper;
import app.session.SessionLifecycleObserver;
import app.state.ThemeColors;
import app.storage.VaultController;
import app.upload2.CrashReporter;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.DataSource2;
import com.zennetec.mobilesky.utils.AppStartupChecker;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import javax.inject.Provider;
import environment.PerformanceTraceSwitchListener;
import geolocation.GeolocationTracker;
import dagger.internal.Factory;

import java.io.File;

/**
 * newInstance calls new AppDelegate, so each get call builds a new AppDelegate. Whether its
 * dependencies are shared depends on how their providers are bound.
 */
public final class SessionPresenterFactory implements Factory<AppDelegate> {
    /**
     * Supplies the ServiceNowManager, the first AppDelegate argument. A field may share the name
     * of the static create method because Java keeps field and method names apart.
     */
    private final Provider<ServiceNowManager> create;
    private final Provider<LifecycleOwner> lifecycleOwner;
    /**
     * Supplies the NotificationManager, the third argument. Its name matches the static
     * newInstance method, which Java allows for the same reason.
     */
    private final Provider<NotificationManager> newInstance;
    /**
     * defaultChannel and alertChannel have the same type, so only their position tells them apart.
     * Swapping them in any of the argument lists still compiles but hands each channel to the
     * other's parameter.
     */
    private final Provider<NotificationChannel> defaultChannel;
    private final Provider<NotificationChannel> alertChannel;
    /**
     * Supplies the AppStartCacheCleaner, a type SessionStoreFactory in this package can produce.
     * It is the sixth argument.
     */
    private final Provider<AppStartCacheCleaner> configStore;
    /**
     * Supplies the LogoutHandler that reacts to instance switches. It is the seventh argument.
     */
    private final Provider<LogoutHandler> logoutHandler;
    private final Provider<HomepageLoadingCompleteTracker> featureFlags;
    private final Provider<SecureWindowObserver> networkClient;
    private final Provider<LockScreenManager> cacheManager;
    private final Provider<AppStartupChecker> preferences;
    private final Provider<SessionLifecycleObserver> eventTracker;
    private final Provider<AppPreferences> settingsStore;
    private final Provider<EnvironmentRepository> syncScheduler;
    private final Provider<EnvironmentModel> environment;
    /**
     * Supplies the File passed to AppDelegate as cacheDir, sixteenth in the argument list.
     */
    private final Provider<File> cacheDir;
    /**
     * Supplies the OfflineModeManager, the same type LogoutHandler queries for offline state. It
     * is the seventeenth argument.
     */
    private final Provider<OfflineModeManager> userRepository;
    private final Provider<BundleCache> appInfo;
    /**
     * Supplies the FirebaseApp, referenced by its fully qualified name. It is the nineteenth
     * argument.
     */
    private final Provider<com.google.firebase.FirebaseApp> firebaseApp;
    private final Provider<GeolocationTracker> tokenProvider;
    private final Provider<AppForegroundTracker> sessionManager;
    private final Provider<ActiveNotificationCanceller> pushRegistry;
    private final Provider<DataSource2> deviceInfo;
    private final Provider<FlagHolder> connectivityMonitor;
    private final Provider<RxJavaPluginsWrapper> userSettings;
    private final Provider<CrashReporter> storage;
    private final Provider<VaultController> logger;
    /**
     * Kept as a Provider all the way through: get passes this field itself, not its value, as the
     * twenty-eighth argument.
     */
    private final Provider<ThemeColors> analytics;
    private final Provider<AccessTokenStateHandler> notificationsHelper;
    private final Provider<PerformanceTraceSwitchListener> scheduler;
    private final Provider<ActivityCallbackProvider> pushHandler;
    private final Provider<DeepRefreshCallbacks> deepLinkRouter;
    private final Provider<DebugMetricsCallbacks> inboxStore;
    private final Provider<LocaleCallbacks> badgeUpdater;
    private final Provider<BundleCacheCallbacks> taskExecutor;
    private final Provider<BarcodeParamsSyncer> appLifecycle;
    private final Provider<NoOpHelper> workManager;

    /**
     * Stores each provider without calling get, so nothing is created until get is called.
     */
    public SessionPresenterFactory(Provider<ServiceNowManager> create, Provider<LifecycleOwner> lifecycleOwner, Provider<NotificationManager> newInstance, Provider<NotificationChannel> defaultChannel, Provider<NotificationChannel> alertChannel, Provider<AppStartCacheCleaner> configStore, Provider<LogoutHandler> logoutHandler, Provider<HomepageLoadingCompleteTracker> featureFlags, Provider<SecureWindowObserver> networkClient, Provider<LockScreenManager> cacheManager, Provider<AppStartupChecker> preferences, Provider<SessionLifecycleObserver> eventTracker, Provider<AppPreferences> settingsStore, Provider<EnvironmentRepository> syncScheduler, Provider<EnvironmentModel> environment, Provider<File> cacheDir, Provider<OfflineModeManager> userRepository, Provider<BundleCache> appInfo, Provider<com.google.firebase.FirebaseApp> firebaseApp, Provider<GeolocationTracker> tokenProvider, Provider<AppForegroundTracker> sessionManager, Provider<ActiveNotificationCanceller> pushRegistry, Provider<DataSource2> deviceInfo, Provider<FlagHolder> connectivityMonitor, Provider<RxJavaPluginsWrapper> userSettings, Provider<CrashReporter> storage, Provider<VaultController> logger, Provider<ThemeColors> analytics, Provider<AccessTokenStateHandler> notificationsHelper, Provider<PerformanceTraceSwitchListener> scheduler, Provider<ActivityCallbackProvider> pushHandler, Provider<DeepRefreshCallbacks> deepLinkRouter, Provider<DebugMetricsCallbacks> inboxStore, Provider<LocaleCallbacks> badgeUpdater, Provider<BundleCacheCallbacks> taskExecutor, Provider<BarcodeParamsSyncer> appLifecycle, Provider<NoOpHelper> workManager) {
        this.create = create;
        this.lifecycleOwner = lifecycleOwner;
        this.newInstance = newInstance;
        this.defaultChannel = defaultChannel;
        this.alertChannel = alertChannel;
        this.configStore = configStore;
        this.logoutHandler = logoutHandler;
        this.featureFlags = featureFlags;
        this.networkClient = networkClient;
        this.cacheManager = cacheManager;
        this.preferences = preferences;
        this.eventTracker = eventTracker;
        this.settingsStore = settingsStore;
        this.syncScheduler = syncScheduler;
        this.environment = environment;
        this.cacheDir = cacheDir;
        this.userRepository = userRepository;
        this.appInfo = appInfo;
        this.firebaseApp = firebaseApp;
        this.tokenProvider = tokenProvider;
        this.sessionManager = sessionManager;
        this.pushRegistry = pushRegistry;
        this.deviceInfo = deviceInfo;
        this.connectivityMonitor = connectivityMonitor;
        this.userSettings = userSettings;
        this.storage = storage;
        this.logger = logger;
        this.analytics = analytics;
        this.notificationsHelper = notificationsHelper;
        this.scheduler = scheduler;
        this.pushHandler = pushHandler;
        this.deepLinkRouter = deepLinkRouter;
        this.inboxStore = inboxStore;
        this.badgeUpdater = badgeUpdater;
        this.taskExecutor = taskExecutor;
        this.appLifecycle = appLifecycle;
        this.workManager = workManager;
    }

    /**
     * Static equivalent of the constructor, taking the same 37 providers in the same order.
     */
    public static SessionPresenterFactory create(Provider<ServiceNowManager> create, Provider<LifecycleOwner> lifecycleOwner, Provider<NotificationManager> newInstance, Provider<NotificationChannel> defaultChannel, Provider<NotificationChannel> alertChannel, Provider<AppStartCacheCleaner> configStore, Provider<LogoutHandler> logoutHandler, Provider<HomepageLoadingCompleteTracker> featureFlags, Provider<SecureWindowObserver> networkClient, Provider<LockScreenManager> cacheManager, Provider<AppStartupChecker> preferences, Provider<SessionLifecycleObserver> eventTracker, Provider<AppPreferences> settingsStore, Provider<EnvironmentRepository> syncScheduler, Provider<EnvironmentModel> environment, Provider<File> cacheDir, Provider<OfflineModeManager> userRepository, Provider<BundleCache> appInfo, Provider<com.google.firebase.FirebaseApp> firebaseApp, Provider<GeolocationTracker> tokenProvider, Provider<AppForegroundTracker> sessionManager, Provider<ActiveNotificationCanceller> pushRegistry, Provider<DataSource2> deviceInfo, Provider<FlagHolder> connectivityMonitor, Provider<RxJavaPluginsWrapper> userSettings, Provider<CrashReporter> storage, Provider<VaultController> logger, Provider<ThemeColors> analytics, Provider<AccessTokenStateHandler> notificationsHelper, Provider<PerformanceTraceSwitchListener> scheduler, Provider<ActivityCallbackProvider> pushHandler, Provider<DeepRefreshCallbacks> deepLinkRouter, Provider<DebugMetricsCallbacks> inboxStore, Provider<LocaleCallbacks> badgeUpdater, Provider<BundleCacheCallbacks> taskExecutor, Provider<BarcodeParamsSyncer> appLifecycle, Provider<NoOpHelper> workManager) {
        return new SessionPresenterFactory(create, lifecycleOwner, newInstance, defaultChannel, alertChannel, configStore, logoutHandler, featureFlags, networkClient, cacheManager, preferences, eventTracker, settingsStore, syncScheduler, environment, cacheDir, userRepository, appInfo, firebaseApp, tokenProvider, sessionManager, pushRegistry, deviceInfo, connectivityMonitor, userSettings, storage, logger, analytics, notificationsHelper, scheduler, pushHandler, deepLinkRouter, inboxStore, badgeUpdater, taskExecutor, appLifecycle, workManager);
    }

    /**
     * Builds the AppDelegate directly from resolved values, so it can be called without providers.
     * Parameter order must match the AppDelegate constructor exactly. Several neighbours share a
     * type, such as the two NotificationChannel values, so a mismatch there would still compile.
     * The twenty-eighth parameter is a Provider of ThemeColors, not a ThemeColors.
     */
    public static AppDelegate newInstance(ServiceNowManager create, LifecycleOwner owner, NotificationManager newInstance, NotificationChannel defaultChannel, NotificationChannel alertChannel, AppStartCacheCleaner configStore, LogoutHandler logoutHandler, HomepageLoadingCompleteTracker featureFlags, SecureWindowObserver networkClient, LockScreenManager cacheManager, AppStartupChecker preferences, SessionLifecycleObserver eventTracker, AppPreferences settingsStore, EnvironmentRepository syncScheduler, EnvironmentModel environment, File cacheDir, OfflineModeManager userRepository, BundleCache appInfo, com.google.firebase.FirebaseApp firebaseApp, GeolocationTracker tokenProvider, AppForegroundTracker sessionManager, ActiveNotificationCanceller pushRegistry, DataSource2 deviceInfo, FlagHolder connectivityMonitor, RxJavaPluginsWrapper userSettings, CrashReporter storage, VaultController logger, Provider<ThemeColors> analytics, AccessTokenStateHandler notificationsHelper, PerformanceTraceSwitchListener scheduler, ActivityCallbackProvider pushHandler, DeepRefreshCallbacks deepLinkRouter, DebugMetricsCallbacks inboxStore, LocaleCallbacks badgeUpdater, BundleCacheCallbacks taskExecutor, BarcodeParamsSyncer appLifecycle, NoOpHelper workManager) {
        return new AppDelegate(create, owner, newInstance, defaultChannel, alertChannel, configStore, logoutHandler, featureFlags, networkClient, cacheManager, preferences, eventTracker, settingsStore, syncScheduler, environment, cacheDir, userRepository, appInfo, firebaseApp, tokenProvider, sessionManager, pushRegistry, deviceInfo, connectivityMonitor, userSettings, storage, logger, analytics, notificationsHelper, scheduler, pushHandler, deepLinkRouter, inboxStore, badgeUpdater, taskExecutor, appLifecycle, workManager);
    }

    /**
     * Calls get on 36 providers, left to right as Java evaluates arguments, and passes the
     * analytics provider as is. If any provider throws, the ones after it are not called and no
     * AppDelegate is built.
     */
    @Override
    public AppDelegate get() {
        return newInstance(this.create.get(), this.lifecycleOwner.get(), this.newInstance.get(), this.defaultChannel.get(), this.alertChannel.get(), this.configStore.get(), this.logoutHandler.get(), this.featureFlags.get(), this.networkClient.get(), this.cacheManager.get(), this.preferences.get(), this.eventTracker.get(), this.settingsStore.get(), this.syncScheduler.get(), this.environment.get(), this.cacheDir.get(), this.userRepository.get(), this.appInfo.get(), this.firebaseApp.get(), this.tokenProvider.get(), this.sessionManager.get(), this.pushRegistry.get(), this.deviceInfo.get(), this.connectivityMonitor.get(), this.userSettings.get(), this.storage.get(), this.logger.get(), this.analytics, this.notificationsHelper.get(), this.scheduler.get(), this.pushHandler.get(), this.deepLinkRouter.get(), this.inboxStore.get(), this.badgeUpdater.get(), this.taskExecutor.get(), this.appLifecycle.get(), this.workManager.get());
    }
}
