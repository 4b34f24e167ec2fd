/*
 * Builds the app's object graph from three supplied inputs: a storage component, a theming
 * component and a QrScanner delegates object. The builder checks that all three are present, and
 * AppComponentImpl then wires the providers in initialize. The NetworkTokenProvider, Gson,
 * DeviceInfo, FirebaseTracing, CookieManager and ViewModelFactory providers are wrapped in
 * DoubleCheck, so each is made once per component; the rest make a new object on every get. The
 * public getters assemble network-token collaborators on demand. Activity injection goes through a
 * DispatchingAndroidInjector whose map routes DeviceRegistrationActivity and ScanQrActivity to
 * per-activity subcomponents, which read the parent's shared providers and theming component.
 */
package app.injection4;

import android.webkit.CookieManager;

import app.adaptiveauth.AdaptiveAuthRestClient;
import app.adaptiveauth.AdaptiveAuthRestClientFactory;
import app.auth2.ClientIdentifierRepository;
import app.auth2.ClientIdentifierRepositoryFactory;
import app.device.DeviceInfo;
import app.di.providers2.MillisSupplier;
import app.di.providers2.SingletonProvider;
import app.di9.ProviderFactory;
import app.di9.NetworkTokenProvider;
import app.di9.ColonConcatenatedNetworkTokenProvider;
import app.ids.QrScanner;
import app.ids.FirebaseTracing;
import app.ids.ScanQrViewModel;
import app.ids.ModelFactory;
import app.permission.PermissionFacade;
import app.permission.PermissionHelper2;
import app.state.ReportNavigator;
import app.storage.SharedPreferencesProvider;
import app.theming.ThemingComponent;
import app.storage2.SecureCacheFactory;
import app.storage2.SecureCacheFactoryProvider;

import torvivex.domain.CatalogPresenterFactory;
import torvivex.domain.DeviceRegistrationManager;
import torvivex.domain.DeviceTrustEnabledRepository;
import torvivex.domain.DeviceTrustEnabledRepositoryFactory;
import torvivex.domain.NetworkTokenInterceptor;
import torvivex.domain.NetworkTokenResponseHandler;
import torvivex.domain.WebViewClientNetworkTokenHandler;

import cache.CacheKeyBuilder;
import cache.CacheKeyBuilderFactory;
import cache.SecureCacheManager;
import cache.SecureCacheManagerFactory;

import com.google.gson.Gson;
import com.zennetec.torvivex.ui.DeviceRegistrationActivity;
import com.zennetec.torvivex.ui.ScanQrActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import injection.DeviceRegistrationActivityInjector;
import injection.ScanQrActivityInjector;

import retrofit2.Retrofit;

import lanlera.ArrayAdapterFactory;
import lanlera.WebViewTimeoutRepository;

public final class DaggerAppComponent {
  /**
   * Returns a new builder on each call; the three setters may be called in any order before
   * build().
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements AppComponent.AppComponentBuilder {
    /**
     * Each of these fields stays null until its setter runs, and build() treats null as unset.
     */
    private app.storage.AppComponent storageComponent;

    private ThemingComponent themingComponent;

    private QrScanner adaptiveAuthDelegates;

    /**
     * All three inputs are required; build() throws if any setter was skipped.
     */
    @Override
    public AppComponent build() {
      // The checks run in this order, so if several inputs are missing the storage component is
      // reported first; each check throws IllegalStateException.
      Preconditions.checkBuilderRequirement(storageComponent, app.storage.AppComponent.class);
      Preconditions.checkBuilderRequirement(themingComponent, ThemingComponent.class);
      Preconditions.checkBuilderRequirement(adaptiveAuthDelegates, QrScanner.class);
      // The constructor stores the inputs and wires the providers; objects are pulled through them
      // later, when the getters or activity injectors call get().
      return new AppComponentImpl(storageComponent, themingComponent, adaptiveAuthDelegates);
    }

    @Override
    public ComponentBuilder storageComponent(app.storage.AppComponent storageComponent) {
      // A null argument is rejected here with a NullPointerException, so build() only has to
      // detect setters that were never called.
      this.storageComponent = Preconditions.checkNotNull(storageComponent);
      return this;
    }

