package app.documents;

import com.google.gson.Gson;

import app.upload2.WriteBackImageProcessor;

/**
 * Creates a new OfflineScriptService per get(), resolving the service, Gson and processor at that
 * call.
 */
public final class ScriptStoreFactory implements sv.Factory<OfflineScriptService> {
  private final callbacks.Provider<ScriptRepository> serviceProvider;

  private final callbacks.Provider<Gson> gsonProvider;

  private final callbacks.Provider<WriteBackImageProcessor> loggerProvider;

  public ScriptStoreFactory(callbacks.Provider<ScriptRepository> serviceProvider,
      callbacks.Provider<Gson> gsonProvider,
      callbacks.Provider<WriteBackImageProcessor> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ScriptStoreFactory create(
      callbacks.Provider<ScriptRepository> serviceProvider,
      callbacks.Provider<Gson> gsonProvider,
      callbacks.Provider<WriteBackImageProcessor> loggerProvider) {
    return new ScriptStoreFactory(serviceProvider, gsonProvider, loggerProvider);
  }

  public static OfflineScriptService newInstance(ScriptRepository service, Gson gson,
      WriteBackImageProcessor logger) {
    return new OfflineScriptService(service, gson, logger);
  }

  @Override
  public OfflineScriptService get() {
    return newInstance(serviceProvider.get(), gsonProvider.get(), loggerProvider.get());
  }
}
