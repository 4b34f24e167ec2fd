/*
 * Dagger members injector that writes twenty-five dependencies into fields of an already-created
 * manager object. The constructor only stores the providers; nothing is resolved until
 * injectMembers runs, which then calls the static setters in a fixed order. Fourteen providers are
 * wrapped by DoubleCheck.lazy so their values are created on first use, and nine are resolved
 * right away with get(). The remaining two are stored as raw providers that the target can call
 * again later. Each static setter only assigns one field and can also be used on its own.
 */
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

import app.mobile.VerifyInstanceRestClient;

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

import okhttp3.ConnectionSpec;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class MainAppMembersInjector implements MembersInjector<ServiceNowManager> {
    /**
     * Every field holds a provider rather than a resolved value, so one injector can serve many
     * targets, and each target gets values resolved at its own injection.
     */
    private final javax.inject.Provider<AccountRepository> lazyProvider;
    private final javax.inject.Provider<EnvironmentStatusHolder> environmentStatusHolderProvider;
    /**
     * Provider here is the imported javax.inject.Provider, the same type the other fields spell
     * out in full.
     */
    private final Provider<BackgroundTimerObserver> providerProvider;
    private final javax.inject.Provider<RoomDatabaseProvider> lazyProvider2;
    private final javax.inject.Provider<List<ConnectionSpec>> listProvider;
    private final Provider<CustomTabsOptions> providerProvider2;
    private final javax.inject.Provider<DeviceRegistrationManager> lazyProvider3;
    private final javax.inject.Provider<FileVault2> lazyProvider4;
    private final javax.inject.Provider<FirebaseAnalytics> lazyProvider5;
    private final javax.inject.Provider<GlobalRequestObserver> globalRequestObserverProvider;
    private final javax.inject.Provider<Gson> lazyProvider6;
    private final javax.inject.Provider<SqlStorage> lazyProvider7;
    private final javax.inject.Provider<MetadataRepository> lazyProvider8;
    private final javax.inject.Provider<DeviceInfoProvider> deviceInfoProviderProvider;
    private final javax.inject.Provider<EventTrigger> lazyProvider9;
    private final javax.inject.Provider<PreLoginPropertiesRepository> preLoginPropertiesRepository2Provider;
    private final javax.inject.Provider<SharedPreferencesProvider> lazyProvider10;
    private final javax.inject.Provider<RootDetector> lazyProvider11;
    private final javax.inject.Provider<KeystoreKeyProvider> lazyProvider12;
    private final javax.inject.Provider<SocketFactory> socketFactoryProvider;
    private final javax.inject.Provider<AnalyticsListener> analyticsListenerProvider;
    private final javax.inject.Provider<String> baseUrlProvider;
    private final javax.inject.Provider<VerifyInstanceRestClient> lazyProvider13;
    private final javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider;
    private final javax.inject.Provider<WebViewClientNetworkTokenHandler> lazyProvider14;

    /**
     * Only stores the providers; no get() runs here, so building the injector cannot fail because
     * of a dependency.
     */
    public MainAppMembersInjector(javax.inject.Provider<AccountRepository> lazyProvider, javax.inject.Provider<EnvironmentStatusHolder> environmentStatusHolderProvider, Provider<BackgroundTimerObserver> providerProvider, javax.inject.Provider<RoomDatabaseProvider> lazyProvider2, javax.inject.Provider<List<ConnectionSpec>> listProvider, Provider<CustomTabsOptions> providerProvider2, javax.inject.Provider<DeviceRegistrationManager> lazyProvider3, javax.inject.Provider<FileVault2> lazyProvider4, javax.inject.Provider<FirebaseAnalytics> lazyProvider5, javax.inject.Provider<GlobalRequestObserver> globalRequestObserverProvider, javax.inject.Provider<Gson> lazyProvider6, javax.inject.Provider<SqlStorage> lazyProvider7, javax.inject.Provider<MetadataRepository> lazyProvider8, javax.inject.Provider<DeviceInfoProvider> deviceInfoProviderProvider, javax.inject.Provider<EventTrigger> lazyProvider9, javax.inject.Provider<PreLoginPropertiesRepository> preLoginPropertiesRepository2Provider, javax.inject.Provider<SharedPreferencesProvider> lazyProvider10, javax.inject.Provider<RootDetector> lazyProvider11, javax.inject.Provider<KeystoreKeyProvider> lazyProvider12, javax.inject.Provider<SocketFactory> socketFactoryProvider, javax.inject.Provider<AnalyticsListener> analyticsListenerProvider, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<VerifyInstanceRestClient> lazyProvider13, javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider, javax.inject.Provider<WebViewClientNetworkTokenHandler> lazyProvider14) {
        this.lazyProvider = lazyProvider;
        this.environmentStatusHolderProvider = environmentStatusHolderProvider;
        this.providerProvider = providerProvider;
        this.lazyProvider2 = lazyProvider2;
        this.listProvider = listProvider;
        this.providerProvider2 = providerProvider2;
        this.lazyProvider3 = lazyProvider3;
        this.lazyProvider4 = lazyProvider4;
        this.lazyProvider5 = lazyProvider5;
        this.globalRequestObserverProvider = globalRequestObserverProvider;
        this.lazyProvider6 = lazyProvider6;
        this.lazyProvider7 = lazyProvider7;
        this.lazyProvider8 = lazyProvider8;
        this.deviceInfoProviderProvider = deviceInfoProviderProvider;
        this.lazyProvider9 = lazyProvider9;
        this.preLoginPropertiesRepository2Provider = preLoginPropertiesRepository2Provider;
        this.lazyProvider10 = lazyProvider10;
        this.lazyProvider11 = lazyProvider11;
        this.lazyProvider12 = lazyProvider12;
        this.socketFactoryProvider = socketFactoryProvider;
        this.analyticsListenerProvider = analyticsListenerProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.lazyProvider13 = lazyProvider13;
        this.virtualAgentManagerProvider = virtualAgentManagerProvider;
        this.lazyProvider14 = lazyProvider14;
    }

    /**
     * Every parameter has a distinct generic type, so passing two providers in swapped order fails
     * to compile rather than wiring the wrong object.
     */
    public static MembersInjector<ServiceNowManager> create(javax.inject.Provider<AccountRepository> lazyProvider, javax.inject.Provider<EnvironmentStatusHolder> environmentStatusHolderProvider, Provider<BackgroundTimerObserver> providerProvider, javax.inject.Provider<RoomDatabaseProvider> lazyProvider2, javax.inject.Provider<List<ConnectionSpec>> listProvider, Provider<CustomTabsOptions> providerProvider2, javax.inject.Provider<DeviceRegistrationManager> lazyProvider3, javax.inject.Provider<FileVault2> lazyProvider4, javax.inject.Provider<FirebaseAnalytics> lazyProvider5, javax.inject.Provider<GlobalRequestObserver> globalRequestObserverProvider, javax.inject.Provider<Gson> lazyProvider6, javax.inject.Provider<SqlStorage> lazyProvider7, javax.inject.Provider<MetadataRepository> lazyProvider8, javax.inject.Provider<DeviceInfoProvider> deviceInfoProviderProvider, javax.inject.Provider<EventTrigger> lazyProvider9, javax.inject.Provider<PreLoginPropertiesRepository> preLoginPropertiesRepository2Provider, javax.inject.Provider<SharedPreferencesProvider> lazyProvider10, javax.inject.Provider<RootDetector> lazyProvider11, javax.inject.Provider<KeystoreKeyProvider> lazyProvider12, javax.inject.Provider<SocketFactory> socketFactoryProvider, javax.inject.Provider<AnalyticsListener> analyticsListenerProvider, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<VerifyInstanceRestClient> lazyProvider13, javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider, javax.inject.Provider<WebViewClientNetworkTokenHandler> lazyProvider14) {
        return new MainAppMembersInjector(lazyProvider, environmentStatusHolderProvider, providerProvider, lazyProvider2, listProvider, providerProvider2, lazyProvider3, lazyProvider4, lazyProvider5, globalRequestObserverProvider, lazyProvider6, lazyProvider7, lazyProvider8, deviceInfoProviderProvider, lazyProvider9, preLoginPropertiesRepository2Provider, lazyProvider10, lazyProvider11, lazyProvider12, socketFactoryProvider, analyticsListenerProvider, baseUrlProvider, lazyProvider13, virtualAgentManagerProvider, lazyProvider14);
    }

    /**
     * Runs the setters in the listed order on the given target. If an eager get() throws partway,
     * the fields set before it keep their values and the later ones stay unset, so a partly
     * injected object is possible.
     */
    @Override
    public void injectMembers(ServiceNowManager instance) {
        // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first
        // get(), and caches the result under a lock. A new Lazy is made per call here, so two
        // injected targets do not share that cache unless the provider itself is scoped.
        injectAuthSessionProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider));
        // Resolved now: the target keeps this one object, and any failure in creating it surfaces
        // during injection rather than at first use.
        injectSyncManager(instance, environmentStatusHolderProvider.get());
        // The raw provider is stored, so the target can call get() each time it needs a value and
        // see whatever the provider returns then.
        injectPushProvider(instance, providerProvider);
        injectNetworkProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider2));
        // The list is fetched once here; the target keeps that list object as resolved at
        // injection time.
        injectInterceptors(instance, listProvider.get());
        injectEventBus(instance, providerProvider2);
        injectLoggerProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider3));
        injectRepositoryProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider4));
        injectFirebaseAnalyticsProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider5));
        // The upload observer is fixed at injection time; the target keeps this exact instance.
        injectUploadObserver(instance, globalRequestObserverProvider.get());
        injectGsonProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider6));
        injectSettingsProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider7));
        injectSessionProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider8));
        injectCrashReporter(instance, deviceInfoProviderProvider.get());
        injectDatabaseProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider9));
        // Resolved eagerly like the other plain-typed parameters; only the Lazy and Provider
        // parameters defer creation.
        injectPreloginHandler(instance, preLoginPropertiesRepository2Provider.get());
        injectDispatcherProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider10));
        // Only the Lazy wrapper is made here; the RootDetector itself is not constructed during
        // injection.
        injectFeatureFlagProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider11));
        injectStorageProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider12));
        injectSocketFactory(instance, socketFactoryProvider.get());
        injectCertificateStore(instance, analyticsListenerProvider.get());
        // The base URL string is read once; later changes in what the provider would return do not
        // reach an already-injected target.
        injectBaseUrl(instance, baseUrlProvider.get());
        injectAnalyticsProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider13));
        injectLocalizer(instance, virtualAgentManagerProvider.get());
        injectPreferencesProvider(instance, dagger.internal.DoubleCheck.lazy(lazyProvider14));
    }

    /**
     * Each static setter assigns one target field directly, so those fields must be visible from
     * this package. Being public and static, a setter can be called without an injector instance.
     */
    public static void injectAuthSessionProvider(ServiceNowManager serviceNowManager, Lazy<AccountRepository> lazy) {
        serviceNowManager.authManagerProvider = lazy;
    }

    public static void injectSyncManager(ServiceNowManager serviceNowManager, EnvironmentStatusHolder environmentStatusHolder) {
        serviceNowManager.environmentStatusHolder = environmentStatusHolder;
    }

    /**
     * Keeps the Provider itself, not a value; each get() on it may yield a new or shared observer
     * depending on the provider's binding.
     */
    public static void injectPushProvider(ServiceNowManager serviceNowManager, Provider<BackgroundTimerObserver> provider) {
        serviceNowManager.backgroundObserver = provider;
    }

    public static void injectNetworkProvider(ServiceNowManager serviceNowManager, Lazy<RoomDatabaseProvider> lazy) {
        serviceNowManager.roomDatabaseProvider = lazy;
    }

    /**
     * The target stores the list by plain assignment, so changes made to that list object by
     * either side are seen by both.
     */
    public static void injectInterceptors(ServiceNowManager serviceNowManager, List<ConnectionSpec> list) {
        serviceNowManager.hooks = list;
    }

    public static void injectEventBus(ServiceNowManager serviceNowManager, Provider<CustomTabsOptions> provider) {
        serviceNowManager.customTabsOptionsProvider = provider;
    }

    public static void injectLoggerProvider(ServiceNowManager serviceNowManager, Lazy<DeviceRegistrationManager> lazy) {
        serviceNowManager.deviceRegistrationManagerProvider = lazy;
    }

    public static void injectRepositoryProvider(ServiceNowManager serviceNowManager, Lazy<FileVault2> lazy) {
        serviceNowManager.fileVaultProvider = lazy;
    }

    /**
     * Firebase analytics is reached through Lazy, so it is not created until the target first asks
     * for it.
     */
    public static void injectFirebaseAnalyticsProvider(ServiceNowManager serviceNowManager, Lazy<FirebaseAnalytics> lazy) {
        serviceNowManager.firebaseAnalyticsProvider = lazy;
    }

    public static void injectUploadObserver(ServiceNowManager serviceNowManager, GlobalRequestObserver globalRequestObserver) {
        serviceNowManager.globalRequestObserver = globalRequestObserver;
    }

    public static void injectGsonProvider(ServiceNowManager serviceNowManager, Lazy<Gson> lazy) {
        serviceNowManager.gsonProvider = lazy;
    }

    /**
     * Writes sqlStorageProvider; each injected target gets its own Lazy over the same underlying
     * provider.
     */
    public static void injectSettingsProvider(ServiceNowManager serviceNowManager, Lazy<SqlStorage> lazy) {
        serviceNowManager.sqlStorageProvider = lazy;
    }

    public static void injectSessionProvider(ServiceNowManager serviceNowManager, Lazy<MetadataRepository> lazy) {
        serviceNowManager.metadataRepository = lazy;
    }

    public static void injectCrashReporter(ServiceNowManager serviceNowManager, DeviceInfoProvider deviceInfoProvider) {
        serviceNowManager.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Writes the eventTriggerProvider field; the EventTrigger behind it is built on first get()
     * and reused afterwards.
     */
    public static void injectDatabaseProvider(ServiceNowManager serviceNowManager, Lazy<EventTrigger> lazy) {
        serviceNowManager.eventTriggerProvider = lazy;
    }

    public static void injectPreloginHandler(ServiceNowManager serviceNowManager, PreLoginPropertiesRepository preLoginPropertiesRepository2) {
        serviceNowManager.preLoginPropertiesRepository = preLoginPropertiesRepository2;
    }

    public static void injectDispatcherProvider(ServiceNowManager serviceNowManager, Lazy<SharedPreferencesProvider> lazy) {
        serviceNowManager.preferencesProvider = lazy;
    }

    public static void injectFeatureFlagProvider(ServiceNowManager serviceNowManager, Lazy<RootDetector> lazy) {
        serviceNowManager.rootDetectorProvider = lazy;
    }

    /**
     * Writes keyProvider; with Lazy, the KeystoreKeyProvider is created on the target's first
     * get(), not at injection.
     */
    public static void injectStorageProvider(ServiceNowManager serviceNowManager, Lazy<KeystoreKeyProvider> lazy) {
        serviceNowManager.keyProvider = lazy;
    }

    public static void injectSocketFactory(ServiceNowManager serviceNowManager, SocketFactory socketFactory) {
        serviceNowManager.socketFactory = socketFactory;
    }

    /**
     * Writes the sessionHandler field; code reading that field gets the AnalyticsListener resolved
     * at injection.
     */
    public static void injectCertificateStore(ServiceNowManager serviceNowManager, AnalyticsListener analyticsListener) {
        serviceNowManager.sessionHandler = analyticsListener;
    }

    /**
     * Stores the string in the currentUrl field; no null check is made here.
     */
    public static void injectBaseUrl(ServiceNowManager serviceNowManager, String baseUrl) {
        serviceNowManager.currentUrl = baseUrl;
    }

    public static void injectAnalyticsProvider(ServiceNowManager serviceNowManager, Lazy<VerifyInstanceRestClient> lazy) {
        serviceNowManager.cursorProvider = lazy;
    }

    /**
     * Writes the component2 field with the VirtualAgentManager resolved during injectMembers.
     */
    public static void injectLocalizer(ServiceNowManager serviceNowManager, VirtualAgentManager virtualAgentManager) {
        serviceNowManager.component2 = virtualAgentManager;
    }

    /**
     * Keeps a Lazy, so the token handler is created only when the target first calls get() on it.
     */
    public static void injectPreferencesProvider(ServiceNowManager serviceNowManager, Lazy<WebViewClientNetworkTokenHandler> lazy) {
        serviceNowManager.webViewClientNetworkTokenHandlerProvider = lazy;
    }
}
