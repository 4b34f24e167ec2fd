package app.firebase;

public final class InstallationsFactory implements dagger.internal.Factory<c8.e_2> {
  private final FirebaseModule module;
  private final javax.inject.Provider<com.google.firebase.f> appProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public InstallationsFactory(FirebaseModule module, javax.inject.Provider<com.google.firebase.f> appProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public c8.e_2 get() {
    // Resolves the app and the flag on each call. A null Boolean flag throws NullPointerException
    // on unboxing.
    return provideInstallations(module, appProvider.get(), enabledProvider.get());
  }

  public static InstallationsFactory create(FirebaseModule module,
      javax.inject.Provider<com.google.firebase.f> appProvider, javax.inject.Provider<Boolean> enabledProvider) {
    return new InstallationsFactory(module, appProvider, enabledProvider);
  }

  /**
   * Named for installations but calls module.providePerformance. AnalyticsComponent exposes the
   * result through getPerformance.
   */
  public static c8.e_2 provideInstallations(FirebaseModule instance,
      com.google.firebase.f app, boolean enabled) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePerformance(app, enabled));
  }
}
