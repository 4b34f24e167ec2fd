/*
 * Supplies the default FirebaseApp by passing the Application and the boolean flag to
 * FirebaseModule.getFirebaseApp each time get() is called; a null result throws
 * NullPointerException. AnalyticsComponent memoizes it with DoubleCheck, so the Crashlytics,
 * Performance and Analytics factories that share it all receive one app.
 */
package app.firebase;

import android.app.Application;

public final class AppFactory implements dagger.internal.Factory<com.google.firebase.FirebaseApp> {
  private final FirebaseModule module;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public AppFactory(FirebaseModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public com.google.firebase.FirebaseApp get() {
    // The flag is read per call; once DoubleCheck has cached the app, later flag values no longer
    // reach it.
    return provideApp(module, applicationProvider.get(), enabledProvider.get());
  }

  public static AppFactory create(FirebaseModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<Boolean> enabledProvider) {
    return new AppFactory(module, applicationProvider, enabledProvider);
  }

  public static com.google.firebase.FirebaseApp provideApp(FirebaseModule instance, Application application,
      boolean enabled) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFirebaseApp(application, enabled));
  }
}
