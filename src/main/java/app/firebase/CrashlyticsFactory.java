package app.firebase;

public final class CrashlyticsFactory implements sv.e_2<com.google.firebase.crashlytics.a_2> {
  private final FirebaseModule module;
  private final jx.a_2<com.google.firebase.f> appProvider;
  private final jx.a_2<Boolean> enabledProvider;

  public CrashlyticsFactory(FirebaseModule module, jx.a_2<com.google.firebase.f> appProvider,
      jx.a_2<Boolean> enabledProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public com.google.firebase.crashlytics.a_2 get() {
    // Resolves both providers on every call before asking the module. A null Boolean flag throws
    // NullPointerException on unboxing.
    return provideCrashlytics(module, appProvider.get(), enabledProvider.get());
  }

  public static CrashlyticsFactory create(FirebaseModule module,
      jx.a_2<com.google.firebase.f> appProvider, jx.a_2<Boolean> enabledProvider) {
    return new CrashlyticsFactory(module, appProvider, enabledProvider);
  }

  /**
   * Depends on the default app built by AppFactory, not on the app configured from FirebaseAppIds.
   */
  public static com.google.firebase.crashlytics.a_2 provideCrashlytics(FirebaseModule instance,
      com.google.firebase.f app, boolean enabled) {
    return sv.j.f(instance.provideCrashlytics(app, enabled));
  }
}
