/*
 * Builds a two-level dependency graph with Dagger's runtime helpers: a root graph made from
 * seventeen caller-supplied objects, and session graphs that hang beneath it. builder() returns a
 * Builder whose setters each reject null and whose build() will not proceed until all seventeen
 * are set; it then creates AppComponent2Impl, which wraps each input in a provider and wires every
 * derived provider in initialize(). fileUploader() on the root returns a SessionBuilder that needs
 * a headers map and a session object, then creates a SessionComponentImpl that reaches shared
 * objects through its parent field. Providers wrapped in DoubleCheck build their object once per
 * graph instance, on the first get(), and the inject methods hand those objects or lazy handles to
 * existing instances.
 */
package app.di3;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Generated-style implementation of the SDK graph (AppComponent2) and of its per-session subcomponent
 * (AppComponent), wired from the *Factory and *MembersInjector classes of the tree. ServiceNowManager
 * builds it through builder(); each session graph comes from fileUploader().
 */
public final class AppComponents {
  /**
   * The private constructor leaves the static builder() as the only entry point; the outer class
   * only groups the nested graph types and is never instantiated.
   */
  private AppComponents() {
  }

  /**
   * Each call returns a new Builder, so two callers end up with two independent root graphs, each
   * with its own set of memoized objects, including its own Gson and account repository.
   */
  public static AppComponent2.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Collects the root graph's seventeen external inputs. Each setter stores its argument and
   * returns this for chaining; calling a setter twice keeps the last value. The Builder holds no
   * graph objects itself; build() copies its fields into the graph.
   */
  private static final class Builder implements AppComponent2.AppComponentBuilder {
    /**
     * Server base URL, later exposed as baseUrlProvider to the verify-instance REST client, to
     * injectJobService, to the session's token refresher and to the access-state preference.
     */
    private String baseUrl;
    private android.app.Application application;
    /**
     * Handed only to the virtual agent manager factory at the end of the root's initialize(),
     * through cacheModuleProvider.
     */
    private app.core2.SearchNavigator cacheModule;
    /**
     * Component dependency whose getBackgroundObserver() backs backgroundTimerObserverProvider,
     * which the job-service injection, the session's poll scheduler, analytics logger, instance
     * switch manager and impersonation manager read.
     */
    private background_timer.AppComponent tokenModule;
    /**
     * Component dependency that supplies the room database provider, environment status holder,
     * file vault, SQL storage, shared preferences provider and keystore key provider; each is
     * fetched through a lambda that asks this object again on every get().
     */
    private app.storage.AppComponent storageModule;
    /**
     * The OkHttpConfigurer passed to the session's authorization service setup, to the session
     * OkHttpClient factory and, lazily, to injectSession.
     */
    private app.browser.OkHttpConfigurer databaseModule;
    /**
     * The CrashReporter given to the session's user repository, authentication manager, token
     * refresher and AuthFlow factories through preferencesModuleProvider.
     */
    private app.upload2.CrashReporter preferencesModule;
    /**
     * The ConfigSource used both as a raw field, inside the authentication manager's browser and
     * authorization-service lambdas, and as a provider for the authentication manager, instance
     * switch manager and environment repository.
     */
    private app.browser.ConfigSource analyticsModule;
    /**
     * Component dependency read for three separate getters: getNavigationComponent() feeds the
     * HTTP client factory, getApiComponent() backs deviceRegistrationManagerProvider and
     * getSessionComponent() backs webViewClientNetworkTokenHandlerProvider.
     */
    private app.injection4.AppComponent loggingModule;
    /**
     * The CookieStore2 passed to the authorization service setup, to the session OkHttpClient
     * factory and lazily to injectSession.
     */
    private app.browser.CookieStore2 repositoryModule;
    /**
     * Only its getFactory() is read, by the session's common push service provider.
     */
    private app.push.PushComponent interceptorModule;
    /**
     * Read by many providers in both graphs, among them the client type interceptor, tracking
     * events, document version, token refresher, offline sync manager and app id factory; the
     * network metrics and transaction timing interceptors call its getTokenStore() and
     * getLogoutListener().
     */
    private app.core2.ServiceNowManager jobModule;
    /**
     * Passed only to the virtual agent manager factory.
     */
    private app.browser.CollectionPolicy syncModule;
    private android.content.Context context;
    /**
     * Component dependency that supplies the default theme colors and the active theme colors
     * repository, both fetched anew on each get().
     */
    private app.theming.ThemingComponent httpModule;
    /**
     * Read only by injectSsoLogin, which hands it to the login activity.
     */
    private app.auth.IntentReceiver videoModule;
    /**
     * Supplies the Firebase analytics instance, the crash logger provider read by the remote
     * logout logger, and the crash logger given to the offline database renamer.
     */
    private app.firebase.FirebaseComponent featureModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so no setter can
     * leave a null behind; a field stays null only when its setter is never called, which build()
     * then reports.
     */
    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder application(android.app.Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder cacheModule(app.core2.SearchNavigator cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    @Override
    public Builder tokenModule(background_timer.AppComponent tokenModule) {
      this.tokenModule = Preconditions.checkNotNull(tokenModule);
      return this;
    }

    @Override
    public Builder storageModule(app.storage.AppComponent storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    @Override
    public Builder databaseModule(app.browser.OkHttpConfigurer databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Override
    public Builder preferencesModule(app.upload2.CrashReporter preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    @Override
    public Builder analyticsModule(app.browser.ConfigSource analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    @Override
    public Builder loggingModule(app.injection4.AppComponent loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    @Override
    public Builder repositoryModule(app.browser.CookieStore2 repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public Builder interceptorModule(app.push.PushComponent interceptorModule) {
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    @Override
    public Builder jobModule(app.core2.ServiceNowManager jobModule) {
      this.jobModule = Preconditions.checkNotNull(jobModule);
      return this;
    }

    @Override
    public Builder syncModule(app.browser.CollectionPolicy syncModule) {
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    @Override
    public Builder context(android.content.Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder httpModule(app.theming.ThemingComponent httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    @Override
    public Builder videoModule(app.auth.IntentReceiver videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    @Override
    public Builder featureModule(app.firebase.FirebaseComponent featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the unset type, so a
     * forgotten setter fails here at build time rather than as a null surfacing inside some
     * provider later. The checks run in this order, so the first unset input in the list is the
     * one reported.
     */
    @Override
    public AppComponent2 build() {
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(application, android.app.Application.class);
      Preconditions.checkBuilderRequirement(cacheModule, app.core2.SearchNavigator.class);
      Preconditions.checkBuilderRequirement(tokenModule, background_timer.AppComponent.class);
      Preconditions.checkBuilderRequirement(storageModule, app.storage.AppComponent.class);
      Preconditions.checkBuilderRequirement(databaseModule, app.browser.OkHttpConfigurer.class);
      Preconditions.checkBuilderRequirement(preferencesModule, app.upload2.CrashReporter.class);
      Preconditions.checkBuilderRequirement(analyticsModule, app.browser.ConfigSource.class);
      Preconditions.checkBuilderRequirement(loggingModule, app.injection4.AppComponent.class);
      Preconditions.checkBuilderRequirement(repositoryModule, app.browser.CookieStore2.class);
      Preconditions.checkBuilderRequirement(interceptorModule, app.push.PushComponent.class);
      Preconditions.checkBuilderRequirement(jobModule, app.core2.ServiceNowManager.class);
      Preconditions.checkBuilderRequirement(syncModule, app.browser.CollectionPolicy.class);
      Preconditions.checkBuilderRequirement(context, android.content.Context.class);
      Preconditions.checkBuilderRequirement(httpModule, app.theming.ThemingComponent.class);
      Preconditions.checkBuilderRequirement(videoModule, app.auth.IntentReceiver.class);
      Preconditions.checkBuilderRequirement(featureModule, app.firebase.FirebaseComponent.class);
      // The constructor copies every field out of the Builder, so setter calls made on this
      // Builder after build() do not reach the graph already created.
      return new AppComponent2Impl(this);
    }
  }

  /**
   * Root graph. Each external input is kept twice: the raw object, which lambdas use to call a
   * getter on it, and an InstanceFactory provider of it, which factories that expect a Provider
   * receive. Non-final provider fields are assigned in initialize(), and their order there matters
   * for any factory that receives a provider object directly.
   */
  private static final class AppComponent2Impl implements AppComponent2 {
    private final String baseUrl;
    private final Provider<String> baseUrlProvider;
    private final android.app.Application application;
    private final Provider<android.app.Application> applicationProvider;
    private final app.core2.SearchNavigator cacheModule;
    private final Provider<app.core2.SearchNavigator> cacheModuleProvider;
    private final background_timer.AppComponent tokenModule;
    private final Provider<background_timer.AppComponent> tokenModuleProvider;
    private final app.storage.AppComponent storageModule;
    private final Provider<app.storage.AppComponent> storageModuleProvider;
    private final app.browser.OkHttpConfigurer databaseModule;
    private final Provider<app.browser.OkHttpConfigurer> databaseModuleProvider;
    private final app.upload2.CrashReporter preferencesModule;
    private final Provider<app.upload2.CrashReporter> preferencesModuleProvider;
    private final app.browser.ConfigSource analyticsModule;
    private final Provider<app.browser.ConfigSource> analyticsModuleProvider;
    private final app.injection4.AppComponent loggingModule;
    private final Provider<app.injection4.AppComponent> loggingModuleProvider;
    private final app.browser.CookieStore2 repositoryModule;
    private final Provider<app.browser.CookieStore2> repositoryModuleProvider;
    private final app.push.PushComponent interceptorModule;
    private final Provider<app.push.PushComponent> interceptorModuleProvider;
    private final app.core2.ServiceNowManager jobModule;
    private final Provider<app.core2.ServiceNowManager> jobModuleProvider;
    private final app.browser.CollectionPolicy syncModule;
    private final Provider<app.browser.CollectionPolicy> syncModuleProvider;
    private final android.content.Context context;
    private final Provider<android.content.Context> contextProvider;
    /**
     * One memoized UploadObserver; injectJobService both wraps it in a GlobalRequestObserver and
     * injects it as the certificate store, and DoubleCheck makes these the same object.
     */
    private Provider<app.upload2.UploadObserver> uploadObserverProvider;
    private final app.theming.ThemingComponent httpModule;
    private final Provider<app.theming.ThemingComponent> httpModuleProvider;
    private final app.auth.IntentReceiver videoModule;
    private final Provider<app.auth.IntentReceiver> videoModuleProvider;
    private final app.firebase.FirebaseComponent featureModule;
    private final Provider<app.firebase.FirebaseComponent> featureModuleProvider;
    /**
     * A single instance shared by the proxy client factory and the connection spec list factory,
     * so both work from the same module object.
     */
    private final app.di3.HttpClientFactory httpClientFactory = new app.di3.HttpClientFactory();
    /**
     * The root's own AppModule, used for the connectivity manager, account database chain, custom
     * tabs options, socket factory, tracking events and the verify-instance retrofit service; the
     * session graph creates separate AppModule instances of its own.
     */
    private final app.di3.AppModule appModule = new app.di3.AppModule();
    private Provider<app.core2.AppMetadata> appMetadataProviderProvider;
    private Provider<app.mobile.HeaderSanitizer> headerSanitizerProvider;
    private Provider<app.mobile.TransactionSourceHelper> transactionSourceHelperProvider;
    private Provider<com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer> parameterDataValueMapDeserializerProvider;
    private Provider<com.google.gson.GsonBuilder> gsonBuilderProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<app.metadata.MetadataRepository> metadataRepositoryProvider;
    private Provider<com.zennetec.sdk.analytics.AppScopeInfoResolver> appScopeInfoResolverProvider;
    private Provider<app.mobile.TransactionSourceInterceptor> transactionSourceInterceptorProvider;
    /**
     * Filled in through DelegateFactory inside initialize(); the delegate is not wrapped in
     * DoubleCheck here, so whether each get() yields a new OkHttpClient.Builder is decided by
     * ProxyClientFactory. The session graph builds its OkHttpClient, authorization service and map
     * service on top of it.
     */
    private Provider<okhttp3.OkHttpClient.Builder> proxyClientFactoryProvider;
    private Provider<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer> fullDocumentNetworkModelJsonDeserializerProvider;
    private Provider<android.net.ConnectivityManager> connectivityManagerProvider;
    private Provider<app.upload2.NetworkMonitor> networkMonitorProvider;
    private Provider<app.storage.RoomDatabaseProvider> roomDatabaseProviderProvider;
    private Provider<com.zennetec.sdk.auth.AccountManagerDatabase> accountManagerDatabaseProvider;
    private Provider<app.account.AccountDao> accountDaoProvider;
    private Provider<app.account.AuthConfig> authConfigProvider;
    private Provider<com.zennetec.sdk.auth.AccountRepository> accountRepositoryProvider;
    private Provider<app.storage.EnvironmentStatusHolder> environmentStatusHolderProvider;
    private Provider<background_timer.BackgroundTimerObserver> backgroundTimerObserverProvider;
    /**
     * Connection specs produced from httpClientFactory; the HTTP client factory reads it through a
     * lambda and injectJobService receives its value directly.
     */
    private Provider<java.util.List<okhttp3.ConnectionSpec>> listProvider;
    private Provider<app.state.ThemeColors> themeColorsProvider;
    private Provider<app.browser.CustomTabsOptions> customTabsOptionsProvider;
    private Provider<torvivex.domain.DeviceRegistrationManager> deviceRegistrationManagerProvider;
    private Provider<app.storage.FileVault2> fileVault2Provider;
    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<app.storage.SqlStorage> sqlStorageProvider;
    private Provider<app.request.DeviceInfoProvider> deviceInfoProviderProvider;
    private Provider<app.core2.EventTrigger> eventTriggerProvider;
    private Provider<app.storage.SharedPreferencesProvider> sharedPreferencesProviderProvider;
    private Provider<com.zennetec.sdk.prelogin.PreLoginPropertiesRepository> preLoginPropertiesRepositoryProvider;
    private Provider<app.storage.KeystoreKeyProvider> keystoreKeyProviderProvider;
    private Provider<app.browser.TunnelSocketFactory> tunnelSocketFactoryProvider;
    private Provider<javax.net.SocketFactory> socketFactoryProvider;
    private Provider<app.core2.TrackingEvents> trackingEventsProvider;
    private Provider<app.mobile.VerifyInstanceRestClient> verifyInstanceRestClientProvider;
    private Provider<torvivex.domain.WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider;
    private Provider<com.zennetec.nowchat.di.NowChatComponentProvider> nowChatComponentProviderProvider;
    private Provider<app.state.ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;
    private Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider;
    private Provider<app.core2.VirtualAgentManager> virtualAgentManagerProvider;

    /**
     * The raw copy and the InstanceFactory provider of each input hold the same object;
     * InstanceFactory.create rejects null, which the Builder has already ruled out. initialize()
     * runs last because its factories and lambdas read these fields.
     */
    private AppComponent2Impl(Builder builder) {
      this.baseUrl = builder.baseUrl;
      this.baseUrlProvider = InstanceFactory.create(builder.baseUrl);
      this.application = builder.application;
      this.applicationProvider = InstanceFactory.create(builder.application);
      this.cacheModule = builder.cacheModule;
      this.cacheModuleProvider = InstanceFactory.create(builder.cacheModule);
      this.tokenModule = builder.tokenModule;
      this.tokenModuleProvider = InstanceFactory.create(builder.tokenModule);
      this.storageModule = builder.storageModule;
      this.storageModuleProvider = InstanceFactory.create(builder.storageModule);
      this.databaseModule = builder.databaseModule;
      this.databaseModuleProvider = InstanceFactory.create(builder.databaseModule);
      this.preferencesModule = builder.preferencesModule;
      this.preferencesModuleProvider = InstanceFactory.create(builder.preferencesModule);
      this.analyticsModule = builder.analyticsModule;
      this.analyticsModuleProvider = InstanceFactory.create(builder.analyticsModule);
      this.loggingModule = builder.loggingModule;
      this.loggingModuleProvider = InstanceFactory.create(builder.loggingModule);
      this.repositoryModule = builder.repositoryModule;
      this.repositoryModuleProvider = InstanceFactory.create(builder.repositoryModule);
      this.interceptorModule = builder.interceptorModule;
      this.interceptorModuleProvider = InstanceFactory.create(builder.interceptorModule);
      this.jobModule = builder.jobModule;
      this.jobModuleProvider = InstanceFactory.create(builder.jobModule);
      this.syncModule = builder.syncModule;
      this.syncModuleProvider = InstanceFactory.create(builder.syncModule);
      this.context = builder.context;
      this.contextProvider = InstanceFactory.create(builder.context);
      this.httpModule = builder.httpModule;
      this.httpModuleProvider = InstanceFactory.create(builder.httpModule);
      this.videoModule = builder.videoModule;
      this.videoModuleProvider = InstanceFactory.create(builder.videoModule);
      this.featureModule = builder.featureModule;
      this.featureModuleProvider = InstanceFactory.create(builder.featureModule);
      initialize();
    }

    /**
     * Assigns every derived provider of the root graph. A factory that receives a provider object
     * gets the field's value at the moment of the call, so that field must be assigned earlier in
     * this method or it would receive null; a lambda such as () ->
     * this.socketFactoryProvider.get() reads the field only when invoked, which lets it refer to
     * providers assigned further down. The objects behind DoubleCheck providers are built on their
     * first get(), not here.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Created empty so the reference exists before its real factory is attached a few steps
      // below; a get() before setDelegate throws IllegalStateException.
      this.proxyClientFactoryProvider = new DelegateFactory<>();
      // The lambda creates the observer with a new AndroidFileSizeFormatter; DoubleCheck runs it
      // at most once per root graph.
      this.uploadObserverProvider = DoubleCheck.provider((Provider<app.upload2.UploadObserver>) () -> new app.upload2.UploadObserver(this.contextProvider.get(), new app.upload2.AndroidFileSizeFormatter()));
      // App metadata built from the context; read by the transaction source helper, the session's
      // authorization request factory, URL host parser, analytics config and settings map.
      this.appMetadataProviderProvider = DoubleCheck.provider(app.core2.AppMetadataProvider.create(this.contextProvider));
      this.headerSanitizerProvider = DoubleCheck.provider((Provider<app.mobile.HeaderSanitizer>) () -> app.mobile.ConfigProvider.newInstance());
      // Combines app metadata, the header sanitizer and the context; consumed by the transaction
      // source interceptor here and by the virtual agent manager factory at the end.
      this.transactionSourceHelperProvider = DoubleCheck.provider(app.mobile.LocationServiceProvider.create(this.appMetadataProviderProvider, this.headerSanitizerProvider, this.contextProvider));
      // The ParameterParser is created inside a lambda, and since the deserializer is memoized the
      // parser is constructed once along with it.
      this.parameterDataValueMapDeserializerProvider = DoubleCheck.provider(app.di3.ParameterDeserializerFactory.create(appModule, (Provider<parsing.ParameterParser>) () -> new parsing.ParameterParser()));
      // Gson is built in two memoized steps, a GsonBuilder that receives the parameter
      // deserializer provider and a Gson made from that builder, so every consumer of gsonProvider
      // in the root and in each session graph shares one Gson.
      this.gsonBuilderProvider = DoubleCheck.provider(app.di3.GsonFactory.create(this.parameterDataValueMapDeserializerProvider));
      this.gsonProvider = DoubleCheck.provider(app.di3.GsonFactory2.create(this.gsonBuilderProvider));
      // Metadata repository over the shared Gson; read by the resolver below, the network metrics
      // interceptor, the metadata JS bridge, the offline payload processor and lazily by
      // injectJobService.
      this.metadataRepositoryProvider = DoubleCheck.provider((Provider<app.metadata.MetadataRepository>) () -> new app.metadata.MetadataRepository(this.gsonProvider.get()));
      this.appScopeInfoResolverProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.GsonReporterFactory.create(this.gsonProvider, this.metadataRepositoryProvider));
      // Assigned before the proxy client factory is attached because it is passed there as a
      // provider object, not through a lambda.
      this.transactionSourceInterceptorProvider = DoubleCheck.provider(app.mobile.AnalyticsTrackerProvider.create(this.transactionSourceHelperProvider, this.appScopeInfoResolverProvider));
      // Attaches the real OkHttpClient.Builder factory. HttpClientFactory2 receives the user
      // agent, client type, date format and language interceptors, the socket factory, connection
      // specs and navigation component as providers; socketFactoryProvider and listProvider are
      // wrapped in lambdas because they are assigned later in this method and would be null if
      // passed directly. ProxyClientFactory combines the result with the transaction source
      // interceptor.
      DelegateFactory.setDelegate(this.proxyClientFactoryProvider, app.di3.ProxyClientFactory.create(httpClientFactory, app.di3.HttpClientFactory2.create(httpClientFactory, () -> new app.mobile.UserAgentInterceptor(this.contextProvider.get()), () -> new app.mobile.ClientTypeInterceptor(this.jobModuleProvider.get()), app.mobile.DateFormatTypeInterceptor::new, () -> this.socketFactoryProvider.get(), () -> this.listProvider.get(), () -> this.loggingModule.getNavigationComponent(), app.mobile.LanguageTypeInterceptor::new, this.jobModuleProvider), this.transactionSourceInterceptorProvider));
      // Document deserializer over the shared Gson, exposed through documentDeserializer().
      this.fullDocumentNetworkModelJsonDeserializerProvider = DoubleCheck.provider(com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer_Factory.create(this.gsonProvider));
      // ConnectivityManager from the context; the NetworkMonitor on the next line builds on it and
      // is exposed as eventBus(), read by the session's connectivity interceptor, queuing
      // analytics logger and background sync manager.
      this.connectivityManagerProvider = DoubleCheck.provider(app.di3.ConnectivityManagerFactory.create(appModule, this.contextProvider));
      this.networkMonitorProvider = DoubleCheck.provider(app.upload2.ConnectivityFactory.create(this.connectivityManagerProvider));
      // No caching here: each get() asks storageModule again. The account, write-back, script and
      // key-value databases all start from this provider.
      this.roomDatabaseProviderProvider = () -> storageModule.getRoomDatabaseProvider();
      // Account chain: database, then DAO, then AuthConfig, then the account repository; each step
      // is memoized, so none of them is created until something first asks for the account
      // repository, which injectJobService only hands over as a Lazy.
      this.accountManagerDatabaseProvider = DoubleCheck.provider(app.di3.AccountDatabaseFactory.create(appModule, this.roomDatabaseProviderProvider));
      this.accountDaoProvider = DoubleCheck.provider(app.di3.AuthStoreFactory.create(appModule, this.accountManagerDatabaseProvider));
      this.authConfigProvider = DoubleCheck.provider(app.di3.OfflineRepositoryFactory.create(appModule, this.accountDaoProvider));
      this.accountRepositoryProvider = DoubleCheck.provider(app.account.AuthManagerFactory.create(this.authConfigProvider, this.appMetadataProviderProvider));
      // Delegates to storageModule on each get(); injectJobService reads it eagerly.
      this.environmentStatusHolderProvider = () -> storageModule.getEnvironmentStatusHolder();
      this.backgroundTimerObserverProvider = () -> tokenModule.getBackgroundObserver();
      // Memoized so the HTTP client factory and injectJobService share the same connection spec
      // list.
      this.listProvider = DoubleCheck.provider(app.di3.InterceptorListFactory.create(httpClientFactory));
      // Not memoized; the video screens receive this provider itself rather than a fixed colors
      // object.
      this.themeColorsProvider = () -> httpModule.getDefaultThemeColors();
      // Custom tabs options from the context and the default theme colors; injectJobService
      // receives the provider, and the session's authentication manager receives it too.
      this.customTabsOptionsProvider = DoubleCheck.provider(app.di3.StorageFactory.create(appModule, this.contextProvider, this.themeColorsProvider));
      // Delegates to loggingModule.getApiComponent() on each get(); read by the verify-instance
      // client, virtual agent manager, device trust manager and, lazily, by both inject methods.
      this.deviceRegistrationManagerProvider = () -> loggingModule.getApiComponent();
      this.fileVault2Provider = () -> storageModule.getFileVault();
      this.firebaseAnalyticsProvider = () -> featureModule.getFirebaseAnalytics();
      this.sqlStorageProvider = () -> storageModule.getSqlStorage();
      // The device info provider and event trigger come from static factory calls inside lambdas,
      // each made once because of DoubleCheck.
      this.deviceInfoProviderProvider = DoubleCheck.provider((Provider<app.request.DeviceInfoProvider>) () -> app.request.DeviceInfoProviderFactory.provide());
      this.eventTriggerProvider = DoubleCheck.provider((Provider<app.core2.EventTrigger>) () -> app.core2.ObjectFactory.newInstance());
      this.sharedPreferencesProviderProvider = () -> storageModule.getSharedPreferencesProvider();
      // Pre-login properties repository over the shared preferences provider; injectJobService
      // builds it immediately.
      this.preLoginPropertiesRepositoryProvider = DoubleCheck.provider(app.prelogin2.PreloginFactory.create(this.sharedPreferencesProviderProvider));
      this.keystoreKeyProviderProvider = () -> storageModule.getKeystoreKeyProvider();
      // The tunnel socket factory is created once and handed through appModule to produce the
      // javax.net.SocketFactory that the HTTP client factory and injectJobService use.
      this.tunnelSocketFactoryProvider = DoubleCheck.provider((Provider<app.browser.TunnelSocketFactory>) () -> new app.browser.TunnelSocketFactory());
      this.socketFactoryProvider = DoubleCheck.provider(app.di3.SocketFactoryProvider.create(appModule, this.tunnelSocketFactoryProvider));
      // Tracking events derived from the jobModule instance via appModule; read by the
      // verify-instance client, virtual agent manager, cached data source, push registration
      // manager, document data adapter and map service.
      this.trackingEventsProvider = DoubleCheck.provider(app.di3.DeviceInfoFactory.create(appModule, this.jobModuleProvider));
      // Builds its own retrofit service inside the lambda: a converter factory over the shared
      // Gson, the RxJava3 call adapter, the context, the proxy client builder and the base URL.
      // This chain is separate from the session graph's Retrofit. Tracking events arrive as a
      // Lazy, so they are not built until the client reads them.
      this.verifyInstanceRestClientProvider = DoubleCheck.provider((Provider<app.mobile.VerifyInstanceRestClient>) () -> new app.mobile.VerifyInstanceRestClient(appModule.retrofitService(app.di3.NetworkRouterFactory.create(app.di3.JsonMapperFactory.create(this.gsonProvider), (Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory>) app.di3.AppModule::callPlatform).get(), this.gsonProvider.get(), this.contextProvider.get(), this.proxyClientFactoryProvider.get(), this.baseUrlProvider.get()), this.deviceRegistrationManagerProvider.get(), DoubleCheck.lazy(this.trackingEventsProvider)));
      this.webViewClientNetworkTokenHandlerProvider = () -> loggingModule.getSessionComponent();
      this.nowChatComponentProviderProvider = DoubleCheck.provider(app.di3.NowChatProviderFactory.create());
      this.activeThemeColorsRepositoryProvider = () -> httpModule.getActiveThemeColorsRepository();
      // Coroutine dispatcher used by the virtual agent manager and the session's push registration
      // manager.
      this.coroutineDispatcherProvider = DoubleCheck.provider(app.di3.LoggerFactory.create());
      // Assigned last because all twelve arguments are provider objects taken at this moment, and
      // every one of them is already assigned above.
      this.virtualAgentManagerProvider = DoubleCheck.provider(app.core2.NowChatFactory.create(this.contextProvider, this.jobModuleProvider, this.transactionSourceHelperProvider, this.trackingEventsProvider, this.eventTriggerProvider, this.syncModuleProvider, this.deviceRegistrationManagerProvider, this.webViewClientNetworkTokenHandlerProvider, this.nowChatComponentProviderProvider, this.activeThemeColorsRepositoryProvider, this.coroutineDispatcherProvider, this.cacheModuleProvider));
    }

    /**
     * Returns whatever the delegated proxy client factory yields; this is the same provider the
     * session graph's clients build on.
     */
    @Override
    public okhttp3.OkHttpClient.Builder apiClient() {
      return this.proxyClientFactoryProvider.get();
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer documentDeserializer() {
      return this.fullDocumentNetworkModelJsonDeserializerProvider.get();
    }

    /**
     * Exposes the NetworkMonitor built over the ConnectivityManager.
     */
    @Override
    public app.upload2.NetworkMonitor eventBus() {
      return this.networkMonitorProvider.get();
    }

    /**
     * The one memoized Gson shared by both graphs.
     */
    @Override
    public com.google.gson.Gson gson() {
      return this.gsonProvider.get();
    }

    /**
     * Each call returns a new SessionBuilder bound to this root, so sessions share the root's
     * memoized objects while each built session gets its own memoized session objects.
     */
    @Override
    public AppComponent.Builder fileUploader() {
      return new SessionBuilder(this);
    }

    /**
     * Sets the shared Gson on an existing model instance; the two inject methods below do the same
     * for their types.
     */
    @Override
    public void injectRedirection(com.zennetec.sdk.rest.models.general.Redirection instance) {
      com.zennetec.sdk.rest.models.general.Redirection_MembersInjector.injectGson(instance, gsonProvider.get());
    }

    @Override
    public void injectParamField(com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel instance) {
      com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel_MembersInjector.injectGson(instance, gsonProvider.get());
    }

    @Override
    public void injectSyncWorker(app.offline.JsonConverter instance) {
      app.offline.JsonConverterMembersInjector.injectGson(instance, gsonProvider.get());
    }

    /**
     * Arguments passed as a value, such as listProvider.get() or
     * virtualAgentManagerProvider.get(), are built during this call; DoubleCheck.lazy arguments
     * defer construction until the instance first reads them, and a Lazy built over an already
     * memoized provider returns that same object. The push and event bus slots receive the
     * provider itself.
     */
    @Override
    public void injectJobService(app.core2.ServiceNowManager instance) {
      app.core2.MainAppMembersInjector.injectAuthSessionProvider(instance, DoubleCheck.lazy(accountRepositoryProvider));
      app.core2.MainAppMembersInjector.injectSyncManager(instance, environmentStatusHolderProvider.get());
      app.core2.MainAppMembersInjector.injectPushProvider(instance, backgroundTimerObserverProvider);
      app.core2.MainAppMembersInjector.injectNetworkProvider(instance, DoubleCheck.lazy(roomDatabaseProviderProvider));
      app.core2.MainAppMembersInjector.injectInterceptors(instance, listProvider.get());
      app.core2.MainAppMembersInjector.injectEventBus(instance, customTabsOptionsProvider);
      app.core2.MainAppMembersInjector.injectLoggerProvider(instance, DoubleCheck.lazy(deviceRegistrationManagerProvider));
      app.core2.MainAppMembersInjector.injectRepositoryProvider(instance, DoubleCheck.lazy(fileVault2Provider));
      app.core2.MainAppMembersInjector.injectFirebaseAnalyticsProvider(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
      // A new GlobalRequestObserver is created on every call of this method, wrapping the
      // application and the single memoized UploadObserver.
      app.core2.MainAppMembersInjector.injectUploadObserver(instance, new net.gotev.uploadservice.observer.request.GlobalRequestObserver(applicationProvider.get(), uploadObserverProvider.get()));
      app.core2.MainAppMembersInjector.injectGsonProvider(instance, DoubleCheck.lazy(gsonProvider));
      app.core2.MainAppMembersInjector.injectSettingsProvider(instance, DoubleCheck.lazy(sqlStorageProvider));
      app.core2.MainAppMembersInjector.injectSessionProvider(instance, DoubleCheck.lazy(metadataRepositoryProvider));
      app.core2.MainAppMembersInjector.injectCrashReporter(instance, deviceInfoProviderProvider.get());
      app.core2.MainAppMembersInjector.injectDatabaseProvider(instance, DoubleCheck.lazy(eventTriggerProvider));
      app.core2.MainAppMembersInjector.injectPreloginHandler(instance, preLoginPropertiesRepositoryProvider.get());
      app.core2.MainAppMembersInjector.injectDispatcherProvider(instance, DoubleCheck.lazy(sharedPreferencesProviderProvider));
      // The root detector is created inside the Lazy, once on its first read, with no provider of
      // it kept in the graph.
      app.core2.MainAppMembersInjector.injectFeatureFlagProvider(instance, DoubleCheck.lazy((Provider<app.upload2.RootDetector>) app.upload2.DeviceRootDetector::new));
      app.core2.MainAppMembersInjector.injectStorageProvider(instance, DoubleCheck.lazy(keystoreKeyProviderProvider));
      app.core2.MainAppMembersInjector.injectSocketFactory(instance, socketFactoryProvider.get());
      // Same UploadObserver instance as the one wrapped in the GlobalRequestObserver above.
      app.core2.MainAppMembersInjector.injectCertificateStore(instance, uploadObserverProvider.get());
      app.core2.MainAppMembersInjector.injectBaseUrl(instance, baseUrlProvider.get());
      app.core2.MainAppMembersInjector.injectAnalyticsProvider(instance, DoubleCheck.lazy(verifyInstanceRestClientProvider));
      // Built eagerly, so calling this method constructs the virtual agent manager and whatever of
      // its twelve providers its factory reads on creation.
      app.core2.MainAppMembersInjector.injectLocalizer(instance, virtualAgentManagerProvider.get());
      app.core2.MainAppMembersInjector.injectPreferencesProvider(instance, DoubleCheck.lazy(webViewClientNetworkTokenHandlerProvider));
    }

    @Override
    public void injectFullScreenVideo(com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity instance) {
      // Assigns the theme colors provider straight to the activity's field; the view below gets
      // the same provider.
      instance.themeColorsProvider = this.themeColorsProvider;
    }

    @Override
    public void injectVideoView(com.zennetec.sdk.ui.videoplayer.SuperVideoView instance) {
      instance.themeColors = this.themeColorsProvider;
    }

  }

  /**
   * Collects a session graph's two inputs and keeps a reference to the root it came from.
   */
  private static final class SessionBuilder implements AppComponent.Builder {
    private final AppComponent2Impl parent;

    /**
     * Required by build(); checkNotNull rejects null, while an empty map passes.
     */
    private java.util.HashMap<String, app.upload.PendingAttachmentUpload> headers;

    /**
     * The per-session object that many session providers read through sessionProvider, for its
     * routes and other state.
     */
    private app.core2.AppComponent session;

    private SessionBuilder(AppComponent2Impl parent) {
      this.parent = parent;
    }

    @Override
    public SessionBuilder withHeaders(java.util.HashMap<String, app.upload.PendingAttachmentUpload> headers) {
      this.headers = Preconditions.checkNotNull(headers);
      return this;
    }

    @Override
    public SessionBuilder withSession(app.core2.AppComponent session) {
      this.session = Preconditions.checkNotNull(session);
      return this;
    }

    /**
     * Both inputs must be set, or checkBuilderRequirement throws IllegalStateException; each call
     * creates a new SessionComponentImpl, so building twice from one SessionBuilder yields two
     * separate session graphs.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(headers, java.util.HashMap.class);
      Preconditions.checkBuilderRequirement(session, app.core2.AppComponent.class);
      return new SessionComponentImpl(parent, headers, session);
    }
  }

  /**
   * Session graph. Root-scoped objects are reached through parent, so every session shares them;
   * providers memoized here hold one object per session graph, so a second session gets its own
   * OkHttpClient, offline database and AuthFlow.
   */
  private static final class SessionComponentImpl implements AppComponent {
    private final AppComponent2Impl parent;

    private final Provider<java.util.HashMap<String, app.upload.PendingAttachmentUpload>> headersProvider;

    private final Provider<app.core2.AppComponent> sessionProvider;

    /**
     * Each session creates its own AppModule2 and AppModule instances, separate from the root's
     * appModule.
     */
    private final app.di3.AppModule2 appModule2 = new app.di3.AppModule2();
    private final app.di3.AppModule appModule = new app.di3.AppModule();
    private Provider<String> constantStringFactoryProvider;
    private Provider<com.zennetec.sdk.properties.UserRepository> userRepositoryProvider;
    private Provider<android.net.Uri> redirectUriFactoryProvider;
    private Provider<net.openid.appauth.AuthorizationServiceConfiguration> authServiceFactoryProvider;
    private Provider<net.openid.appauth.AuthorizationServiceConfiguration> tokenServiceFactoryProvider;
    private Provider<net.openid.appauth.AuthorizationServiceConfiguration> userInfoServiceFactoryProvider;
    private Provider<app.upload2.Clock> clockProvider;
    private Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;
    private Provider<retrofit2.Retrofit.Builder> builderProvider;
    private Provider<retrofit2.Retrofit> retrofitProvider;
    private Provider<app.mobile.SessionApi> sessionApiProvider;
    private Provider<app.core2.FeatureToggle> featureToggleProvider;
    private Provider<com.zennetec.nowchat.helpers.RandomUUIDProvider> randomUUIDProviderProvider;
    private Provider<app.account.AuthorizationRequestFactory> authorizationRequestFactoryProvider;
    private Provider<com.zennetec.sdk.auth.AuthenticationManager> authenticationManagerProvider;
    private Provider<app.logging.RemoteLogoutLogger> remoteLogoutLoggerProvider;
    private Provider<com.zennetec.sdk.auth.AccessTokenRefresher> accessTokenRefresherProvider;
    private Provider<app.account.AuthTokenInterceptor> authTokenInterceptorProvider;
    private Provider<app.account.SessionHeaderInterceptor> sessionHeaderInterceptorProvider;
    private Provider<app.mobile.OfflineInterceptor> offlineInterceptorProvider;
    private Provider<app.mobile.ForbiddenBodyInterceptor> forbiddenBodyInterceptorProvider;
    private Provider<app.account.CallbackIterator> callbackIteratorProvider;
    private Provider<app.account.AuthInterceptor> authInterceptorProvider;
    private Provider<com.zennetec.sdk.rest.ConnectivityInterceptor> connectivityInterceptorProvider;
    private Provider<app.upload2.JsonAssetLoader> jsonAssetLoaderProvider;
    private Provider<com.zennetec.sdk.mock.MockApi> mockApiProvider;
    private Provider<com.zennetec.sdk.mock.MockPreAuthService> mockPreAuthServiceProvider;
    private Provider<com.zennetec.sdk.mock.MockOkHttpInterceptor> mockOkHttpInterceptorProvider;
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private Provider<app.mobile.CachedDataSource> cachedDataSourceProvider;
    private Provider<app.mobile.MobileApi> mobileApiProvider;
    private Provider<android.content.res.Resources> resourcesProvider;
    private Provider<app.upload.UploadClient> uploadClientProvider;
    private Provider<download.FileDownloader> fileDownloaderProvider;
    private Provider<app.mobile.GeolocationUploadHelper> geolocationUploadHelperProvider;
    private Provider<app.request.WriteBackBodyBuilder> writeBackBodyBuilderProvider;
    private Provider<android.webkit.WebView> webViewProvider;
    private Provider<android.os.Looper> looperProvider;
    /**
     * One RxJava Scheduler per session, shared by the two analytics manager factories, the queuing
     * analytics logger and nothing else here.
     */
    private Provider<io.reactivex.rxjava3.core.Scheduler> sharedDispatcherFactoryProvider;
    private Provider<app.documents.JsEnvironment> jsEnvironmentProvider;
    private Provider<app.documents.ScriptRepository> scriptRepositoryProvider;
    private Provider<app.mobile.DocumentVersion> documentVersionProvider;
    private Provider<app.core2.DocumentDataAdapter> documentDataAdapterProvider;
    private Provider<app.core2.AuthFlow.DataAdapter> dataAdapterProvider;
    private Provider<com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper> imageServerParamValueTestWrapperProvider;
    private Provider<app.upload2.WriteBackImageProcessor> writeBackImageProcessorProvider;
    private Provider<app.documents.OfflineScriptService> offlineScriptServiceProvider;
    private Provider<app.documents.DocumentRepository2> documentRepository2Provider;
    private Provider<app.core2.ServerVersion> serverVersionProvider;
    private Provider<com.zennetec.sdk.offline.db.OfflineDatabase> offlineDatabaseProvider;
    private Provider<offline.OfflinePreferences> offlinePreferencesProvider;
    private Provider<com.zennetec.sdk.offline.db.OfflineDocumentStore> offlineDocumentStoreProvider;
    private Provider<offline.AttachmentDownloader> attachmentDownloaderProvider;
    private Provider<app.upload2.FilesUtils> filesUtilsProvider;
    private Provider<app.documents.ScriptDownloader> scriptDownloaderProvider;
    private Provider<offline.PendingRepository> pendingRepositoryProvider;
    private Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
    private Provider<offline.OfflinePreferences2> offlinePreferences2Provider;
    private Provider<app.network.AgentScheduleStore> agentScheduleStoreProvider;
    private Provider<app.network.AgentScheduleManager> agentScheduleManagerProvider;
    private Provider<offline.OfflineEntityRepository> offlineEntityRepositoryProvider;
    private Provider<offline.EntityReferenceResolver> entityReferenceResolverProvider;
    private Provider<offline.OfflinePlaceholderReplacer> offlinePlaceholderReplacerProvider;
    private Provider<android.app.job.JobScheduler> jobSchedulerProvider;
    private Provider<offline.RefreshCacheScheduler> refreshCacheSchedulerProvider;
    private Provider<com.zennetec.sdk.analytics.LocaleNameProvider> localeNameProviderProvider;
    private Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> analyticsPropertiesRepoProvider;
    private Provider<app.upload2.UrlHostParser> urlHostParserProvider;
    private Provider<com.zennetec.sdk.analytics.AnalyticsConfig> analyticsConfigProvider;
    /**
     * The session's base URL, memoized; read by several preference stores and the popups cache.
     */
    private Provider<String> baseUrlFactoryProvider;
    private Provider<com.zennetec.sdk.analytics.AppseePreferences> appseePreferencesProvider;
    private Provider<com.zennetec.sdk.analytics.AnalyticsRepository> analyticsRepositoryProvider;
    private Provider<com.zennetec.sdk.analytics.SNAnalyticsFacade> sNAnalyticsFacadeProvider;
    private Provider<com.zennetec.sdk.analytics.EvroTixManager> evroTixManagerProvider;
    private Provider<com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider> serviceNowAuthTokenProviderProvider;
    private Provider<app.upload2.Hashes> hashesProvider;
    private Provider<com.zennetec.sdk.analytics.AnalyticsEventStaging> analyticsEventStagingProvider;
    private Provider<com.zennetec.sdk.analytics.AppseeAnalytics> appseeAnalyticsProvider;
    private Provider<offline.IncrementalPollScheduler> incrementalPollSchedulerProvider;
    private Provider<offline.OfflineSyncStatusStore> offlineSyncStatusStoreProvider;
    private Provider<offline.OfflineCacheTimes> offlineCacheTimesProvider;
    /**
     * Assigned without DoubleCheck, so each get() calls the factory again; the cache expiry policy
     * and cache manager receive this provider rather than one fixed Date.
     */
    private Provider<java.util.Date> dateProvider;
    private Provider<java.util.List<Integer>> listProvider;
    private Provider<offline.CacheExpiryPolicy> cacheExpiryPolicyProvider;
    private Provider<com.zennetec.sdk.storage.LocalGlideDbInitializer> localGlideDbInitializerProvider;
    private Provider<offline.DeepLinkAppHandler> deepLinkAppHandlerProvider;
    private Provider<offline.OfflinePayloadProcessor> offlinePayloadProcessorProvider;
    private Provider<com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase> offlineWriteBackActionsDatabaseProvider;
    private Provider<app.offline.OfflineWriteBackDao> offlineWriteBackDaoProvider;
    private Provider<offline.OfflineWriteBackActionsBuilder> offlineWriteBackActionsBuilderProvider;
    private Provider<offline.writeback.OfflineWriteBackSynchronizer> offlineWriteBackSynchronizerProvider;
    private Provider<offline.DatabaseSizeCalculator> databaseSizeCalculatorProvider;
    private Provider<offline.OfflineDocumentDataInflater> offlineDocumentDataInflaterProvider;
    private Provider<offline.OfflineSyncManager> offlineSyncManagerProvider;
    private Provider<app.upload3.AttachmentFeatureGate> attachmentFeatureGateProvider;
    private Provider<app.request.DataRequestFactory> dataRequestFactoryProvider;
    private Provider<app.core2.AuthFlow> authFlowProvider;
    private Provider<com.zennetec.sdk.analytics.QueuingAnalyticsLogger> queuingAnalyticsLoggerProvider;
    private Provider<app.misalio.MisaLioDocumentLoader> misaLioDocumentLoaderProvider;
    private Provider<app.nass.NassPreferences> nassPreferencesProvider;
    private Provider<app.push2.PushActionRepository> pushActionRepositoryProvider;
    private Provider<app.push2.NotificationCountRepository> notificationCountRepositoryProvider;
    private Provider<offline2.ForegroundServiceStarter> foregroundServiceStarterProvider;
    private Provider<offline2.OfflineSnackbarManager> offlineSnackbarManagerProvider;
    private Provider<com.zennetec.mobilesky.utils.AppPreferences> appPreferencesProvider;
    private Provider<com.zennetec.sdk.analytics.UserState> userStateProvider;
    private Provider<com.zennetec.sdk.analytics.AnalyticsTracker> analyticsTrackerProvider;
    private Provider<app.res.OfflineModeManager> offlineModeManagerProvider;
    private Provider<offline2.OfflineBackgroundSyncManager> offlineBackgroundSyncManagerProvider;
    private Provider<app.environments.DeviceTrustUIManager> deviceTrustUIManagerProvider;
    private Provider<environment.InstanceLogoutAllHandler> instanceLogoutAllHandlerProvider;
    private Provider<environment.InstanceSwitchManager> instanceSwitchManagerProvider;
    private Provider<String> appIdFactoryProvider;
    private Provider<environment.EnvironmentStatusRepository> environmentStatusRepositoryProvider;
    private Provider<app.barcode.sync.EnvironmentRepository> environmentRepositoryProvider;
    private Provider<app.notifications2.SilentPushLogoutDelegate> silentPushLogoutDelegateProvider;
    private Provider<app.notifications2.DataProvider> dataProviderProvider;
    private Provider<app.notifications2.PushNotificationHandler> pushNotificationHandlerProvider;
    private Provider<offline.OfflineStore> offlineStoreProvider;
    private Provider<app.upload3.AttachmentResolver> attachmentResolverProvider;
    private Provider<offline.OfflineScriptExecutor> offlineScriptExecutorProvider;
    private Provider<offline.WriteBackActionExecutor> writeBackActionExecutorProvider;
    private Provider<offline.WriteBackSyncManager> writeBackSyncManagerProvider;
    private Provider<offline.OfflineDocumentRepository> offlineDocumentRepositoryProvider;
    private Provider<offline.RefreshedItemBuilder> refreshedItemBuilderProvider;
    private Provider<offline.OfflineActionController> offlineActionControllerProvider;
    private Provider<offline.PendingAttachmentRepository> pendingAttachmentRepositoryProvider;
    private Provider<com.zennetec.sdk.offline.OfflineOutboxManager> offlineOutboxManagerProvider;
    private Provider<offline.CacheManager> cacheManagerProvider;
    private Provider<offline.OfflineNetworkMonitor> offlineNetworkMonitorProvider;
    private Provider<offline.DocumentDataSource> documentDataSourceProvider;
    private Provider<offline.OfflineReferenceListFactory> offlineReferenceListFactoryProvider;
    private Provider<offline.DocumentRefresher> documentRefresherProvider;
    private Provider<offline.OfflineSettingsRepository> offlineSettingsRepositoryProvider;
    private Provider<chat.ChatSessionManager> chatSessionManagerProvider;
    private Provider<app.prefs.PopupsCache> popupsCacheProvider;
    private Provider<app.mobile.PushNotificationApi> pushNotificationApiProvider;
    private Provider<app.push2.PushRegistrationRepository> pushRegistrationRepositoryProvider;
    private Provider<app.push.CommonPushService> commonPushServiceProvider;
    private Provider<app.push2.PushRegistrationManager> pushRegistrationManagerProvider;
    private Provider<com.zennetec.sdk.scripts.ScriptDatabase> scriptDatabaseProvider;
    private Provider<app.documents.ScriptEnvironmentRepository> scriptEnvironmentRepositoryProvider;
    private Provider<app.upload2.AssetReader> assetReaderProvider;
    private Provider<app.documents.ScriptManager> scriptManagerProvider;
    private Provider<offline.DatabaseJsBridge> databaseJsBridgeProvider;
    private Provider<app.metadata.MetadataJsBridge> metadataJsBridgeProvider;
    private Provider<app.documents.DocumentStoreBridge> documentStoreBridgeProvider;
    private Provider<com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexDatabase> mobileVeldaVexDatabaseProvider;
    private Provider<app.storage3.KeyValDao> keyValDaoProvider;
    private Provider<app.storage3.KeyValueRepository> keyValueRepositoryProvider;
    private Provider<app.documents.MobileScriptSync> mobileScriptSyncProvider;
    private Provider<accessstate.AccessStatePreference> accessStatePreferenceProvider;
    private Provider<java.util.Map<String,Object>> mapProvider;
    private Provider<com.zennetec.sdk.analytics.AppseePerformanceTracker> appseePerformanceTrackerProvider;
    private Provider<download.AttachmentDownloader> attachmentDownloaderProvider2;
    private Provider<com.zennetec.sdk.properties.ChartAccessibilityRepo> chartAccessibilityRepoProvider;
    private Provider<app.providers.ClientBridge> clientBridgeProvider;
    private Provider<app.providers.TranslationCacheBridge> translationCacheBridgeProvider;
    private Provider<app.veldavex.ClientScriptRunner> clientScriptRunnerProvider;
    private Provider<app.notifications.CriticalNotificationPreferences> criticalNotificationPreferencesProvider;
    private Provider<app.core2.MapDownloader> mapDownloaderProvider;
    private Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> customPropertiesRepoProvider;
    private Provider<app.prefs.DateTimePreferences> dateTimePreferencesProvider;
    private Provider<android.app.AlarmManager> alarmManagerProvider;
    private Provider<com.zennetec.sdk.analytics.ElapsedTimer> elapsedTimerProvider;
    private Provider<app.impersonation2.ImpersonationAnalytics> impersonationAnalyticsProvider;
    private Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider2;
    private Provider<app.impersonation3.ImpersonationTimeoutAlarm> impersonationTimeoutAlarmProvider;
    private Provider<app.impersonation3.ImpersonationManager> impersonationManagerProvider;

    /**
     * Wraps both inputs in InstanceFactory providers before initialize() reads them.
     */
    private SessionComponentImpl(AppComponent2Impl parent,
        java.util.HashMap<String, app.upload.PendingAttachmentUpload> headers, app.core2.AppComponent session) {
      this.parent = parent;
      this.headersProvider = InstanceFactory.create(headers);
      this.sessionProvider = InstanceFactory.create(session);
      initialize();
    }

    /**
     * Assigns every session provider. The seven DelegateFactory placeholders at the top break
     * dependency cycles: a factory further down receives the placeholder object, and setDelegate
     * attaches the real factory once its own inputs exist. Calling get() on a placeholder before
     * its setDelegate throws IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // The environment repository and environment status repository factories each receive the
      // other's provider, so both start empty and are attached one after the other near the end of
      // this method.
      this.environmentRepositoryProvider = new DelegateFactory<>();
      // The analytics manager factory receives the evroTix manager provider, whose factory in turn
      // receives this provider, so it stays a placeholder until its setDelegate.
      this.appseeAnalyticsProvider = new DelegateFactory<>();
      this.environmentStatusRepositoryProvider = new DelegateFactory<>();
      // The timeout alarm factory receives impersonationManagerProvider2, whose factory receives
      // this provider.
      this.impersonationTimeoutAlarmProvider = new DelegateFactory<>();
      // Passed as a placeholder to the attachment downloader, script downloader, server property
      // preferences and offline sync manager; its own factory needs the attachment feature gate,
      // which needs the offline sync manager.
      this.authFlowProvider = new DelegateFactory<>();
      // The incremental poll scheduler receives this placeholder, and the offline sync manager
      // factory receives that scheduler.
      this.offlineSyncManagerProvider = new DelegateFactory<>();
      // The write-back sync manager receives this placeholder, the offline action controller reads
      // that sync manager, and the outbox factory is built from the action controller.
      this.offlineOutboxManagerProvider = new DelegateFactory<>();
      this.constantStringFactoryProvider = DoubleCheck.provider(app.di3.ConstantStringFactory.create());
      // The BaseUrlFactory given here is created inline and is not the memoized
      // baseUrlFactoryProvider assigned later, though both read the same session.
      this.userRepositoryProvider = DoubleCheck.provider(com.zennetec.sdk.properties.ProviderFactory.create(parent.sharedPreferencesProviderProvider, parent.preferencesModuleProvider, app.di3.BaseUrlFactory.create(appModule2, this.sessionProvider)));
      // The lambda fetches the session's routes when the redirect URI is first built; memoized
      // afterwards.
      this.redirectUriFactoryProvider = DoubleCheck.provider(app.di3.RedirectUriFactory.create(appModule2, (Provider<app.account.AuthEndpointProvider>) () -> this.sessionProvider.get().getRoutes()));
      // The three service configurations share one redirect URI, while each builds its own
      // UriFactory over the session routes.
      this.authServiceFactoryProvider = DoubleCheck.provider(app.di3.AuthServiceFactory.create(appModule2, this.redirectUriFactoryProvider, app.di3.UriFactory.create(appModule2, (Provider<app.account.AuthEndpointProvider>) () -> this.sessionProvider.get().getRoutes())));
      this.tokenServiceFactoryProvider = DoubleCheck.provider(app.di3.TokenServiceFactory.create(appModule2, this.redirectUriFactoryProvider, app.di3.UriFactory.create(appModule2, (Provider<app.account.AuthEndpointProvider>) () -> this.sessionProvider.get().getRoutes())));
      this.userInfoServiceFactoryProvider = DoubleCheck.provider(app.di3.UserInfoServiceFactory.create(appModule2, this.redirectUriFactoryProvider, app.di3.UriFactory.create(appModule2, (Provider<app.account.AuthEndpointProvider>) () -> this.sessionProvider.get().getRoutes())));
      // One clock per session, read by the authentication manager, agent schedule manager, offline
      // sync manager, analytics repository, AuthFlow, elapsed timer and impersonation alarm.
      this.clockProvider = DoubleCheck.provider(app.upload2.ClockFactory.create());
      // Retrofit chain: a converter over the root's Gson, a Retrofit.Builder with the RxJava3 call
      // adapter, a Retrofit bound to this session, and the SessionApi from it; the push
      // notification API also uses this Retrofit, and the map service uses the builder.
      this.gsonConverterFactoryProvider = DoubleCheck.provider(app.di3.JsonMapperFactory.create(parent.gsonProvider));
      this.builderProvider = DoubleCheck.provider(app.di3.NetworkRouterFactory.create(this.gsonConverterFactoryProvider, ((Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory>) app.di3.AppModule::callPlatform)));
      this.retrofitProvider = DoubleCheck.provider(app.di3.ClientFactory4.create(this.builderProvider, this.sessionProvider));
      this.sessionApiProvider = DoubleCheck.provider(app.di3.RepositoryFactory2.create(this.retrofitProvider));
      this.featureToggleProvider = DoubleCheck.provider(app.di3.ContextServiceFactory2.create(appModule, parent.contextProvider));
      this.randomUUIDProviderProvider = DoubleCheck.provider((Provider<com.zennetec.nowchat.helpers.RandomUUIDProvider>) () -> new com.zennetec.nowchat.helpers.RandomUUIDProvider());
      this.authorizationRequestFactoryProvider = DoubleCheck.provider((Provider<app.account.AuthorizationRequestFactory>) () -> new app.account.AuthorizationRequestFactory(parent.appMetadataProviderProvider.get()));
      // Each lambda creates a new AuthClientFactory when invoked; the authorization service is
      // built with an HTTP setup from appModule.provideSessionManager using the root's proxy
      // client builder, OkHttpConfigurer and CookieStore2. The raw analyticsModule field goes into
      // both lambdas, and its provider is passed separately.
      this.authenticationManagerProvider = DoubleCheck.provider(app.account.AuthClientFactory.create(parent.jobModuleProvider, this.sessionProvider, (Provider<net.openid.appauth.browser.BrowserDescriptor>) () -> new app.di3.AuthClientFactory().createBrowserMatcher(parent.contextProvider.get(), parent.analyticsModule), (Provider<net.openid.appauth.AuthorizationService>) () -> new app.di3.AuthClientFactory().createAuthorizationService(parent.contextProvider.get(), parent.analyticsModule, appModule.provideSessionManager(parent.proxyClientFactoryProvider.get(), parent.databaseModuleProvider.get(), parent.repositoryModuleProvider.get())), this.userRepositoryProvider, this.authServiceFactoryProvider, this.tokenServiceFactoryProvider, this.userInfoServiceFactoryProvider, this.userInfoServiceFactoryProvider, this.userInfoServiceFactoryProvider, parent.analyticsModuleProvider, this.clockProvider, this.sessionApiProvider, this.featureToggleProvider, parent.preferencesModuleProvider, parent.customTabsOptionsProvider, parent.accountRepositoryProvider, this.randomUUIDProviderProvider, this.authorizationRequestFactoryProvider));
      // Reads the crash logger provider from the root's featureModule when the logger is first
      // built.
      this.remoteLogoutLoggerProvider = DoubleCheck.provider(app.di3.DocumentRepositoryFactory.create(appModule, (Provider<analytics.ForcedLogoutLogger>) () -> parent.featureModule.getCrashLoggerProvider()));
      // One token refresher per session, shared by the token interceptor and the auth interceptor.
      this.accessTokenRefresherProvider = DoubleCheck.provider(app.account.AuthManagerFactory2.create(this.authenticationManagerProvider, parent.jobModuleProvider, this.remoteLogoutLoggerProvider, parent.preferencesModuleProvider, parent.baseUrlProvider, this.sessionProvider));
      this.authTokenInterceptorProvider = DoubleCheck.provider(app.account.AuthTokenInterceptorFactory.create(this.accessTokenRefresherProvider));
      // The session header interceptor and the callback iterator both read the authentication
      // manager.
      this.sessionHeaderInterceptorProvider = DoubleCheck.provider(app.account.SessionHeaderInterceptorFactory.create(this.authenticationManagerProvider));
      this.offlineInterceptorProvider = DoubleCheck.provider(app.mobile.OfflineInterceptorProvider.create(this.sessionProvider));
      this.forbiddenBodyInterceptorProvider = DoubleCheck.provider(app.mobile.ForbiddenBodyInterceptorProvider.create(parent.gsonProvider));
      this.callbackIteratorProvider = DoubleCheck.provider(app.account.TokenSourceFactory.create(this.authenticationManagerProvider));
      this.authInterceptorProvider = DoubleCheck.provider(app.account.AuthInterceptorFactory.create(this.callbackIteratorProvider, this.accessTokenRefresherProvider));
      this.connectivityInterceptorProvider = DoubleCheck.provider(app.mobile.RestClientProvider.create(parent.networkMonitorProvider));
      // Mock chain: a JSON asset loader over the context and Gson feeds MockApi, and the mock
      // OkHttp interceptor combines MockApi, Gson and the mock pre-auth service; the asset loader
      // also goes to the cached data source.
      this.jsonAssetLoaderProvider = DoubleCheck.provider(app.upload2.GsonLoaderFactory.create(parent.contextProvider, parent.gsonProvider));
      this.mockApiProvider = DoubleCheck.provider(com.zennetec.sdk.mock.MockApiFactory.create(this.jsonAssetLoaderProvider));
      this.mockPreAuthServiceProvider = DoubleCheck.provider(com.zennetec.sdk.mock.MockStoreFactory.create(parent.gsonProvider, parent.contextProvider));
      this.mockOkHttpInterceptorProvider = DoubleCheck.provider(com.zennetec.sdk.mock.MockRepositoryFactory.create(this.mockApiProvider, parent.gsonProvider, this.mockPreAuthServiceProvider));
      // The session OkHttpClient starts from the root's OkHttpClient.Builder provider and receives
      // this session's interceptors; the offline cache header, retry, network metrics and
      // transaction timing interceptors are created inside lambdas. Memoized, so the cached data
      // source, upload client and file downloader share one client.
      this.okHttpClientProvider = DoubleCheck.provider(app.di3.ClientFactory2.create(appModule2, parent.proxyClientFactoryProvider, this.authTokenInterceptorProvider, this.sessionHeaderInterceptorProvider, (Provider<app.mobile.OfflineCacheHeaderInterceptor>) () -> new app.mobile.OfflineCacheHeaderInterceptor(this.sessionProvider.get()), this.offlineInterceptorProvider, this.forbiddenBodyInterceptorProvider, (Provider<app.mobile.RetryInterceptor>) () -> new app.mobile.RetryInterceptor(), (Provider<app.mobile.NetworkMetricsInterceptor>) () -> new app.mobile.NetworkMetricsInterceptor(parent.jobModuleProvider.get().getTokenStore(), parent.metadataRepositoryProvider.get()), this.authInterceptorProvider, this.connectivityInterceptorProvider, parent.databaseModuleProvider, parent.repositoryModuleProvider, this.mockOkHttpInterceptorProvider, (Provider<app.mobile.TransactionTimingInterceptor>) () -> new app.mobile.TransactionTimingInterceptor(parent.jobModuleProvider.get().getLogoutListener())));
      // Cached data source over the session, Gson, this client, the asset loader and tracking
      // events; MobileApi is created from it on the next line.
      this.cachedDataSourceProvider = DoubleCheck.provider(app.mobile.CachedDataSourceProvider.create(this.sessionProvider, parent.gsonProvider, this.okHttpClientProvider, this.jsonAssetLoaderProvider, parent.trackingEventsProvider));
      this.mobileApiProvider = DoubleCheck.provider(app.di3.ModelFactory.create(appModule2, this.cachedDataSourceProvider));
      this.resourcesProvider = DoubleCheck.provider(app.di3.ResourcesFactory.create(appModule, parent.contextProvider));
      this.uploadClientProvider = DoubleCheck.provider(app.di3.ContextServiceFactory.create(parent.contextProvider, this.okHttpClientProvider));
      this.fileDownloaderProvider = DoubleCheck.provider(download.DownloadClientFactory.create(parent.fileVault2Provider, this.okHttpClientProvider));
      this.geolocationUploadHelperProvider = DoubleCheck.provider(app.mobile.GeolocationUploadHelperProvider.create(parent.deviceInfoProviderProvider, this.mobileApiProvider, parent.contextProvider));
      this.writeBackBodyBuilderProvider = DoubleCheck.provider(app.request.WriteBackBodyBuilderFactory.create(parent.fileVault2Provider, parent.gsonProvider));
      // Not memoized: each get() asks WebViewFactory again. The JS environment provider built on
      // it is not memoized here either, and both the script repository and the client script
      // runner receive it.
      this.webViewProvider = app.di3.WebViewFactory.create(appModule2, parent.contextProvider);
      // One Looper per session, shared by the JS environment and the client script runner.
      this.looperProvider = DoubleCheck.provider(app.di3.LooperFactory.create(appModule2));
      this.sharedDispatcherFactoryProvider = DoubleCheck.provider(app.di3.SharedDispatcherFactory.create());
      this.jsEnvironmentProvider = app.documents.ScriptBridgeFactory.create(this.webViewProvider, this.looperProvider, app.di3.DispatcherFactory.create(appModule2));
      this.scriptRepositoryProvider = DoubleCheck.provider(app.documents.ScriptServiceFactory.create(this.jsEnvironmentProvider));
      // Document version from the session and the jobModule instance, read by many offline
      // providers and lazily by injectSession.
      this.documentVersionProvider = DoubleCheck.provider(app.di3.SessionFactory2.create(appModule2, this.sessionProvider, parent.jobModuleProvider));
      // The DocumentDataAdapter whose convertDocument the rest call details screen uses; built
      // from the script repository, Gson, document version and tracking events, and shared by the
      // data adapter, write-back synchronizer, offline sync manager and reference list factory.
      this.documentDataAdapterProvider = DoubleCheck.provider(app.core2.SessionManagerProvider.create(this.scriptRepositoryProvider, parent.gsonProvider, this.documentVersionProvider, parent.trackingEventsProvider));
      this.dataAdapterProvider = DoubleCheck.provider(app.di3.OfflineStoreFactory.create(appModule2, this.documentDataAdapterProvider));
      this.imageServerParamValueTestWrapperProvider = DoubleCheck.provider(com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper_Factory.create());
      // Image write-back processor over the file vault, feeding the offline script service and the
      // write-back actions builder.
      this.writeBackImageProcessorProvider = DoubleCheck.provider(app.upload2.ImageParamFactory.create(parent.fileVault2Provider, this.imageServerParamValueTestWrapperProvider));
      this.offlineScriptServiceProvider = DoubleCheck.provider(app.documents.ScriptStoreFactory.create(this.scriptRepositoryProvider, parent.gsonProvider, this.writeBackImageProcessorProvider));
      // Document repository over the offline script service, Gson and write-back body builder;
      // read by many offline providers.
      this.documentRepository2Provider = DoubleCheck.provider(app.documents.ScriptSyncFactory.create(this.offlineScriptServiceProvider, parent.gsonProvider, this.writeBackBodyBuilderProvider));
      // Server version derived from the session.
      this.serverVersionProvider = DoubleCheck.provider(app.di3.AuthFactory.create(appModule2, this.sessionProvider));
      // One offline database per session. Its name comes from ResolvedStringFactory over the
      // session and hashes, and the renamer gets the context, hashes, session and crash logger;
      // both lambdas read hashesProvider, assigned further down, only when invoked.
      this.offlineDatabaseProvider = DoubleCheck.provider(app.di3.OfflineDatabaseFactory.create(appModule2, parent.roomDatabaseProviderProvider, (Provider<String>) () -> app.di3.ResolvedStringFactory.provideResolvedString(this.sessionProvider.get(), this.hashesProvider.get()), (Provider<offline3.OfflineDbRenamer>) () -> offline3.ContextFactory.newInstance(parent.contextProvider.get(), this.hashesProvider.get(), this.sessionProvider.get(), parent.featureModule.getCrashLogger())));
      this.offlinePreferencesProvider = DoubleCheck.provider(offline.OfflinePrefsFactory.create(parent.sharedPreferencesProviderProvider, this.constantStringFactoryProvider));
      this.offlineDocumentStoreProvider = DoubleCheck.provider(app.di3.DaoFactory.create(appModule2, this.offlineDatabaseProvider));
      // Receives the AuthFlow placeholder plus new AttachmentSettings and CompositeDisposable
      // instances made through their constructor references.
      this.attachmentDownloaderProvider = DoubleCheck.provider(app.di3.ClientFactory3.create(appModule2, this.offlineDocumentStoreProvider, this.authFlowProvider, ((Provider<app.upload2.AttachmentSettings>) app.upload2.AttachmentSettings::new), parent.fileVault2Provider, this.sessionProvider, ((Provider<io.reactivex.rxjava3.disposables.CompositeDisposable>) io.reactivex.rxjava3.disposables.CompositeDisposable::new), offline3.OfflineStoreFactory.create(this.sessionProvider, parent.fileVault2Provider, this.offlineDocumentStoreProvider)));
      this.filesUtilsProvider = DoubleCheck.provider((Provider<app.upload2.FilesUtils>) () -> new app.upload2.FilesUtils());
      this.scriptDownloaderProvider = DoubleCheck.provider(app.documents.ScriptRepositoryFactory.create(this.filesUtilsProvider, this.authFlowProvider, parent.fileVault2Provider));
      this.pendingRepositoryProvider = DoubleCheck.provider(offline.PendingRepositoryFactory.create(this.offlineDocumentStoreProvider, this.scriptDownloaderProvider, this.documentVersionProvider));
      // The PublishSubject of property changes is memoized inline, so one subject belongs to this
      // preferences object; AuthFlow arrives as the placeholder.
      this.serverPropertiesPreferencesProvider = DoubleCheck.provider(com.zennetec.sdk.properties.SettingsFactory.create(parent.sharedPreferencesProviderProvider, DoubleCheck.provider((Provider<io.reactivex.rxjava3.subjects.Subject<com.zennetec.sdk.properties.ServerPropertiesPreferences.PropertyChange>>) () -> io.reactivex.rxjava3.subjects.PublishSubject.<com.zennetec.sdk.properties.ServerPropertiesPreferences.PropertyChange>create()), this.authFlowProvider, this.constantStringFactoryProvider, parent.gsonProvider));
      this.offlinePreferences2Provider = DoubleCheck.provider(offline.DownloadFactory.create(parent.sharedPreferencesProviderProvider, this.serverPropertiesPreferencesProvider, this.sessionProvider, this.constantStringFactoryProvider));
      this.agentScheduleStoreProvider = DoubleCheck.provider(app.network.ApiClientFactory.create(parent.gsonProvider, parent.sharedPreferencesProviderProvider, this.constantStringFactoryProvider));
      this.agentScheduleManagerProvider = DoubleCheck.provider(app.network.ApiRepositoryFactory.create(this.agentScheduleStoreProvider, this.clockProvider));
      // Entity repository, reference resolver and placeholder replacer; the replacer's lambda
      // reads the other two and the offline database when first built.
      this.offlineEntityRepositoryProvider = DoubleCheck.provider((Provider<offline.OfflineEntityRepository>) () -> offline.TimestampedGsonFactory.newInstance(parent.gsonProvider.get(), parent.fileVault2Provider.get()));
      this.entityReferenceResolverProvider = DoubleCheck.provider((Provider<offline.EntityReferenceResolver>) () -> new offline.EntityReferenceResolver());
      this.offlinePlaceholderReplacerProvider = DoubleCheck.provider((Provider<offline.OfflinePlaceholderReplacer>) () -> offline.OfflineStoreFactory2.newInstance(this.offlineDatabaseProvider.get(), parent.gsonProvider.get(), this.entityReferenceResolverProvider.get(), this.offlineEntityRepositoryProvider.get()));
      // Job scheduler from the context, used by the refresh cache scheduler.
      this.jobSchedulerProvider = DoubleCheck.provider(app.di3.JobSchedulerFactory.create(parent.contextProvider));
      this.refreshCacheSchedulerProvider = DoubleCheck.provider(offline.SchedulerFactory.create(this.jobSchedulerProvider));
      this.localeNameProviderProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.ContextTrackerFactory.create(parent.contextProvider));
      this.analyticsPropertiesRepoProvider = DoubleCheck.provider(com.zennetec.sdk.properties.PropertyBundleFactory.create(parent.sharedPreferencesProviderProvider, this.sessionProvider));
      this.urlHostParserProvider = DoubleCheck.provider((Provider<app.upload2.UrlHostParser>) () -> new app.upload2.UrlHostParser(parent.appMetadataProviderProvider.get()));
      // Analytics config built from the analytics properties repo, session, resources, URL host
      // parser, context and app metadata.
      this.analyticsConfigProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AnalyticsConfig>) () -> new com.zennetec.sdk.analytics.AnalyticsConfig(this.analyticsPropertiesRepoProvider.get(), this.sessionProvider.get(), this.resourcesProvider.get(), this.urlHostParserProvider.get(), parent.contextProvider.get(), parent.appMetadataProviderProvider.get()));
      this.baseUrlFactoryProvider = DoubleCheck.provider(app.di3.BaseUrlFactory.create(appModule2, this.sessionProvider));
      this.appseePreferencesProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AppseePreferences>) () -> new com.zennetec.sdk.analytics.AppseePreferences(parent.sharedPreferencesProviderProvider.get(), parent.gsonProvider.get(), this.baseUrlFactoryProvider.get()));
      // The repository receives mobileApiProvider itself rather than a MobileApi, and values of
      // the other providers.
      this.analyticsRepositoryProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AnalyticsRepository>) () -> new com.zennetec.sdk.analytics.AnalyticsRepository(this.mobileApiProvider, this.analyticsConfigProvider.get(), this.appseePreferencesProvider.get(), this.userRepositoryProvider.get(), this.sessionProvider.get(), this.clockProvider.get()));
      this.sNAnalyticsFacadeProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.SNAnalyticsFacade>) () -> new com.zennetec.sdk.analytics.SNAnalyticsFacade());
      // Receives the analytics manager placeholder declared at the top of this method.
      this.evroTixManagerProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsHelperFactory.create(this.analyticsConfigProvider, this.appseeAnalyticsProvider, this.analyticsRepositoryProvider, this.appseePreferencesProvider, this.sessionProvider));
      this.serviceNowAuthTokenProviderProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider>) () -> new com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider(parent.jobModuleProvider.get()));
      this.hashesProvider = DoubleCheck.provider((Provider<app.upload2.Hashes>) () -> new app.upload2.Hashes());
      this.analyticsEventStagingProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.AnalyticsEventStaging>) () -> new com.zennetec.sdk.analytics.AnalyticsEventStaging(this.sNAnalyticsFacadeProvider.get(), this.analyticsConfigProvider.get()));
      // Attaches the analytics manager with sixteen providers, including the evroTix manager that
      // already holds the placeholder.
      DelegateFactory.setDelegate(this.appseeAnalyticsProvider, DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsManagerFactory.create(this.localeNameProviderProvider, this.analyticsConfigProvider, this.analyticsRepositoryProvider, this.sNAnalyticsFacadeProvider, this.appseePreferencesProvider, this.evroTixManagerProvider, this.userRepositoryProvider, parent.jobModuleProvider, this.serviceNowAuthTokenProviderProvider, this.urlHostParserProvider, this.analyticsPropertiesRepoProvider, this.hashesProvider, parent.appScopeInfoResolverProvider, this.serverPropertiesPreferencesProvider, this.sharedDispatcherFactoryProvider, this.analyticsEventStagingProvider)));
      // Receives the offline sync manager placeholder.
      this.incrementalPollSchedulerProvider = DoubleCheck.provider(offline.WorkerFactory2.create(parent.backgroundTimerObserverProvider, this.offlineSyncManagerProvider));
      this.offlineSyncStatusStoreProvider = DoubleCheck.provider(offline.CacheStoreFactory.create(parent.sharedPreferencesProviderProvider, this.constantStringFactoryProvider));
      this.offlineCacheTimesProvider = DoubleCheck.provider(offline.CacheInfoFactory.create(this.offlinePreferencesProvider));
      this.dateProvider = app.di3.ClockFactory.create(appModule);
      // The integer list consumed by the cache expiry policy, together with offline preferences
      // and the unmemoized date provider.
      this.listProvider = DoubleCheck.provider(app.di3.IntegerListFactory.create(appModule2));
      this.cacheExpiryPolicyProvider = DoubleCheck.provider(offline.CacheWindowFactory.create(this.offlinePreferencesProvider, this.dateProvider, this.listProvider));
      this.localGlideDbInitializerProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.storage.LocalGlideDbInitializer>) () -> new com.zennetec.sdk.storage.LocalGlideDbInitializer(this.offlineScriptServiceProvider.get(), parent.sqlStorageProvider.get(), this.sessionProvider.get()));
      this.deepLinkAppHandlerProvider = DoubleCheck.provider((Provider<offline.DeepLinkAppHandler>) () -> new offline.DeepLinkAppHandler(this.offlineDatabaseProvider.get()));
      // Offline payload processor; it receives a provider that creates a new CompositeDisposable
      // each time it is called.
      this.offlinePayloadProcessorProvider = DoubleCheck.provider(offline.OfflineServiceFactory.create(parent.jobModuleProvider, this.offlineDatabaseProvider, parent.gsonProvider, this.pendingRepositoryProvider, this.attachmentDownloaderProvider, this.offlineSyncStatusStoreProvider, this.offlinePreferencesProvider, this.offlineEntityRepositoryProvider, this.offlinePlaceholderReplacerProvider, this.offlineCacheTimesProvider, this.cacheExpiryPolicyProvider, ((Provider<io.reactivex.rxjava3.disposables.CompositeDisposable>) io.reactivex.rxjava3.disposables.CompositeDisposable::new), this.localGlideDbInitializerProvider, parent.metadataRepositoryProvider, this.deepLinkAppHandlerProvider));
      // Write-back database from the root's room database provider, then its DAO.
      this.offlineWriteBackActionsDatabaseProvider = DoubleCheck.provider(app.di3.WriteBackDatabaseFactory.create(appModule, parent.roomDatabaseProviderProvider));
      this.offlineWriteBackDaoProvider = DoubleCheck.provider(app.di3.WriteBackQueueFactory.create(appModule, this.offlineWriteBackActionsDatabaseProvider));
      this.offlineWriteBackActionsBuilderProvider = DoubleCheck.provider(offline.ModuleFactory.create(this.writeBackImageProcessorProvider));
      // Write-back synchronizer over AuthFlow, the DAO, the document data adapter, document
      // repository, actions builder and server version.
      this.offlineWriteBackSynchronizerProvider = DoubleCheck.provider(offline.writeback.ControllerFactory.create(this.authFlowProvider, this.offlineWriteBackDaoProvider, this.documentDataAdapterProvider, this.documentRepository2Provider, this.offlineWriteBackActionsBuilderProvider, this.serverVersionProvider));
      // A second ResolvedStringFactory is created inline over the same session and hashes inputs
      // that name the offline database.
      this.databaseSizeCalculatorProvider = DoubleCheck.provider(offline.DatabaseFactory.create(this.offlineDatabaseProvider, this.offlinePreferencesProvider, app.di3.ResolvedStringFactory.create(this.sessionProvider, this.hashesProvider)));
      this.offlineDocumentDataInflaterProvider = DoubleCheck.provider(offline.DbHolderFactory.create(this.offlineDocumentStoreProvider, this.serverPropertiesPreferencesProvider, parent.gsonProvider, this.documentRepository2Provider));
      // Attaches the offline sync manager; its OfflineModeExitListener lambda reads
      // offlineModeManagerProvider, assigned further down, only when invoked.
      DelegateFactory.setDelegate(this.offlineSyncManagerProvider, DoubleCheck.provider(offline.OfflineManagerFactory.create(this.authFlowProvider, this.offlineDatabaseProvider, this.offlinePreferencesProvider, parent.gsonProvider, this.attachmentDownloaderProvider, this.pendingRepositoryProvider, this.scriptRepositoryProvider, parent.contextProvider, parent.jobModuleProvider, this.offlinePreferences2Provider, this.agentScheduleManagerProvider, this.clockProvider, this.offlineEntityRepositoryProvider, this.offlinePlaceholderReplacerProvider, this.refreshCacheSchedulerProvider, this.serverPropertiesPreferencesProvider, this.appseeAnalyticsProvider, this.incrementalPollSchedulerProvider, this.offlineSyncStatusStoreProvider, this.offlinePayloadProcessorProvider, this.offlineCacheTimesProvider, ((Provider<io.reactivex.rxjava3.disposables.CompositeDisposable>) io.reactivex.rxjava3.disposables.CompositeDisposable::new), this.documentDataAdapterProvider, this.documentVersionProvider, (Provider<listeners.OfflineListener>) () -> new listeners.OfflineModeExitListener(this.offlineModeManagerProvider.get()), this.documentRepository2Provider, this.offlineWriteBackSynchronizerProvider, this.databaseSizeCalculatorProvider, this.offlineDocumentDataInflaterProvider)));
      // The gate receives providers for server version, sync manager, server properties and
      // document version, not their values.
      this.attachmentFeatureGateProvider = DoubleCheck.provider((Provider<app.upload3.AttachmentFeatureGate>) () -> new app.upload3.AttachmentFeatureGate(this.serverVersionProvider, this.offlineSyncManagerProvider, this.serverPropertiesPreferencesProvider, this.documentVersionProvider));
      this.dataRequestFactoryProvider = DoubleCheck.provider(app.request.JsonStoreFactory.create(parent.gsonProvider));
      // Attaches AuthFlow with an anonymous Config that overrides nothing; from here on, the
      // placeholders handed to earlier factories resolve to this one memoized AuthFlow.
      DelegateFactory.setDelegate(this.authFlowProvider, DoubleCheck.provider(app.core2.MainPresenterFactory.create(this.mobileApiProvider, this.resourcesProvider, this.uploadClientProvider, this.fileDownloaderProvider, this.geolocationUploadHelperProvider, this.writeBackBodyBuilderProvider, ((Provider<app.core2.AuthFlow.Config>) () -> new app.core2.AuthFlow.Config() {}), this.dataAdapterProvider, parent.preferencesModuleProvider, this.documentVersionProvider, this.offlineScriptServiceProvider, this.documentRepository2Provider, this.serverVersionProvider, this.attachmentFeatureGateProvider, this.offlineWriteBackActionsBuilderProvider, this.dataRequestFactoryProvider, this.clockProvider)));
      // Exposed through analyticsProvider(); the analytics tracker reads it through a lambda.
      this.queuingAnalyticsLoggerProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsServiceFactory.create(this.authFlowProvider, this.userRepositoryProvider, this.authenticationManagerProvider, this.sessionProvider, parent.networkMonitorProvider, this.sharedDispatcherFactoryProvider, parent.backgroundTimerObserverProvider));
      this.misaLioDocumentLoaderProvider = DoubleCheck.provider(app.misalio.ServiceFactory.create(this.scriptRepositoryProvider, parent.gsonProvider, this.documentRepository2Provider, this.serverVersionProvider));
      this.nassPreferencesProvider = DoubleCheck.provider((Provider<app.nass.NassPreferences>) () -> new app.nass.NassPreferences(parent.sharedPreferencesProviderProvider.get(), this.baseUrlFactoryProvider.get()));
      this.pushActionRepositoryProvider = DoubleCheck.provider((Provider<app.push2.PushActionRepository>) () -> new app.push2.PushActionRepository(this.authFlowProvider.get()));
      this.notificationCountRepositoryProvider = DoubleCheck.provider((Provider<app.push2.NotificationCountRepository>) () -> new app.push2.NotificationCountRepository(this.authFlowProvider.get(), this.serverVersionProvider.get()));
      this.foregroundServiceStarterProvider = DoubleCheck.provider((Provider<offline2.ForegroundServiceStarter>) () -> new offline2.ForegroundServiceStarter());
      this.offlineSnackbarManagerProvider = DoubleCheck.provider((Provider<offline2.OfflineSnackbarManager>) () -> new offline2.OfflineSnackbarManager());
      this.appPreferencesProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.AppPreferencesFactory.create(parent.sharedPreferencesProviderProvider, this.localeNameProviderProvider));
      this.userStateProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.UserState>) () -> new com.zennetec.sdk.analytics.UserState(parent.sharedPreferencesProviderProvider.get()));
      this.analyticsTrackerProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsTrackerFactory.create((Provider<com.zennetec.sdk.analytics.AnalyticsLogger>) () -> this.queuingAnalyticsLoggerProvider.get(), this.resourcesProvider, this.userRepositoryProvider, parent.deviceInfoProviderProvider, this.userStateProvider, this.sessionProvider, (Provider<com.zennetec.sdk.analytics.ChartViewModel>) () -> new com.zennetec.sdk.analytics.ChartViewModel(this.mobileApiProvider), this.authenticationManagerProvider, this.appseeAnalyticsProvider));
      // Not memoized: each get() asks the static app.di.AppComponent instance for the
      // OfflineModeManager, the type whose isOffline flag OfflineModeUseCase checks.
      this.offlineModeManagerProvider = () -> app.di.AppComponent.getInstance().offlineModeManager();
      // Background sync manager built from context, preferences, network monitor, jobModule, the
      // starter and snackbar manager, the offline mode manager and providers for the sync and
      // analytics managers.
      this.offlineBackgroundSyncManagerProvider = DoubleCheck.provider((Provider<offline2.OfflineBackgroundSyncManager>) () -> new offline2.OfflineBackgroundSyncManager(parent.contextProvider.get(), this.offlinePreferences2Provider, this.serverPropertiesPreferencesProvider, parent.networkMonitorProvider.get(), parent.jobModuleProvider.get(), this.foregroundServiceStarterProvider.get(), this.offlineSnackbarManagerProvider.get(), this.offlineModeManagerProvider.get(), this.offlineSyncManagerProvider, this.appseeAnalyticsProvider));
      this.deviceTrustUIManagerProvider = DoubleCheck.provider(app.environments.PresenterProvider.create(parent.deviceRegistrationManagerProvider));
      // Logout-all handler receives the environment status repository placeholder.
      this.instanceLogoutAllHandlerProvider = DoubleCheck.provider(environment.TokenFactory.create(this.environmentStatusRepositoryProvider, parent.jobModuleProvider));
      this.instanceSwitchManagerProvider = DoubleCheck.provider(environment.RepositoryFactory.create(parent.sharedPreferencesProviderProvider, parent.analyticsModuleProvider, this.instanceLogoutAllHandlerProvider, parent.backgroundTimerObserverProvider));
      this.appIdFactoryProvider = DoubleCheck.provider(app.di3.AppIdFactory.create(appModule, parent.jobModuleProvider));
      // Attaches the environment status repository; it receives the environment repository
      // placeholder and a provider of a Single<String> firebase token from AppModule.
      DelegateFactory.setDelegate(this.environmentStatusRepositoryProvider, DoubleCheck.provider(environment.ClientFactory.create(parent.accountRepositoryProvider, parent.jobModuleProvider, this.instanceSwitchManagerProvider, this.environmentRepositoryProvider, this.appIdFactoryProvider, (Provider<io.reactivex.rxjava3.core.Single<String>>) app.di3.AppModule::firebaseToken)));
      // Attaches the environment repository; its LocalDataStore is fetched from the static
      // app.di.AppComponent instance when invoked.
      DelegateFactory.setDelegate(this.environmentRepositoryProvider, DoubleCheck.provider(app.barcode.sync.EnvironmentRepositoryFactory.create(parent.contextProvider, (Provider<app.environment.LocalDataStore>) () -> app.di.AppComponent.getInstance().localDataStore(), parent.analyticsModuleProvider, this.deviceTrustUIManagerProvider, this.hashesProvider, this.environmentStatusRepositoryProvider, this.appPreferencesProvider)));
      this.silentPushLogoutDelegateProvider = DoubleCheck.provider((Provider<app.notifications2.SilentPushLogoutDelegate>) () -> new app.notifications2.SilentPushLogoutDelegate());
      this.dataProviderProvider = DoubleCheck.provider((Provider<app.notifications2.DataProvider>) () -> new app.notifications2.DataProvider(parent.contextProvider.get()));
      // Push notification handler built from the background sync manager, environment repository,
      // app preferences, remote logout logger, silent push delegate and data provider.
      this.pushNotificationHandlerProvider = DoubleCheck.provider((Provider<app.notifications2.PushNotificationHandler>) () -> new app.notifications2.PushNotificationHandler(this.offlineBackgroundSyncManagerProvider.get(), this.environmentRepositoryProvider.get(), this.appPreferencesProvider.get(), this.remoteLogoutLoggerProvider.get(), this.silentPushLogoutDelegateProvider.get(), this.dataProviderProvider.get()));
      this.offlineStoreProvider = DoubleCheck.provider(offline.OfflineStoreFactory.create(this.offlineDatabaseProvider, this.serverVersionProvider, this.documentRepository2Provider));
      this.attachmentResolverProvider = DoubleCheck.provider((Provider<app.upload3.AttachmentResolver>) () -> new app.upload3.AttachmentResolver());
      this.offlineScriptExecutorProvider = DoubleCheck.provider((Provider<offline.OfflineScriptExecutor>) () -> offline.OfflineScriptExecutorFactory.newInstance(this.scriptRepositoryProvider.get(), parent.gsonProvider.get(), this.attachmentResolverProvider.get()));
      this.writeBackActionExecutorProvider = DoubleCheck.provider((Provider<offline.WriteBackActionExecutor>) () -> offline.OfflineSyncFactory.newInstance(this.offlineScriptServiceProvider.get(), this.offlineWriteBackDaoProvider.get(), parent.gsonProvider.get(), this.serverVersionProvider.get()));
      // Receives the outbox manager placeholder declared at the top of this method.
      this.writeBackSyncManagerProvider = DoubleCheck.provider(offline.WriteBackSyncManagerFactory.create(this.offlineWriteBackActionsDatabaseProvider, this.authFlowProvider, parent.fileVault2Provider, parent.gsonProvider, this.offlineOutboxManagerProvider, parent.jobModuleProvider, this.attachmentFeatureGateProvider, this.offlineSyncManagerProvider));
      this.offlineDocumentRepositoryProvider = DoubleCheck.provider(offline.ProviderFactory.create(this.documentVersionProvider, this.documentRepository2Provider, this.offlineSyncManagerProvider, this.misaLioDocumentLoaderProvider, this.documentDataAdapterProvider));
      this.refreshedItemBuilderProvider = DoubleCheck.provider(offline.ModelFactory.create(this.offlineDocumentRepositoryProvider, this.writeBackBodyBuilderProvider));
      // The controller is built from values of most inputs, but keeps providers for document
      // version and server version.
      this.offlineActionControllerProvider = DoubleCheck.provider((Provider<offline.OfflineActionController>) () -> offline.OfflineActionControllerFactory.newInstance(this.offlineSyncManagerProvider.get(), this.offlineScriptExecutorProvider.get(), this.writeBackActionExecutorProvider.get(), this.offlineWriteBackDaoProvider.get(), this.writeBackBodyBuilderProvider.get(), this.writeBackSyncManagerProvider.get(), this.resourcesProvider.get(), this.documentVersionProvider, this.refreshedItemBuilderProvider.get(), this.offlineDocumentRepositoryProvider.get(), this.serverVersionProvider, this.attachmentFeatureGateProvider.get()));
      this.pendingAttachmentRepositoryProvider = DoubleCheck.provider((Provider<offline.PendingAttachmentRepository>) () -> new offline.PendingAttachmentRepository(this.offlineDocumentStoreProvider.get()));
      // Attaches the outbox manager from the action controller and pending attachment repository.
      DelegateFactory.setDelegate(this.offlineOutboxManagerProvider, DoubleCheck.provider(offline.OfflineFactory.create(this.offlineActionControllerProvider, this.pendingAttachmentRepositoryProvider)));
      // Cache manager over offline preferences, the sync and outbox managers, the date provider
      // and the cache expiry policy.
      this.cacheManagerProvider = DoubleCheck.provider(offline.CacheManagerFactory.create(this.offlinePreferencesProvider, this.offlineSyncManagerProvider, this.offlineOutboxManagerProvider, this.dateProvider, this.cacheExpiryPolicyProvider));
      this.offlineNetworkMonitorProvider = DoubleCheck.provider((Provider<offline.OfflineNetworkMonitor>) () -> new offline.OfflineNetworkMonitor(this.serverPropertiesPreferencesProvider.get()));
      this.documentDataSourceProvider = DoubleCheck.provider((Provider<offline.DocumentDataSource>) () -> new offline.DocumentDataSource(this.serverVersionProvider, this.offlineSyncManagerProvider, this.documentRepository2Provider.get()));
      this.offlineReferenceListFactoryProvider = DoubleCheck.provider(offline.ResultFactory.create(this.offlineScriptServiceProvider, this.documentDataAdapterProvider));
      this.documentRefresherProvider = DoubleCheck.provider((Provider<offline.DocumentRefresher>) () -> offline.OfflineQueueFactory.newInstance(this.serverVersionProvider, this.documentRepository2Provider.get(), this.refreshedItemBuilderProvider.get()));
      this.offlineSettingsRepositoryProvider = DoubleCheck.provider(offline.ConfigFactory.create(this.authFlowProvider));
      this.chatSessionManagerProvider = DoubleCheck.provider((Provider<chat.ChatSessionManager>) () -> new chat.ChatSessionManager());
      this.popupsCacheProvider = DoubleCheck.provider((Provider<app.prefs.PopupsCache>) () -> new app.prefs.PopupsCache(parent.sharedPreferencesProviderProvider.get(), this.baseUrlFactoryProvider.get(), parent.gsonProvider.get()));
      this.pushNotificationApiProvider = DoubleCheck.provider(app.di3.ServiceBindingFactory.create(parent.contextProvider, this.retrofitProvider));
      this.pushRegistrationRepositoryProvider = DoubleCheck.provider((Provider<app.push2.PushRegistrationRepository>) () -> new app.push2.PushRegistrationRepository(this.mobileApiProvider.get(), this.serverVersionProvider.get(), this.pushNotificationApiProvider.get()));
      // Common push service using the root's interceptorModule factory, read when invoked, and the
      // push registration repository.
      this.commonPushServiceProvider = DoubleCheck.provider(app.di3.InterceptorFactory.create(appModule2, (Provider<app.push.ServiceFactory>) () -> parent.interceptorModule.getFactory(), this.pushRegistrationRepositoryProvider));
      // Push registration manager mixing root objects (tracking events, dispatcher) with session
      // ones (push service, authentication manager, app id).
      this.pushRegistrationManagerProvider = DoubleCheck.provider((Provider<app.push2.PushRegistrationManager>) () -> new app.push2.PushRegistrationManager(parent.trackingEventsProvider.get(), this.commonPushServiceProvider.get(), this.authenticationManagerProvider.get(), parent.coroutineDispatcherProvider.get(), this.appIdFactoryProvider.get()));
      this.scriptDatabaseProvider = DoubleCheck.provider(app.di3.ScriptDatabaseFactory.create(appModule, parent.roomDatabaseProviderProvider));
      this.scriptEnvironmentRepositoryProvider = DoubleCheck.provider(app.di3.ScriptRepositoryFactory.create(appModule, this.scriptDatabaseProvider));
      this.assetReaderProvider = DoubleCheck.provider((Provider<app.upload2.AssetReader>) () -> new app.upload2.AssetReader(parent.contextProvider.get()));
      // Script manager over the script environment repository, script downloader, asset reader and
      // hashes.
      this.scriptManagerProvider = DoubleCheck.provider(app.documents.ScriptUseCaseFactory.create(this.scriptEnvironmentRepositoryProvider, this.scriptDownloaderProvider, this.assetReaderProvider, this.hashesProvider));
      this.databaseJsBridgeProvider = DoubleCheck.provider((Provider<offline.DatabaseJsBridge>) () -> new offline.DatabaseJsBridge(parent.sqlStorageProvider.get()));
      this.metadataJsBridgeProvider = DoubleCheck.provider((Provider<app.metadata.MetadataJsBridge>) () -> new app.metadata.MetadataJsBridge(parent.metadataRepositoryProvider.get()));
      this.documentStoreBridgeProvider = DoubleCheck.provider(app.documents.ScriptDaoProvider.create(this.offlineDocumentStoreProvider));
      // Key-value chain: database from the root's room provider, then DAO, then repository,
      // exposed by keyValueRepository().
      this.mobileVeldaVexDatabaseProvider = DoubleCheck.provider(app.di3.ScriptsDatabaseFactory.create(appModule, parent.roomDatabaseProviderProvider));
      this.keyValDaoProvider = DoubleCheck.provider(app.storage3.KeyValueDaoProvider.create(this.mobileVeldaVexDatabaseProvider));
      this.keyValueRepositoryProvider = DoubleCheck.provider(app.storage3.KeyValueRepositoryProvider.create(this.keyValDaoProvider));
      // Mobile script sync combining the script repository, script manager, three JS bridges, the
      // key-value repository and the offline script service.
      this.mobileScriptSyncProvider = DoubleCheck.provider(app.documents.ScriptManagerFactory.create(this.scriptRepositoryProvider, this.scriptManagerProvider, this.databaseJsBridgeProvider, this.metadataJsBridgeProvider, this.documentStoreBridgeProvider, this.keyValueRepositoryProvider, this.offlineScriptServiceProvider));
      this.accessStatePreferenceProvider = DoubleCheck.provider(accessstate.ApiClientFactory.create(parent.sharedPreferencesProviderProvider, parent.gsonProvider, parent.baseUrlProvider));
      // Settings map from app metadata; injectSession hands over the provider itself.
      this.mapProvider = DoubleCheck.provider(app.di3.SettingsMapFactory.create(appModule2, parent.appMetadataProviderProvider));
      // Takes the same sixteen providers, in the same order, as the analytics manager factory, but
      // yields a separately memoized object.
      this.appseePerformanceTrackerProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsPresenterFactory.create(this.localeNameProviderProvider, this.analyticsConfigProvider, this.analyticsRepositoryProvider, this.sNAnalyticsFacadeProvider, this.appseePreferencesProvider, this.evroTixManagerProvider, this.userRepositoryProvider, parent.jobModuleProvider, this.serviceNowAuthTokenProviderProvider, this.urlHostParserProvider, this.analyticsPropertiesRepoProvider, this.hashesProvider, parent.appScopeInfoResolverProvider, this.serverPropertiesPreferencesProvider, this.sharedDispatcherFactoryProvider, this.analyticsEventStagingProvider));
      // A second attachment downloader, of the download package type, separate from the offline
      // one built earlier.
      this.attachmentDownloaderProvider2 = DoubleCheck.provider(download.AttachmentDownloaderFactory.create(this.fileDownloaderProvider, parent.fileVault2Provider));
      this.chartAccessibilityRepoProvider = DoubleCheck.provider(com.zennetec.sdk.properties.ConfigFactory.create(parent.sharedPreferencesProviderProvider, this.serverPropertiesPreferencesProvider, this.constantStringFactoryProvider, parent.jobModuleProvider));
      this.clientBridgeProvider = DoubleCheck.provider((Provider<app.providers.ClientBridge>) () -> app.providers.DefaultProvider.newInstance());
      this.translationCacheBridgeProvider = DoubleCheck.provider((Provider<app.providers.TranslationCacheBridge>) () -> app.providers.ExtraProvider.newInstance());
      // Client script runner over the unmemoized JS environment provider, MobileApi, two bridges,
      // the script manager, Gson and the shared Looper.
      this.clientScriptRunnerProvider = DoubleCheck.provider(app.di3.RequestManagerFactory.create(appModule2, this.jsEnvironmentProvider, this.mobileApiProvider, this.clientBridgeProvider, this.scriptManagerProvider, this.translationCacheBridgeProvider, parent.gsonProvider, this.looperProvider));
      this.criticalNotificationPreferencesProvider = DoubleCheck.provider(app.notifications.PersistedValueFactory.create(parent.sharedPreferencesProviderProvider, this.constantStringFactoryProvider));
      // The MapRestService is created inside the lambda from the Retrofit.Builder, the root's
      // proxy client builder and tracking events.
      this.mapDownloaderProvider = DoubleCheck.provider(app.core2.ClientConfigProvider.create((javax.inject.Provider<app.mobile.MapRestService>) () -> new app.mobile.MapRestServiceProvider(this.builderProvider.get(), parent.proxyClientFactoryProvider.get(), parent.trackingEventsProvider.get()).get()));
      this.customPropertiesRepoProvider = DoubleCheck.provider(com.zennetec.sdk.properties.HandlerFactory.create(parent.sharedPreferencesProviderProvider, this.constantStringFactoryProvider));
      this.dateTimePreferencesProvider = DoubleCheck.provider((Provider<app.prefs.DateTimePreferences>) () -> new app.prefs.DateTimePreferences(parent.sharedPreferencesProviderProvider.get(), this.baseUrlFactoryProvider.get()));
      this.alarmManagerProvider = DoubleCheck.provider(app.di3.AlarmManagerFactory.create(parent.contextProvider));
      // Elapsed timer over the session clock, used by impersonation analytics.
      this.elapsedTimerProvider = DoubleCheck.provider((Provider<com.zennetec.sdk.analytics.ElapsedTimer>) () -> new com.zennetec.sdk.analytics.ElapsedTimer(this.clockProvider.get()));
      this.impersonationAnalyticsProvider = DoubleCheck.provider(app.impersonation2.TrackerFactory.create(this.appseeAnalyticsProvider, this.elapsedTimerProvider));
      // Receives the timeout alarm placeholder.
      this.impersonationManagerProvider2 = DoubleCheck.provider(app.impersonation2.StoreFactory.create(this.authFlowProvider, this.impersonationTimeoutAlarmProvider, this.impersonationAnalyticsProvider));
      // Attaches the timeout alarm, closing the cycle with impersonationManagerProvider2.
      DelegateFactory.setDelegate(this.impersonationTimeoutAlarmProvider, DoubleCheck.provider(app.impersonation3.AlarmSchedulerFactory.create(this.alarmManagerProvider, this.impersonationManagerProvider2, this.clockProvider)));
      // Combines the background timer observer, the timeout alarm and the other impersonation
      // manager.
      this.impersonationManagerProvider = DoubleCheck.provider(app.impersonation3.ServiceFactory.create(parent.backgroundTimerObserverProvider, this.impersonationTimeoutAlarmProvider, this.impersonationManagerProvider2));
    }

    @Override
    public com.zennetec.sdk.analytics.QueuingAnalyticsLogger analyticsProvider() {
      return this.queuingAnalyticsLoggerProvider.get();
    }

    /**
     * Returns this session's memoized offline database.
     */
    @Override
    public com.zennetec.sdk.offline.db.OfflineDatabase offlineDatabase() {
      return this.offlineDatabaseProvider.get();
    }

    @Override
    public com.zennetec.sdk.offline.db.OfflineDocumentStore offlineDocumentStore() {
      return this.offlineDocumentStoreProvider.get();
    }

    @Override
    public app.mobile.MobileApi mobileApi() {
      return this.mobileApiProvider.get();
    }

    /**
     * Returns the session OkHttpClient, built on first call with all of its interceptors.
     */
    @Override
    public okhttp3.OkHttpClient okHttpClient() {
      return this.okHttpClientProvider.get();
    }

    @Override
    public app.storage3.KeyValueRepository keyValueRepository() {
      return this.keyValueRepositoryProvider.get();
    }

    /**
     * Almost every argument is a Lazy, so injection builds nothing until the instance reads it;
     * authenticationManager and backgroundImpersonationManager are built during this call, and
     * serverPropertiesPreferences, customPropertiesRepo and analyticsProperties receive providers.
     */
    @Override
    public void injectSession(app.core2.AppComponent instance) {
      app.core2.AppComponentMembersInjector.injectDocumentRepository2(instance, DoubleCheck.lazy(documentRepository2Provider));
      app.core2.AppComponentMembersInjector.injectMisaLioDocumentLoader(instance, DoubleCheck.lazy(misaLioDocumentLoaderProvider));
      app.core2.AppComponentMembersInjector.injectNassPreferences(instance, DoubleCheck.lazy(nassPreferencesProvider));
      app.core2.AppComponentMembersInjector.injectPushActionRepository(instance, DoubleCheck.lazy(pushActionRepositoryProvider));
      app.core2.AppComponentMembersInjector.injectNotificationCountRepository(instance, DoubleCheck.lazy(notificationCountRepositoryProvider));
      app.core2.AppComponentMembersInjector.injectPushMessageHandler(instance, DoubleCheck.lazy(pushNotificationHandlerProvider));
      app.core2.AppComponentMembersInjector.injectOfflineService(instance, DoubleCheck.lazy(offlineStoreProvider));
      app.core2.AppComponentMembersInjector.injectCacheManager(instance, DoubleCheck.lazy(cacheManagerProvider));
      app.core2.AppComponentMembersInjector.injectOfflineNetworkMonitor(instance, DoubleCheck.lazy(offlineNetworkMonitorProvider));
      app.core2.AppComponentMembersInjector.injectOfflineDocumentRepository(instance, DoubleCheck.lazy(offlineDocumentRepositoryProvider));
      app.core2.AppComponentMembersInjector.injectDocumentDataSource(instance, DoubleCheck.lazy(documentDataSourceProvider));
      app.core2.AppComponentMembersInjector.injectOfflineReferenceListFactory(instance, DoubleCheck.lazy(offlineReferenceListFactoryProvider));
      app.core2.AppComponentMembersInjector.injectDocumentRefresher(instance, DoubleCheck.lazy(documentRefresherProvider));
      app.core2.AppComponentMembersInjector.injectOfflineSyncManager(instance, DoubleCheck.lazy(offlineSyncManagerProvider));
      app.core2.AppComponentMembersInjector.injectOfflineSettingsRepository(instance, DoubleCheck.lazy(offlineSettingsRepositoryProvider));
      app.core2.AppComponentMembersInjector.injectOfflinePreferences(instance, DoubleCheck.lazy(offlinePreferences2Provider));
      app.core2.AppComponentMembersInjector.injectOfflineActionController(instance, DoubleCheck.lazy(offlineActionControllerProvider));
      app.core2.AppComponentMembersInjector.injectChatSessionManager(instance, DoubleCheck.lazy(chatSessionManagerProvider));
      app.core2.AppComponentMembersInjector.injectOfflineOutboxManager(instance, DoubleCheck.lazy(offlineOutboxManagerProvider));
      app.core2.AppComponentMembersInjector.injectPopupsCache(instance, DoubleCheck.lazy(popupsCacheProvider));
      app.core2.AppComponentMembersInjector.injectPushRegistrationManager(instance, DoubleCheck.lazy(pushRegistrationManagerProvider));
      app.core2.AppComponentMembersInjector.injectCommonPushService(instance, DoubleCheck.lazy(commonPushServiceProvider));
      app.core2.AppComponentMembersInjector.injectAuthFlow(instance, DoubleCheck.lazy(authFlowProvider));
      app.core2.AppComponentMembersInjector.injectScriptRepository(instance, DoubleCheck.lazy(scriptRepositoryProvider));
      app.core2.AppComponentMembersInjector.injectMobileScriptSync(instance, DoubleCheck.lazy(mobileScriptSyncProvider));
      app.core2.AppComponentMembersInjector.injectServerPropertiesPreferences(instance, serverPropertiesPreferencesProvider);
      app.core2.AppComponentMembersInjector.injectAccessStatePreference(instance, DoubleCheck.lazy(accessStatePreferenceProvider));
      app.core2.AppComponentMembersInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      app.core2.AppComponentMembersInjector.injectAgentScheduleManager(instance, DoubleCheck.lazy(agentScheduleManagerProvider));
      app.core2.AppComponentMembersInjector.injectAnalyticsProperties(instance, mapProvider);
      app.core2.AppComponentMembersInjector.injectAnalyticsEvents(instance, DoubleCheck.lazy(analyticsEventStagingProvider));
      app.core2.AppComponentMembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerProvider));
      app.core2.AppComponentMembersInjector.injectAppseeAnalytics(instance, DoubleCheck.lazy(appseeAnalyticsProvider));
      app.core2.AppComponentMembersInjector.injectAppseePerformanceTracker(instance, DoubleCheck.lazy(appseePerformanceTrackerProvider));
      app.core2.AppComponentMembersInjector.injectAnalyticsConfig(instance, DoubleCheck.lazy(analyticsConfigProvider));
      app.core2.AppComponentMembersInjector.injectAttachmentDownloader(instance, DoubleCheck.lazy(attachmentDownloaderProvider2));
      // The device provider comes before the auth manager, which reads this session's routes.
      app.core2.AppComponentMembersInjector.injectDeviceProvider(instance, DoubleCheck.lazy(parent.deviceRegistrationManagerProvider));
      // Built eagerly, so this call constructs the authentication manager and the inputs its
      // factory reads on creation.
      app.core2.AppComponentMembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
      app.core2.AppComponentMembersInjector.injectBackgroundTimerObserver(instance, DoubleCheck.lazy(parent.backgroundTimerObserverProvider));
      app.core2.AppComponentMembersInjector.injectChartAccessibilityRepo(instance, DoubleCheck.lazy(chartAccessibilityRepoProvider));
      app.core2.AppComponentMembersInjector.injectClientScriptRunner(instance, DoubleCheck.lazy(clientScriptRunnerProvider));
      app.core2.AppComponentMembersInjector.injectCookieStore(instance, DoubleCheck.lazy(parent.repositoryModuleProvider));
      app.core2.AppComponentMembersInjector.injectCriticalNotificationPreferences(instance, DoubleCheck.lazy(criticalNotificationPreferencesProvider));
      app.core2.AppComponentMembersInjector.injectMapDownloader(instance, DoubleCheck.lazy(mapDownloaderProvider));
      app.core2.AppComponentMembersInjector.injectCustomPropertiesRepo(instance, customPropertiesRepoProvider);
      app.core2.AppComponentMembersInjector.injectDocumentDataAdapter(instance, DoubleCheck.lazy(documentDataAdapterProvider));
      app.core2.AppComponentMembersInjector.injectWriteBackBodyBuilder(instance, DoubleCheck.lazy(writeBackBodyBuilderProvider));
      app.core2.AppComponentMembersInjector.injectDocumentVersion(instance, DoubleCheck.lazy(documentVersionProvider));
      app.core2.AppComponentMembersInjector.injectDateTimePreferences(instance, DoubleCheck.lazy(dateTimePreferencesProvider));
      // Built eagerly, pulling in the timeout alarm and the other impersonation manager it was
      // created from.
      app.core2.AppComponentMembersInjector.injectBackgroundImpersonationManager(instance, impersonationManagerProvider.get());
      app.core2.AppComponentMembersInjector.injectImpersonationManager(instance, DoubleCheck.lazy(impersonationManagerProvider2));
      app.core2.AppComponentMembersInjector.injectSessionApi(instance, DoubleCheck.lazy(sessionApiProvider));
      app.core2.AppComponentMembersInjector.injectOkHttpConfigurer(instance, DoubleCheck.lazy(parent.databaseModuleProvider));
      app.core2.AppComponentMembersInjector.injectDataStore(instance, DoubleCheck.lazy(parent.sharedPreferencesProviderProvider));
      app.core2.AppComponentMembersInjector.injectOfflineScriptService(instance, DoubleCheck.lazy(offlineScriptServiceProvider));
      app.core2.AppComponentMembersInjector.injectFileRepository(instance, DoubleCheck.lazy(parent.fileVault2Provider));
    }

    /**
     * Hands the root's IntentReceiver to the login activity.
     */
    @Override
    public void injectSsoLogin(com.zennetec.sdk.auth.SSOLoginActivity instance) {
      com.zennetec.sdk.auth.SSOLoginActivityMembersInjector.injectTelemetry(instance, parent.videoModuleProvider.get());
    }

    /**
     * All three values are obtained during injection: the session's authentication manager, the
     * session object and the root's file vault.
     */
    @Override
    public void injectView(com.zennetec.sdk.ui.views.ImageLoader2 instance) {
      ui.ViewFieldInjector.injectAuth(instance, authenticationManagerProvider.get());
      ui.ViewFieldInjector.injectDatabase(instance, sessionProvider.get());
      ui.ViewFieldInjector.injectStore(instance, parent.fileVault2Provider.get());
    }

  }
}
