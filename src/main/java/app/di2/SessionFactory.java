/*
 * Supplies CrashReporter by passing the LogSink from its provider to
 * AppModule.createSessionHolder, which wraps it in a new CrashReporter. get() reads the provider
 * on each call, so each call yields a separate wrapper. checkNotNullFromProvides throws a
 * NullPointerException if the module ever returns null.
 */
package app.di2;

import app.logging.LogSink;
import app.upload2.CrashReporter;

public final class SessionFactory implements dagger.internal.Factory<CrashReporter> {
  private final AppModule module;

  private final javax.inject.Provider<LogSink> crashReporterProvider;

  public SessionFactory(AppModule module, javax.inject.Provider<LogSink> crashReporterProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(module, crashReporterProvider.get());
  }

  public static SessionFactory create(
      AppModule module, javax.inject.Provider<LogSink> crashReporterProvider) {
    return new SessionFactory(module, crashReporterProvider);
  }

  public static CrashReporter provideInstance(AppModule module, LogSink crashReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSessionHolder(crashReporter));
  }
}