    @Override
    public ComponentBuilder themingComponent(ThemingComponent themingComponent) {
      this.themingComponent = Preconditions.checkNotNull(themingComponent);
      return this;
    }

    @Override
    public ComponentBuilder adaptiveAuthDelegates(QrScanner adaptiveAuthDelegates) {
      this.adaptiveAuthDelegates = Preconditions.checkNotNull(adaptiveAuthDelegates);
      return this;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final QrScanner adaptiveAuthDelegatesHolder;

    private final app.storage.AppComponent storageComponentHolder;

    private final ThemingComponent themingComponentHolder;

    /**
     * Self reference that the anonymous providers in initialize pass to the subcomponent builders,
     * so each activity injector can reach this component's providers and theming component.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Each get() on these two providers returns a new builder bound to this component; they are
     * the values in the activity injector map.
     */
    private Provider<ScanQrSubcomponent.ScanQrSubcomponentFactory> scanQrSubcomponentFactoryProvider;

    private Provider<DeviceRegistrationSubcomponent.DeviceRegistrationSubcomponentFactory> deviceRegistrationSubcomponentFactoryProvider;

    /**
     * The map given to the DispatchingAndroidInjector: activity classes are the keys and the two
     * subcomponent factory providers are the values.
     */
    private dagger.internal.Provider mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorOfObjectProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<ScanQrViewModel> bindingProvider;

    /**
     * InstanceFactory over the supplied QrScanner; the string, DeviceInfo and FirebaseTracing
     * providers read it, so it must be assigned before them in initialize.
     */
    private Provider<QrScanner> appModuleProvider;

    /**
     * Unscoped, so each get() derives the string again from the QrScanner.
     */
    private Provider<String> cacheKeyProvider;

    private Provider<CacheKeyBuilder> cacheKeyBuilderProvider;

    private Provider<SecureCacheFactory> secureCacheFactoryProvider;

    private Provider<SharedPreferencesProvider> contextProvider;

    private Provider<SecureCacheManager> sharedPreferencesCachePreferences2Provider;

    private Provider<ClientIdentifierRepository> clientIdentifierRepositoryProvider;

    private Provider<WebViewTimeoutRepository> hideWebViewTimeoutUseCaseProvider;

    private Provider<MillisSupplier> repositoryProvider;

    private Provider<ColonConcatenatedNetworkTokenProvider> retrofitBuilderProvider;

    private Provider<NetworkTokenProvider> retrofitProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Retrofit.Builder> restClientBuilderProvider;

    private Provider<DeviceInfo> qrManagerProvider;

    private Provider<FirebaseTracing> firebaseTracingProvider;

    private Provider<AdaptiveAuthRestClient> adaptiveAuthRestClientProvider;

    private Provider<CookieManager> cookieManagerProvider;

    private Provider<DeviceTrustEnabledRepository> sessionRepositoryProvider;

    private Provider<DeviceRegistrationManager> catalogPresenterProvider;

    private Provider mapOfClassOfAndViewModelAndProviderOfViewModelProvider;

    private AppComponentImpl(
        app.storage.AppComponent storageComponentParam,
        ThemingComponent themingComponentParam, QrScanner adaptiveAuthDelegatesParam) {

      this.adaptiveAuthDelegatesHolder = adaptiveAuthDelegatesParam;
      this.storageComponentHolder = storageComponentParam;
      this.themingComponentHolder = themingComponentParam;
      initialize(storageComponentParam, adaptiveAuthDelegatesParam);

    }

    /**
     * Passes the provider, not a string, so the builder reads the value through it instead of
     * receiving one fixed value.
     */
    private CacheKeyBuilder cacheKeyBuilder() {
      return new CacheKeyBuilder(cacheKeyProvider);
    }

    /**
     * Makes a new SecureCacheManager, with a new SecureCacheFactory and CacheKeyBuilder, on every
     * call. The identifier, timeout and device-trust repositories below therefore each get their
     * own.
     */
    private SecureCacheManager sharedPreferencesCachePreferences2() {
      return new SecureCacheManager(secureCacheFactory(), cacheKeyBuilder());
    }

    private ClientIdentifierRepository clientIdentifierRepository2() {
      return new ClientIdentifierRepository(sharedPreferencesCachePreferences2());
    }

    private WebViewTimeoutRepository hideWebViewTimeoutUseCase2() {
      return new WebViewTimeoutRepository(sharedPreferencesCachePreferences2());
    }

    /**
     * Each call makes a new client and a new Retrofit.Builder, but reuses the cached DeviceInfo
     * and tracing.
     */
    private AdaptiveAuthRestClient adaptiveAuthRestClient3() {
      return new AdaptiveAuthRestClient(restClientBuilder(), qrManagerProvider.get(), firebaseTracingProvider.get());
    }

    private NetworkTokenResponseHandler authUseCase2() {
      // DoubleCheck.lazy makes each repository on the first get() of its Lazy and reuses it only
      // inside this handler. The delegates object is passed directly; it is the same instance
      // appModuleProvider wraps.
      return new NetworkTokenResponseHandler(DoubleCheck.lazy(clientIdentifierRepositoryProvider), DoubleCheck.lazy(hideWebViewTimeoutUseCaseProvider), adaptiveAuthDelegatesHolder);
    }

    private DeviceTrustEnabledRepository sessionRepository2() {
      return new DeviceTrustEnabledRepository(sharedPreferencesCachePreferences2());
    }

    private Retrofit.Builder restClientBuilder() {
      // Calls the static helper with the scoped Gson, so every builder is new while all of them
      // share one Gson.
      return ProvideRestClientBuilderFactory.provideRestClientBuilder(gsonProvider.get());
    }

    /**
     * getSharedPreferencesProvider() must not return null; checkNotNullFromComponent throws if it does.
     */
    private SecureCacheFactory secureCacheFactory() {
      return new SecureCacheFactory(Preconditions.checkNotNullFromComponent(storageComponentHolder.getSharedPreferencesProvider()));
    }

    private void initialize(
        final app.storage.AppComponent storageComponentParam, final QrScanner adaptiveAuthDelegatesParam) {
      // Each get() on these anonymous providers yields a new subcomponent builder. They must exist
      // before the map below, which references them.
      this.scanQrSubcomponentFactoryProvider = new Provider<ScanQrSubcomponent.ScanQrSubcomponentFactory>() {
        @Override
        public ScanQrSubcomponent.ScanQrSubcomponentFactory get() {
          return new ScanQrSubcomponentBuilder(appComponent);
        }
      };
      this.deviceRegistrationSubcomponentFactoryProvider = new Provider<DeviceRegistrationSubcomponent.DeviceRegistrationSubcomponentFactory>() {
        @Override
        public DeviceRegistrationSubcomponent.DeviceRegistrationSubcomponentFactory get() {
          return new DeviceRegistrationSubcomponentBuilder(appComponent);
        }
      };
      // The activity map is built with capacity 2 for its two entries, and the string-keyed map is
      // empty. Example: to inject a ScanQrActivity, the injector looks up ScanQrActivity.class,
      // calls get() to obtain a ScanQrSubcomponentBuilder, creates a ScanQrSubcomponentImpl for
      // that activity and runs its inject.
      this.dispatchingAndroidInjectorOfObjectProvider = DispatchingAndroidInjector_Factory.create(this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.builder(2).put(DeviceRegistrationActivity.class, (Provider) deviceRegistrationSubcomponentFactoryProvider)
          .put(ScanQrActivity.class, (Provider) scanQrSubcomponentFactoryProvider)
          .build(), MapFactory.emptyMapProvider());
      // Wraps the delegates instance that was given, so every consumer sees the same one.
      this.appModuleProvider = InstanceFactory.create(adaptiveAuthDelegatesParam);
      // Must follow appModuleProvider, which it reads; its string feeds the CacheKeyBuilder and
      // the WebView handler.
      this.cacheKeyProvider = ProvideStringFactory.create(appModuleProvider);
      // contextProvider is assigned inline here, and each of its get() calls asks the storage
      // component again for the preferences provider.
      this.secureCacheFactoryProvider = SecureCacheFactoryProvider.create(this.contextProvider = new ContextProvider(storageComponentParam));
      this.cacheKeyBuilderProvider = CacheKeyBuilderFactory.create(cacheKeyProvider);
      // The cast succeeds only if CacheKeyBuilderFactory.create returned a CacheKeyBuilderFactory;
      // otherwise it throws ClassCastException.
      this.sharedPreferencesCachePreferences2Provider = SecureCacheManagerFactory.create(secureCacheFactoryProvider, (CacheKeyBuilderFactory) cacheKeyBuilderProvider);
      this.clientIdentifierRepositoryProvider = ClientIdentifierRepositoryFactory.create(sharedPreferencesCachePreferences2Provider);
      this.hideWebViewTimeoutUseCaseProvider = ArrayAdapterFactory.create(sharedPreferencesCachePreferences2Provider);
      // The chain runs from the clock supplier to ColonConcatenatedNetworkTokenProvider to
      // NetworkTokenProvider. Only the last step is scoped, so the two unscoped steps run once, on
      // its first get().
      this.repositoryProvider = ProvideRepositoryFactory.create(SingletonProvider.getInstance());
      this.retrofitBuilderProvider = ProviderFactory.create(repositoryProvider);
      this.retrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(retrofitBuilderProvider));
      // Gson is scoped and must be assigned before the rest client builder provider that reads it.
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
      this.restClientBuilderProvider = ProvideRestClientBuilderFactory.create(gsonProvider);
      // Both are derived from the QrScanner and both are scoped, so every AdaptiveAuthRestClient
      // shares one DeviceInfo and one FirebaseTracing.
      this.qrManagerProvider = DoubleCheck.provider(ProvideQrManagerFactory.create(appModuleProvider));
      this.firebaseTracingProvider = DoubleCheck.provider(ProvideFirebaseTracingFactory.create(appModuleProvider));
      this.adaptiveAuthRestClientProvider = AdaptiveAuthRestClientFactory.create(restClientBuilderProvider, qrManagerProvider, firebaseTracingProvider);
      // CookieManagerFactory keeps no instance of its own, so this DoubleCheck is what gives the
      // WebView handler the same CookieManager on every call.
      this.cookieManagerProvider = DoubleCheck.provider(CookieManagerFactory.create());
      this.sessionRepositoryProvider = DeviceTrustEnabledRepositoryFactory.create(sharedPreferencesCachePreferences2Provider);
      // Takes the scoped NetworkTokenProvider and four unscoped providers; the cast needs
      // DeviceTrustEnabledRepositoryFactory.create to have returned that type.
      this.catalogPresenterProvider = CatalogPresenterFactory.create(retrofitProvider, clientIdentifierRepositoryProvider, adaptiveAuthRestClientProvider, hideWebViewTimeoutUseCaseProvider, (DeviceTrustEnabledRepositoryFactory) sessionRepositoryProvider);
      // A one-entry map with capacity 1 maps ScanQrViewModel.class to the provider that builds the
      // view model from catalogPresenterProvider.
      this.bindingProvider = ModelFactory.create(catalogPresenterProvider);
      this.mapOfClassOfAndViewModelAndProviderOfViewModelProvider = MapProviderFactory.builder(1).put(ScanQrViewModel.class, (Provider) bindingProvider).build();
      // Scoped, so every activity gets the same ViewModelFactory over the same map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelMapFactory.create(mapOfClassOfAndViewModelAndProviderOfViewModelProvider));
    }

