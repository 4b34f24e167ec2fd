/*
 * Supplies the FirebaseApp that is set up from a FirebaseAppIds value by handing the Application
 * and those ids to FirebaseModule.initFirebaseApp on every get(). Unlike AppFactory it takes no
 * flag. AnalyticsComponent caches its result, which backs getFirebaseApp() and each SessionStore.
 */
package app.firebase;

import android.app.Application;

public final class ConfigAppFactory implements dagger.internal.Factory<com.google.firebase.FirebaseApp> {
  private final FirebaseModule module;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<FirebaseComponent.FirebaseAppIds> configProvider;

  public ConfigAppFactory(FirebaseModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<FirebaseComponent.FirebaseAppIds> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public com.google.firebase.FirebaseApp get() {
    return provideConfiguredApp(module, applicationProvider.get(), configProvider.get());
  }

  public static ConfigAppFactory create(FirebaseModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<FirebaseComponent.FirebaseAppIds> configProvider) {
    return new ConfigAppFactory(module, applicationProvider, configProvider);
  }

  public static com.google.firebase.FirebaseApp provideConfiguredApp(FirebaseModule instance,
      Application application, FirebaseComponent.FirebaseAppIds config) {
    // A null from initFirebaseApp becomes a NullPointerException here, so the component never
    // caches a null app.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.initFirebaseApp(application, config));
  }
}
