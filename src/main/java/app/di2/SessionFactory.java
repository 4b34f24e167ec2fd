package app.di2;

import app.logging.LogSink;
import app.upload2.CrashReporter;

/**
 * Provides CrashReporter that wraps the LogSink supplied at each get.
 */
public final class SessionFactory implements sv.e_2<CrashReporter> {
  private final AppModule module;

  private final jx.a_2<LogSink> crashReporterProvider;

  public SessionFactory(AppModule module, jx.a_2<LogSink> crashReporterProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(module, crashReporterProvider.get());
  }

  public static SessionFactory create(
      AppModule module, jx.a_2<LogSink> crashReporterProvider) {
    return new SessionFactory(module, crashReporterProvider);
  }

  public static CrashReporter provideInstance(AppModule module, LogSink crashReporter) {
    // A null result fails here.
    return sv.j.f(module.createSessionHolder(crashReporter));
  }
}
