/*
 * Assembles, with Dagger, the Firebase objects an Android app uses: the builder collects the
 * Application, a FirebaseAppIds value and a boolean, and the component hands out Crashlytics,
 * Performance, Analytics, two FirebaseApp instances and objects built around them. The factories
 * in this package only store their providers when created, so each Firebase object is built when a
 * getter first pulls on it, and DoubleCheck-wrapped providers then keep returning that same
 * object. A default FirebaseApp, made from the Application and the CrashLoggerFlag value, feeds
 * Crashlytics, Performance and Analytics; a second one is made from the supplied ids. The
 * builder's boolean reaches only the LogSink.
 */
package app.firebase;

import android.app.Application;

import analytics.CrashLogger;
import analytics.FirebaseSetup;
import analytics.ForcedLogoutLogger;
import analytics.ManagerFactory;
import analytics.RecorderFactory;
import analytics.SessionStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennetec.firebase.FirebaseIdHelper;
import app.logging.LogSink;

public final class AnalyticsComponent {

  /**
   * Each call returns a fresh builder, so every component built from it owns its own providers and
   * cached Firebase objects.
   */
  public static FirebaseComponent.ComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements FirebaseComponent.ComponentBuilder {
    private Application application;

    private FirebaseComponent.FirebaseAppIds config;

    private Boolean enabled;

    @Override
    public Builder application(Application application) {
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setDisableCrashLogger(boolean enabled) {
      // The primitive argument is boxed, so this check never fails; the stored value flows only
      // into crashEnabledProvider and from there to the LogSink, not into the flag the other
      // Firebase objects use.
      this.enabled = dagger.internal.Preconditions.checkNotNull(enabled);
      return this;
    }

    @Override
    public Builder setFirebaseAppIds(FirebaseComponent.FirebaseAppIds config) {
      this.config = dagger.internal.Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public FirebaseComponent build() {
      // checkBuilderRequirement throws IllegalStateException for any of the three setters left
      // uncalled, so a missing setFirebaseAppIds surfaces here instead of inside a later getter.
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      dagger.internal.Preconditions.checkBuilderRequirement(config, FirebaseComponent.FirebaseAppIds.class);
      dagger.internal.Preconditions.checkBuilderRequirement(enabled, Boolean.class);
      return new Impl(new FirebaseModule(), new CrashLoggerFlag(), application, config, enabled);
    }
  }

  private static final class Impl implements FirebaseComponent {
    private final Impl component = this;

    private dagger.internal.Provider<Application> applicationProvider;

    private dagger.internal.Provider<Boolean> enabledProvider;

    private dagger.internal.Provider<com.google.firebase.FirebaseApp> defaultAppProvider;

    private dagger.internal.Provider<FirebaseComponent.FirebaseAppIds> configProvider;

    private dagger.internal.Provider<com.google.firebase.FirebaseApp> configuredAppProvider;

    private dagger.internal.Provider<com.google.firebase.perf.FirebasePerformance> installationsProvider;

    private dagger.internal.Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;

    private dagger.internal.Provider<FirebaseAnalytics> analyticsProvider;

    private dagger.internal.Provider<FirebaseSetup> recorderProvider;

    private dagger.internal.Provider<CrashLogger> managerProvider;

    private dagger.internal.Provider<Boolean> crashEnabledProvider;

    private dagger.internal.Provider<LogSink> reporterProvider;

    private Impl(FirebaseModule firebaseModule, CrashLoggerFlag crashLoggerFlag,
        Application application, FirebaseComponent.FirebaseAppIds config, Boolean enabled) {
      initialize(firebaseModule, crashLoggerFlag, application, config, enabled);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FirebaseModule firebaseModule,
        final CrashLoggerFlag crashLoggerFlag, final Application application,
        final FirebaseComponent.FirebaseAppIds config, final Boolean enabled) {
      // Providers are assigned in dependency order because each factory captures the field values
      // it is given at that moment; assigning defaultAppProvider after installationsProvider, for
      // example, would hand InstallationsFactory a null provider.
      this.applicationProvider = dagger.internal.InstanceFactory.create(application);
      // Not cached: each consumer that needs the flag re-reads CrashLoggerFlag.isEnabled(), though
      // every one of those consumers is itself cached after its first build.
      this.enabledProvider = EnabledFactory.create(crashLoggerFlag);
      // DoubleCheck caches the first result, so the default app is created once even though the
      // Performance, Crashlytics and Analytics factories each ask for it.
      this.defaultAppProvider = dagger.internal.DoubleCheck.provider(AppFactory.create(firebaseModule, applicationProvider, enabledProvider));
      this.configProvider = dagger.internal.InstanceFactory.create(config);
      this.configuredAppProvider = dagger.internal.DoubleCheck.provider(ConfigAppFactory.create(firebaseModule, applicationProvider, configProvider));
      this.installationsProvider = dagger.internal.DoubleCheck.provider(InstallationsFactory.create(firebaseModule, defaultAppProvider, enabledProvider));
      this.crashlyticsProvider = dagger.internal.DoubleCheck.provider(CrashlyticsFactory.create(firebaseModule, defaultAppProvider, enabledProvider));
      this.analyticsProvider = dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(firebaseModule, defaultAppProvider, applicationProvider, enabledProvider));
      this.recorderProvider = dagger.internal.DoubleCheck.provider(RecorderFactory.create(crashlyticsProvider, installationsProvider, analyticsProvider, enabledProvider));
      // Left uncached, so every get() goes through ManagerFactory; ReporterFactory limits this by
      // wrapping it in a Lazy.
      this.managerProvider = ManagerFactory.create(crashlyticsProvider);
      this.crashEnabledProvider = dagger.internal.InstanceFactory.create(enabled);
      this.reporterProvider = dagger.internal.DoubleCheck.provider(ReporterFactory.create(firebaseModule, managerProvider, crashEnabledProvider));
    }

    @Override
    public FirebaseSetup getPreferences() {
      return recorderProvider.get();
    }

    @Override
    public com.google.firebase.crashlytics.FirebaseCrashlytics getCrashlytics() {
      return crashlyticsProvider.get();
    }

    /**
     * Builds a new SessionStore on each call, all sharing the one cached configured FirebaseApp.
     */
    @Override
    public SessionStore getAnalyticsTracker() {
      return new SessionStore(configuredAppProvider.get());
    }

    @Override
    public com.google.firebase.perf.FirebasePerformance getPerformance() {
      return installationsProvider.get();
    }

    @Override
    public FirebaseIdHelper getFirebaseIds() {
      return new FirebaseIdHelper(defaultAppProvider.get());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return analyticsProvider.get();
    }

    @Override
    public com.google.firebase.FirebaseApp getFirebaseApp() {
      // Returns the app built from the supplied ids, not the default app behind Crashlytics,
      // Performance and Analytics.
      return configuredAppProvider.get();
    }

    @Override
    public ForcedLogoutLogger getCrashLoggerProvider() {
      return new ForcedLogoutLogger(analyticsProvider.get());
    }

    @Override
    public LogSink getCrashLogger() {
      return reporterProvider.get();
    }
  }
}
