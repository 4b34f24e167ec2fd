/*
 * Dagger factory for CrashLogger: each get builds a new logger around a Lazy made by DoubleCheck,
 * which calls the Crashlytics provider at most once. create makes the factory and newInstance
 * makes the logger directly.
 */
package analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ManagerFactory implements dagger.internal.Factory<CrashLogger> {
  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

  public ManagerFactory(javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * Crashlytics is handed over lazily, so it is fetched on the first log call.
   */
  @Override
  public CrashLogger get() {
    return newInstance(dagger.internal.DoubleCheck.lazy(crashlyticsProvider));
  }

  public static ManagerFactory create(javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new ManagerFactory(crashlyticsProvider);
  }

  public static CrashLogger newInstance(dagger.Lazy<FirebaseCrashlytics> crashlytics) {
    return new CrashLogger(crashlytics);
  }
}
