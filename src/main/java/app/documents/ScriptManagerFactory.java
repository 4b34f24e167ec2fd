package app.documents;

import app.metadata.MetadataJsBridge;
import is.ScriptsLibrary;
import offline.LocalGlideJSDataBridge;

/**
 * Resolves all seven providers on every get(), so constructing MobileScriptSync creates any
 * dependency that is not scoped elsewhere.
 */
public final class ScriptManagerFactory implements sv.Factory<MobileScriptSync> {
  private final callbacks.Provider<ScriptRepository> serviceProvider;

  private final callbacks.Provider<ScriptManager> repositoryProvider;

  private final callbacks.Provider<LocalGlideJSDataBridge> eventBusProvider;

  private final callbacks.Provider<MetadataJsBridge> storeProvider;

  private final callbacks.Provider<DocumentStoreBridge> dependencyProvider;

  private final callbacks.Provider<ScriptsLibrary> sessionProvider;

  private final callbacks.Provider<OfflineScriptService> scriptStoreProvider;

  public ScriptManagerFactory(callbacks.Provider<ScriptRepository> serviceProvider,
      callbacks.Provider<ScriptManager> repositoryProvider,
      callbacks.Provider<LocalGlideJSDataBridge> eventBusProvider,
      callbacks.Provider<MetadataJsBridge> storeProvider,
      callbacks.Provider<DocumentStoreBridge> dependencyProvider,
      callbacks.Provider<ScriptsLibrary> sessionProvider,
      callbacks.Provider<OfflineScriptService> scriptStoreProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.storeProvider = storeProvider;
    this.dependencyProvider = dependencyProvider;
    this.sessionProvider = sessionProvider;
    this.scriptStoreProvider = scriptStoreProvider;
  }

  public static ScriptManagerFactory create(
      callbacks.Provider<ScriptRepository> serviceProvider,
      callbacks.Provider<ScriptManager> repositoryProvider,
      callbacks.Provider<LocalGlideJSDataBridge> eventBusProvider,
      callbacks.Provider<MetadataJsBridge> storeProvider,
      callbacks.Provider<DocumentStoreBridge> dependencyProvider,
      callbacks.Provider<ScriptsLibrary> sessionProvider,
      callbacks.Provider<OfflineScriptService> scriptStoreProvider) {
    return new ScriptManagerFactory(serviceProvider, repositoryProvider, eventBusProvider, storeProvider, dependencyProvider, sessionProvider, scriptStoreProvider);
  }

  public static MobileScriptSync newInstance(ScriptRepository service,
      ScriptManager repository, LocalGlideJSDataBridge eventBus, MetadataJsBridge store,
      DocumentStoreBridge dependency, ScriptsLibrary session,
      OfflineScriptService scriptStore) {
    // Argument order must match the MobileScriptSync constructor; several parameters are broad
    // types, and swapped arguments of the same type would still compile.
    return new MobileScriptSync(service, repository, eventBus, store, dependency, session, scriptStore);
  }

  @Override
  public MobileScriptSync get() {
    return newInstance(serviceProvider.get(), repositoryProvider.get(), eventBusProvider.get(), storeProvider.get(), dependencyProvider.get(), sessionProvider.get(), scriptStoreProvider.get());
  }
}
