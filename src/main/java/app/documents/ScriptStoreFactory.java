/*
 * Dagger factory that, on each get(), resolves a ScriptRepository, a Gson and a
 * WriteBackImageProcessor and passes them in that order to a new OfflineScriptService.
 */
package app.documents;

import com.google.gson.Gson;

import app.upload2.WriteBackImageProcessor;

public final class ScriptStoreFactory implements dagger.internal.Factory<OfflineScriptService> {
  private final javax.inject.Provider<ScriptRepository> serviceProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<WriteBackImageProcessor> loggerProvider;

  public ScriptStoreFactory(javax.inject.Provider<ScriptRepository> serviceProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<WriteBackImageProcessor> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static ScriptStoreFactory create(
      javax.inject.Provider<ScriptRepository> serviceProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<WriteBackImageProcessor> loggerProvider) {
    return new ScriptStoreFactory(serviceProvider, gsonProvider, loggerProvider);
  }

  /**
   * Static path for callers already holding all three instances; it skips the providers.
   */
  public static OfflineScriptService newInstance(ScriptRepository service, Gson gson,
      WriteBackImageProcessor logger) {
    return new OfflineScriptService(service, gson, logger);
  }

  @Override
  public OfflineScriptService get() {
    // Every dependency is resolved per call, so this factory caches neither an
    // OfflineScriptService nor its inputs.
    return newInstance(serviceProvider.get(), gsonProvider.get(), loggerProvider.get());
  }
}
