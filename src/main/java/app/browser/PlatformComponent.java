/*
 * Builds the application component: a builder collects three auth modules and the Application,
 * rejects null at each setter, and refuses to build until all four are set. build() passes them,
 * plus a new RestrictionsManagerProvider module, to the component, whose initialize wires a small
 * provider graph once. Every getter returns a new object on each call. Only getConfigSource draws
 * on that graph, wrapping the cached RestrictionsManager in a fresh RestrictionsConfig.
 */
package app.browser;

import android.app.Application;

import app.auth.AuthorizationHook;
import app.auth.AuthorizationMarker;
import app.auth.AuthorizationTag;
import app.auth.AuthorizationController;
import app.auth.IntentReceiver;
import app.auth.JustAuthorizedController;
import app.auth.NoOpIntentReceiver;

import android.content.RestrictionsManager;

import dagger.android.DispatchingAndroidInjector;

public final class PlatformComponent {
  /**
   * Each call returns a new empty builder, so two components never share builder state.
   */
  public static AppComponent.Builder builder() {
    return new PlatformComponentBuilder();
  }

  private static final class PlatformComponentBuilder implements AppComponent.Builder {
    private AuthorizationHook dataModule;

    private AuthorizationMarker storageModule;

    private AuthorizationTag networkModule;

    private Application applicationInstance;

    private PlatformComponentBuilder() {
    }

    @Override
    public PlatformComponentBuilder mamDataWipeHandler(AuthorizationHook module) {
      // checkNotNull throws NullPointerException on null, so a null argument fails at this setter
      // rather than later in build(); the other setters behave the same way.
      this.dataModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PlatformComponentBuilder mamPolicyUpdateHandler(AuthorizationMarker module) {
      this.storageModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PlatformComponentBuilder firebasePropertyHandler(AuthorizationTag module) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PlatformComponentBuilder application(Application application) {
      this.applicationInstance = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // A setter that was never called leaves its field null, and checkBuilderRequirement then
      // throws IllegalStateException naming that class. The checks run in this order, so the first
      // missing value is the one reported.
      dagger.internal.Preconditions.checkBuilderRequirement(dataModule, AuthorizationHook.class);
      dagger.internal.Preconditions.checkBuilderRequirement(storageModule, AuthorizationMarker.class);
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, AuthorizationTag.class);
      dagger.internal.Preconditions.checkBuilderRequirement(applicationInstance, Application.class);
      // The restrictions module is created here rather than supplied by the caller, so each
      // build() gives a component with its own provider cache.
      return new PlatformComponentImpl(new RestrictionsManagerProvider(), dataModule, storageModule, networkModule, applicationInstance);
    }
  }

  private static final class PlatformComponentImpl implements AppComponent {
    private final PlatformComponentImpl self = this;

    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<RestrictionsManager> restrictionsManagerProvider;

    private javax.inject.Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    private PlatformComponentImpl(RestrictionsManagerProvider restrictionsModule,
        AuthorizationHook dataModule, AuthorizationMarker storageModule,
        AuthorizationTag networkModule, Application applicationInstance) {
      initialize(restrictionsModule, dataModule, storageModule, networkModule, applicationInstance);
    }

    private void initialize(final RestrictionsManagerProvider restrictionsModule,
        final AuthorizationHook dataModule, final AuthorizationMarker storageModule,
        final AuthorizationTag networkModule, final Application applicationInstance) {
      this.applicationProvider = dagger.internal.InstanceFactory.create(applicationInstance);
      // DoubleCheck memoizes the factory: the module is asked for a RestrictionsManager once, on
      // the first get(), and every later get() in this component returns that same object.
      this.restrictionsManagerProvider = dagger.internal.DoubleCheck.provider(RestrictionsManagerProvider2.create(restrictionsModule, applicationProvider));
      // Both multibinding maps are empty, so this injector has no bindings to dispatch to.
      this.injectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapFactory.emptyMapProvider(), dagger.internal.MapFactory.emptyMapProvider());
    }

    /**
     * Builds a new config object per call; every one shares the single cached RestrictionsManager
     * from the provider graph.
     */
    private RestrictionsConfig newRestrictionsConfig() {
      return new RestrictionsConfig(restrictionsManagerProvider.get());
    }

    @Override
    public AuthorizationController getDataWipeHandler() {
      return new JustAuthorizedController();
    }

    @Override
    public IntentReceiver getFirebaseHandler() {
      return new NoOpIntentReceiver();
    }

    @Override
    public CookieStore2 getCookieStore() {
      return new CookieManagerCookieStore();
    }

    @Override
    public EmailSender getEmailSender() {
      return new EmailIntentSender();
    }

    @Override
    public BrowserLauncher getBrowserLauncher() {
      return new CustomTabsLauncher();
    }

    @Override
    public OkHttpConfigurer getConfigurer() {
      return new OkHttpCookieConfigurer();
    }

    @Override
    public CollectionPolicy getCollectionPolicy() {
      return new NoCollectionPolicy();
    }

    @Override
    public FeatureToggle getFeatureToggle() {
      return new DisabledFeatureToggle();
    }

    @Override
    public ConfigSource getConfigSource() {
      return newRestrictionsConfig();
    }
  }
}
