package app.firebase;

import android.app.Application;

public final class AppFactory implements sv.e_2<com.google.firebase.f> {
  private final FirebaseModule module;
  private final jx.a_2<Application> applicationProvider;
  private final jx.a_2<Boolean> enabledProvider;

  public AppFactory(FirebaseModule module, jx.a_2<Application> applicationProvider,
      jx.a_2<Boolean> enabledProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public com.google.firebase.f get() {
    // Calls getFirebaseApp with the flag, whereas ConfigAppFactory uses initFirebaseApp with
    // FirebaseAppIds. These two paths produce separate app instances.
    return provideApp(module, applicationProvider.get(), enabledProvider.get());
  }

  public static AppFactory create(FirebaseModule module,
      jx.a_2<Application> applicationProvider, jx.a_2<Boolean> enabledProvider) {
    return new AppFactory(module, applicationProvider, enabledProvider);
  }

  /**
   * A null Boolean passed where this boolean is expected throws NullPointerException on unboxing.
   */
  public static com.google.firebase.f provideApp(FirebaseModule instance, Application application,
      boolean enabled) {
    return sv.j.f(instance.getFirebaseApp(application, enabled));
  }
}
