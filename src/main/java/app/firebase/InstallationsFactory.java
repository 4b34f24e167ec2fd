/*
 * Creates FirebasePerformance by passing the default FirebaseApp and the flag to
 * FirebaseModule.providePerformance each time get() runs, rejecting a null result with
 * NullPointerException. AnalyticsComponent wraps it in DoubleCheck, and the cached instance serves
 * getPerformance() and the FirebaseSetup recorder.
 */
package app.firebase;

public final class InstallationsFactory implements dagger.internal.Factory<com.google.firebase.perf.FirebasePerformance> {
  private final FirebaseModule module;
  private final javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public InstallationsFactory(FirebaseModule module, javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public com.google.firebase.perf.FirebasePerformance get() {
    // The app is pulled before the flag; with the component's cached default app, repeated calls
    // reuse one FirebaseApp.
    return provideInstallations(module, appProvider.get(), enabledProvider.get());
  }

  public static InstallationsFactory create(FirebaseModule module,
      javax.inject.Provider<com.google.firebase.FirebaseApp> appProvider, javax.inject.Provider<Boolean> enabledProvider) {
    return new InstallationsFactory(module, appProvider, enabledProvider);
  }

  public static com.google.firebase.perf.FirebasePerformance provideInstallations(FirebaseModule instance,
      com.google.firebase.FirebaseApp app, boolean enabled) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePerformance(app, enabled));
  }
}