    @Override
    public javax.inject.Provider<DispatchingAndroidInjector<Object>> getAndroidInjector() {
      // Returns the provider itself, not an injector; callers call get() to obtain one.
      return dispatchingAndroidInjectorOfObjectProvider;
    }

    @Override
    public DeviceRegistrationManager getApiComponent() {
      // Builds a new DeviceRegistrationManager on every call. Only the NetworkTokenProvider is
      // shared; the rest client and the three repositories, each over its own SecureCacheManager,
      // are new.
      return new DeviceRegistrationManager(retrofitProvider.get(), clientIdentifierRepository2(), adaptiveAuthRestClient3(), hideWebViewTimeoutUseCase2(), sessionRepository2());
    }

    @Override
    public NetworkTokenInterceptor getNavigationComponent() {
      // Calls getApiComponent, so the interceptor gets its own DeviceRegistrationManager plus a
      // new NetworkTokenResponseHandler.
      return new NetworkTokenInterceptor(getApiComponent(), authUseCase2());
    }

    @Override
    public WebViewClientNetworkTokenHandler getSessionComponent() {
      // The CookieManager is the shared scoped one; the cache key goes in as a provider, so the
      // handler reads it through get() rather than holding one string.
      return new WebViewClientNetworkTokenHandler(cookieManagerProvider.get(), getApiComponent(), authUseCase2(), cacheKeyProvider);
    }

