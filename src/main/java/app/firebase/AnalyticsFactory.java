package app.firebase;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsFactory implements sv.e_2<FirebaseAnalytics> {
  private final FirebaseModule module;
  private final jx.a_2<com.google.firebase.f> appProvider;
  private final jx.a_2<Application> applicationProvider;
  private final jx.a_2<Boolean> enabledProvider;

  public AnalyticsFactory(FirebaseModule module, jx.a_2<com.google.firebase.f> appProvider,
      jx.a_2<Application> applicationProvider, jx.a_2<Boolean> enabledProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.applicationProvider = applicationProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Java evaluates arguments left to right, so the app is resolved before the Application and
    // the flag. A null Boolean flag throws NullPointerException on unboxing.
    return provideAnalytics(module, appProvider.get(), applicationProvider.get(), enabledProvider.get());
  }

  public static AnalyticsFactory create(FirebaseModule module,
      jx.a_2<com.google.firebase.f> appProvider, jx.a_2<Application> applicationProvider,
      jx.a_2<Boolean> enabledProvider) {
    return new AnalyticsFactory(module, appProvider, applicationProvider, enabledProvider);
  }

  /**
   * Needs both the app instance and the Application, so the default app must be buildable before
   * analytics is built.
   */
  public static FirebaseAnalytics provideAnalytics(FirebaseModule instance, com.google.firebase.f app,
      Application application, boolean enabled) {
    return sv.j.f(instance.provideFirebaseAnalytics(app, application, enabled));
  }
}
