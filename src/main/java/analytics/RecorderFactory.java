/*
 * Dagger factory for FirebaseSetup: get reads each of its four providers once and passes the
 * results to newInstance, which builds a new FirebaseSetup. create wraps the providers in a
 * factory, and nothing is cached, so every get call gives a fresh setup.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;

public final class RecorderFactory implements dagger.internal.Factory<FirebaseSetup> {
  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;
  private final javax.inject.Provider<FirebasePerformance> performanceProvider;
  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public RecorderFactory(javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<FirebasePerformance> performanceProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.performanceProvider = performanceProvider;
    this.analyticsProvider = analyticsProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FirebaseSetup get() {
    // The providers are called in the constructor's order: crash reporting, then performance, then
    // analytics, then the enabled flag.
    return newInstance(crashlyticsProvider.get(), performanceProvider.get(), analyticsProvider.get(),
        enabledProvider.get());
  }

  public static RecorderFactory create(javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<FirebasePerformance> performanceProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    return new RecorderFactory(crashlyticsProvider, performanceProvider, analyticsProvider, enabledProvider);
  }

  /**
   * The Boolean from the enabled provider is unboxed into defaultFirebaseMamPermission, so a null
   * from that provider throws a NullPointerException in get.
   */
  public static FirebaseSetup newInstance(FirebaseCrashlytics firebaseCrashlytics,
      FirebasePerformance firebasePerformance, FirebaseAnalytics firebaseAnalytics,
      boolean defaultFirebaseMamPermission) {
    return new FirebaseSetup(firebaseCrashlytics, firebasePerformance, firebaseAnalytics,
        defaultFirebaseMamPermission);
  }
}
