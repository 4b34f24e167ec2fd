package app.firebase;

import analytics.CrashLogger;
import app.logging.LogSink;

public final class ReporterFactory implements sv.e_2<LogSink> {
  private final FirebaseModule module;
  private final jx.a_2<CrashLogger> managerProvider;
  private final jx.a_2<Boolean> enabledProvider;

  public ReporterFactory(FirebaseModule module, jx.a_2<CrashLogger> managerProvider,
      jx.a_2<Boolean> enabledProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public LogSink get() {
    // The manager is handed over as a provider, so provideCrashLogger decides when to resolve it.
    // A null Boolean from enabledProvider throws NullPointerException on unboxing.
    return provideReporter(module, sv.d.a(managerProvider), enabledProvider.get());
  }

  public static ReporterFactory create(FirebaseModule module,
      jx.a_2<CrashLogger> managerProvider, jx.a_2<Boolean> enabledProvider) {
    return new ReporterFactory(module, managerProvider, enabledProvider);
  }

  /**
   * Static so that callers holding plain values can build the reporter without a factory instance.
   */
  public static LogSink provideReporter(FirebaseModule instance, qv.a_2<CrashLogger> managerProvider,
      boolean enabled) {
    return sv.j.f(instance.provideCrashLogger(managerProvider, enabled));
  }
}