    /**
     * Reads the storage component's preferences provider on each get(); a null return throws at that point.
     */
    private static final class ContextProvider implements Provider<SharedPreferencesProvider> {
      private final app.storage.AppComponent storageComponent;

      ContextProvider(app.storage.AppComponent storageComponent) {
        this.storageComponent = storageComponent;
      }

      @Override
      public SharedPreferencesProvider get() {
        return Preconditions.checkNotNullFromComponent(storageComponent.getSharedPreferencesProvider());
      }
    }
  }

  private static final class ScanQrSubcomponentBuilder implements ScanQrSubcomponent.ScanQrSubcomponentFactory {
    private final AppComponentImpl component;

    private ScanQrSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ScanQrSubcomponent create(ScanQrActivity arg0) {
      // A null activity is rejected before the per-activity subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new ScanQrSubcomponentImpl(component, arg0);
    }
  }

  private static final class ScanQrSubcomponentImpl implements ScanQrSubcomponent {
    private final ScanQrSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * The activity being injected; the permission and navigation helpers below are built around
     * it.
     */
    private final ScanQrActivity activity;

    private ScanQrSubcomponentImpl(AppComponentImpl component, ScanQrActivity activity) {

      this.component = component;
      this.activity = activity;
    }

    private PermissionFacade permissionHelpers2() {
      return new PermissionFacade(activity);
    }

    /**
     * Wraps a PermissionFacade made for the same activity; both objects are new on each call.
     */
    private PermissionHelper2 qrViewModel2() {
      return new PermissionHelper2(permissionHelpers2());
    }

    private ReportNavigator infoProvider2() {
      // Passes an anonymous Handler that declares no members, and makes a new navigator on each
      // call.
      return new ReportNavigator(activity, new ReportNavigator.Handler() {});
    }

    private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
      // Fields are set in this order. The ViewModelFactory is the component-wide scoped one, and a
      // null theme throws before the navigator and permission helper are set.
      ScanQrActivityInjector.injectViewModelFactory(instance, component.viewModelFactoryProvider.get());
      ScanQrActivityInjector.injectState(instance, Preconditions.checkNotNullFromComponent(component.themingComponentHolder.getThemes()));
      ScanQrActivityInjector.injectEvents(instance, infoProvider2());
      ScanQrActivityInjector.injectRepository(instance, qrViewModel2());
      return instance;
    }

    @Override
    public void inject(ScanQrActivity arg0) {
      injectScanQrActivity(arg0);
    }
  }

  private static final class DeviceRegistrationSubcomponentBuilder implements DeviceRegistrationSubcomponent.DeviceRegistrationSubcomponentFactory {
    private final AppComponentImpl component;

    private DeviceRegistrationSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public DeviceRegistrationSubcomponent create(DeviceRegistrationActivity arg0) {
      // As with the ScanQr builder, a null activity is rejected before any subcomponent is made.
      Preconditions.checkNotNull(arg0);
      return new DeviceRegistrationSubcomponentImpl(component, arg0);
    }
  }

  private static final class DeviceRegistrationSubcomponentImpl implements DeviceRegistrationSubcomponent {
    private final DeviceRegistrationSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private final DeviceRegistrationActivity activity;

    private DeviceRegistrationSubcomponentImpl(AppComponentImpl component,
        DeviceRegistrationActivity activity) {

      this.component = component;
      this.activity = activity;
    }

    private ReportNavigator infoProvider2() {
      return new ReportNavigator(activity, new ReportNavigator.Handler() {});
    }

    private DeviceRegistrationActivity injectDeviceRegistrationActivity(
        DeviceRegistrationActivity instance) {
      // This injector sets only the theme and a navigator, with no ViewModelFactory or permission
      // helper; a null theme throws before the navigator is injected.
      DeviceRegistrationActivityInjector.injectStatus(instance, Preconditions.checkNotNullFromComponent(component.themingComponentHolder.getThemes()));
      DeviceRegistrationActivityInjector.injectUiEvents(instance, infoProvider2());
      return instance;
    }

    @Override
    public void inject(DeviceRegistrationActivity arg0) {
      injectDeviceRegistrationActivity(arg0);
    }
  }
}
