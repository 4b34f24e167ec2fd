package app.core2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.request.DeviceInfoProvider;

import app.storage.EnvironmentStatusHolder;
import app.storage.FileVault2;
import app.storage.KeystoreKeyProvider;
import app.storage.RoomDatabaseProvider;
import app.storage.SharedPreferencesProvider;
import app.storage.SqlStorage;

import app.browser.CustomTabsOptions;

import app.metadata.MetadataRepository;

import app.mobile.Cursor2;

import app.upload.AnalyticsListener;

import app.upload2.RootDetector;

import background_timer.BackgroundTimerObserver;

import torvivex.domain.DeviceRegistrationManager;
import torvivex.domain.WebViewClientNetworkTokenHandler;

import com.zennetec.sdk.auth.AccountRepository;
import com.zennetec.sdk.prelogin.PreLoginPropertiesRepository;

import java.util.List;

import javax.net.SocketFactory;

import net.gotev.uploadservice.observer.request.GlobalRequestObserver;

import app.maps.MapViewListenerFactory;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Field setters for ServiceNowManager. The method names don't match the fields they set, so go by
 * the assigned field, not the method name.
 */
public final class MainAppMembersInjector implements MembersInjector<ServiceNowManager> {
    /**
     * A Lazy defers building the repository until first use. Keep Lazy or Provider wrappers as
     * they are, or objects get created early at app start.
     */
    public static void injectAuthSessionProvider(ServiceNowManager serviceNowManager, Lazy<AccountRepository> lazy) {
        serviceNowManager.accountRepository = lazy;
    }

    public static void injectSyncManager(ServiceNowManager serviceNowManager, EnvironmentStatusHolder environmentStatusHolder) {
        serviceNowManager.environmentStatusHolder = environmentStatusHolder;
    }

    /**
     * A Provider, not a Lazy: each get() may return a new BackgroundTimerObserver.
     */
    public static void injectPushProvider(ServiceNowManager serviceNowManager, Provider<BackgroundTimerObserver> provider) {
        serviceNowManager.backgroundTimerObserverProvider = provider;
    }

    public static void injectNetworkProvider(ServiceNowManager serviceNowManager, Lazy<RoomDatabaseProvider> lazy) {
        serviceNowManager.roomDatabaseProvider = lazy;
    }

    /**
     * Stored in the field named hooks. The list is kept as given, so later changes to it are seen
     * here.
     */
    public static void injectInterceptors(ServiceNowManager serviceNowManager, List<MapViewListenerFactory> list) {
        serviceNowManager.hooks = list;
    }

    /**
     * A Provider, so custom tab options are read anew on each use.
     */
    public static void injectEventBus(ServiceNowManager serviceNowManager, Provider<CustomTabsOptions> provider) {
        serviceNowManager.customTabsOptionsProvider = provider;
    }

    public static void injectLoggerProvider(ServiceNowManager serviceNowManager, Lazy<DeviceRegistrationManager> lazy) {
        serviceNowManager.deviceRegistrationManagerProvider = lazy;
    }

    public static void injectRepositoryProvider(ServiceNowManager serviceNowManager, Lazy<FileVault2> lazy) {
        serviceNowManager.fileVaultProvider = lazy;
    }

    public static void injectFirebaseAnalyticsProvider(ServiceNowManager serviceNowManager, Lazy<FirebaseAnalytics> lazy) {
        serviceNowManager.firebaseAnalyticsProvider = lazy;
    }

    public static void injectUploadObserver(ServiceNowManager serviceNowManager, GlobalRequestObserver globalRequestObserver) {
        serviceNowManager.globalRequestObserver = globalRequestObserver;
    }

    public static void injectGsonProvider(ServiceNowManager serviceNowManager, Lazy<Gson> lazy) {
        serviceNowManager.gsonProvider = lazy;
    }

    public static void injectSettingsProvider(ServiceNowManager serviceNowManager, Lazy<SqlStorage> lazy) {
        serviceNowManager.sqlStorageProvider = lazy;
    }

    public static void injectSessionProvider(ServiceNowManager serviceNowManager, Lazy<MetadataRepository> lazy) {
        serviceNowManager.metadataRepositoryProvider = lazy;
    }

    public static void injectCrashReporter(ServiceNowManager serviceNowManager, DeviceInfoProvider deviceInfoProvider) {
        serviceNowManager.deviceInfoProvider = deviceInfoProvider;
    }

    public static void injectDatabaseProvider(ServiceNowManager serviceNowManager, Lazy<EventTrigger> lazy) {
        serviceNowManager.eventTriggerProvider = lazy;
    }

    public static void injectPreloginHandler(ServiceNowManager serviceNowManager, PreLoginPropertiesRepository preLoginPropertiesRepository2) {
        serviceNowManager.preLoginPropertiesRepository = preLoginPropertiesRepository2;
    }

    public static void injectDispatcherProvider(ServiceNowManager serviceNowManager, Lazy<SharedPreferencesProvider> lazy) {
        serviceNowManager.sharedPreferencesProvider = lazy;
    }

    public static void injectFeatureFlagProvider(ServiceNowManager serviceNowManager, Lazy<RootDetector> lazy) {
        serviceNowManager.rootDetectorProvider = lazy;
    }

    public static void injectStorageProvider(ServiceNowManager serviceNowManager, Lazy<KeystoreKeyProvider> lazy) {
        serviceNowManager.keystoreKeyProvider = lazy;
    }

    public static void injectSocketFactory(ServiceNowManager serviceNowManager, SocketFactory socketFactory) {
        serviceNowManager.socketFactory = socketFactory;
    }

    /**
     * Stores an AnalyticsListener into sessionHandler, whatever the method name says.
     */
    public static void injectCertificateStore(ServiceNowManager serviceNowManager, AnalyticsListener analyticsListener) {
        serviceNowManager.sessionHandler = analyticsListener;
    }

    /**
     * Sets currentUrl directly. Any later instance switch must update this field too.
     */
    public static void injectBaseUrl(ServiceNowManager serviceNowManager, String baseUrl) {
        serviceNowManager.currentUrl = baseUrl;
    }

    public static void injectAnalyticsProvider(ServiceNowManager serviceNowManager, Lazy<Cursor2> lazy) {
        serviceNowManager.cursor2Provider = lazy;
    }

    /**
     * Stores a VirtualAgentManager into the offlineStorage field.
     */
    public static void injectLocalizer(ServiceNowManager serviceNowManager, VirtualAgentManager virtualAgentManager) {
        serviceNowManager.offlineStorage = virtualAgentManager;
    }

    public static void injectPreferencesProvider(ServiceNowManager serviceNowManager, Lazy<WebViewClientNetworkTokenHandler> lazy) {
        serviceNowManager.webViewClientNetworkTokenHandlerProvider = lazy;
    }
}
