/*
 * Produces a FirebaseAnalytics by reading the app, the Application and the flag from their
 * providers on each get() and passing them to FirebaseModule.provideFirebaseAnalytics. get()
 * caches nothing, so AnalyticsComponent wraps this factory in DoubleCheck to build the instance
 * once.
 */
package app.firebase;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  private final FirebaseModule module;
  private final javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public AnalyticsFactory(FirebaseModule module, javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<Boolean> enabledProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.applicationProvider = applicationProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Unboxing enabledProvider.get() into the boolean parameter throws NullPointerException if
    // that provider ever yields null.
    return provideAnalytics(module, appProvider.get(), applicationProvider.get(), enabledProvider.get());
  }

  public static AnalyticsFactory create(FirebaseModule module,
      javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    return new AnalyticsFactory(module, appProvider, applicationProvider, enabledProvider);
  }

  public static FirebaseAnalytics provideAnalytics(FirebaseModule instance, com.google.firebase.FirebaseApp app,
      Application application, boolean enabled) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null FirebaseAnalytics.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(app, application, enabled));
  }
}
