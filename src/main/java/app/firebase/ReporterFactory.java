/*
 * Builds the LogSink by passing FirebaseModule.provideCrashLogger a Lazy over the CrashLogger
 * provider together with the flag, and rejects a null result.
 */
package app.firebase;

import analytics.CrashLogger;
import app.logging.LogSink;

public final class ReporterFactory implements dagger.internal.Factory<LogSink> {
  private final FirebaseModule module;
  private final javax.inject.Provider<CrashLogger> managerProvider;
  private final javax.inject.Provider<Boolean> enabledProvider;

  public ReporterFactory(FirebaseModule module, javax.inject.Provider<CrashLogger> managerProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public LogSink get() {
    // DoubleCheck.lazy defers the CrashLogger: it is created only when the Lazy's get() is first
    // called and then reused by that Lazy, while the flag is read now. Each get() here makes a new
    // Lazy.
    return provideReporter(module, dagger.internal.DoubleCheck.lazy(managerProvider), enabledProvider.get());
  }

  public static ReporterFactory create(FirebaseModule module,
      javax.inject.Provider<CrashLogger> managerProvider, javax.inject.Provider<Boolean> enabledProvider) {
    return new ReporterFactory(module, managerProvider, enabledProvider);
  }

  public static LogSink provideReporter(FirebaseModule instance, dagger.Lazy<CrashLogger> managerProvider,
      boolean enabled) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCrashLogger(managerProvider, enabled));
  }
}
