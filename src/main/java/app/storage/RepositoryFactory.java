/*
 * Dagger factory that builds a new SecurePreferenceProvider on each get() from three dependencies
 * resolved at call time: a RoomDatabaseProvider, the BehaviorSubject of Environment values, and a
 * LogSink. provide passes them to the constructor in that order. Nothing is cached, so each get()
 * yields a separate instance, and create builds the factory from the three providers.
 */
package app.storage;

import app.logging.LogSink;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<SecurePreferenceProvider> {
  /**
   * Supplies the RoomDatabaseProvider that becomes provide's first argument.
   */
  private final javax.inject.Provider<RoomDatabaseProvider> writeBodyBuilderProvider;

  private final javax.inject.Provider<io.reactivex.rxjava3.subjects.BehaviorSubject<Environment>> observableProvider;

  private final javax.inject.Provider<LogSink> loggerProvider;

  public RepositoryFactory(javax.inject.Provider<RoomDatabaseProvider> writeBodyBuilderProvider,
      javax.inject.Provider<io.reactivex.rxjava3.subjects.BehaviorSubject<Environment>> observableProvider,
      javax.inject.Provider<LogSink> loggerProvider) {
    this.writeBodyBuilderProvider = writeBodyBuilderProvider;
    this.observableProvider = observableProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SecurePreferenceProvider get() {
    return provide(writeBodyBuilderProvider.get(), observableProvider.get(), loggerProvider.get());
  }

  public static RepositoryFactory create(javax.inject.Provider<RoomDatabaseProvider> writeBodyBuilderProvider,
      javax.inject.Provider<io.reactivex.rxjava3.subjects.BehaviorSubject<Environment>> observableProvider,
      javax.inject.Provider<LogSink> loggerProvider) {
    return new RepositoryFactory(writeBodyBuilderProvider, observableProvider, loggerProvider);
  }

  public static SecurePreferenceProvider provide(RoomDatabaseProvider writeBodyBuilder,
      io.reactivex.rxjava3.subjects.BehaviorSubject<Environment> observable, LogSink logger) {
    return new SecurePreferenceProvider(writeBodyBuilder, observable, logger);
  }
}
