package app.storage;

import app.logging.LogSink;

import sv.e_2;

/**
 * Each get() builds a new SecurePreferenceProvider from the current value of all three providers.
 */
public final class RepositoryFactory implements e_2<SecurePreferenceProvider> {
  private final jx.a_2<RoomDatabaseProvider> writeBodyBuilderProvider;

  private final jx.a_2<dx.a_2<Environment>> observableProvider;

  private final jx.a_2<LogSink> loggerProvider;

  public RepositoryFactory(jx.a_2<RoomDatabaseProvider> writeBodyBuilderProvider,
      jx.a_2<dx.a_2<Environment>> observableProvider,
      jx.a_2<LogSink> loggerProvider) {
    this.writeBodyBuilderProvider = writeBodyBuilderProvider;
    this.observableProvider = observableProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SecurePreferenceProvider get() {
    // All three providers are read on every call; none of the results is kept.
    return provide(writeBodyBuilderProvider.get(), observableProvider.get(), loggerProvider.get());
  }

  public static RepositoryFactory create(jx.a_2<RoomDatabaseProvider> writeBodyBuilderProvider,
      jx.a_2<dx.a_2<Environment>> observableProvider,
      jx.a_2<LogSink> loggerProvider) {
    return new RepositoryFactory(writeBodyBuilderProvider, observableProvider, loggerProvider);
  }

  public static SecurePreferenceProvider provide(RoomDatabaseProvider writeBodyBuilder,
      dx.a_2<Environment> observable, LogSink logger) {
    return new SecurePreferenceProvider(writeBodyBuilder, observable, logger);
  }
}
