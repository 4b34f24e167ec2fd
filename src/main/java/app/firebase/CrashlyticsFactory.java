/*
 * Yields FirebaseCrashlytics by passing the default FirebaseApp and the flag to
 * FirebaseModule.provideCrashlytics on each get(). Its cached result in AnalyticsComponent is
 * shared by getCrashlytics(), the FirebaseSetup recorder and, through ManagerFactory, the
 * CrashLogger behind the LogSink.
 */
package app.firebase;

public final class CrashlyticsFactory implements dagger.internal.Factory<com.google.firebase.crashlytics.FirebaseCrashlytics> {
  private final FirebaseModule module;
  private final javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public CrashlyticsFactory(FirebaseModule module, javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public com.google.firebase.crashlytics.FirebaseCrashlytics get() {
    // Both arguments are evaluated first, so the default app exists before Crashlytics is
    // requested from the module.
    return provideCrashlytics(module, appProvider.get(), enabledProvider.get());
  }

  public static CrashlyticsFactory create(FirebaseModule module,
      javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider, javax.inject.Provider<Boolean> enabledProvider) {
    return new CrashlyticsFactory(module, appProvider, enabledProvider);
  }

  public static com.google.firebase.crashlytics.FirebaseCrashlytics provideCrashlytics(FirebaseModule instance,
      com.google.firebase.FirebaseApp app, boolean enabled) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCrashlytics(app, enabled));
  }
}
