/*
 * Dagger factory for MobileScriptSync that holds seven providers. create() only stores them. On
 * each get(), every provider is resolved in turn and the seven instances are passed, in the same
 * order, through newInstance to a new MobileScriptSync. Nothing is cached here, so each call
 * yields a distinct object.
 */
package app.documents;

import app.metadata.MetadataJsBridge;
import app.storage3.KeyValueRepository;
import offline.DatabaseJsBridge;

public final class ScriptManagerFactory implements dagger.internal.Factory<MobileScriptSync> {
  private final javax.inject.Provider<ScriptRepository> serviceProvider;

  private final javax.inject.Provider<ScriptManager> repositoryProvider;

  private final javax.inject.Provider<DatabaseJsBridge> eventBusProvider;

  private final javax.inject.Provider<MetadataJsBridge> storeProvider;

  private final javax.inject.Provider<DocumentStoreBridge> dependencyProvider;

  private final javax.inject.Provider<KeyValueRepository> sessionProvider;

  private final javax.inject.Provider<OfflineScriptService> scriptStoreProvider;

  public ScriptManagerFactory(javax.inject.Provider<ScriptRepository> serviceProvider,
      javax.inject.Provider<ScriptManager> repositoryProvider,
      javax.inject.Provider<DatabaseJsBridge> eventBusProvider,
      javax.inject.Provider<MetadataJsBridge> storeProvider,
      javax.inject.Provider<DocumentStoreBridge> dependencyProvider,
      javax.inject.Provider<KeyValueRepository> sessionProvider,
      javax.inject.Provider<OfflineScriptService> scriptStoreProvider) {
    // Providers are stored unresolved and are not null-checked; a null one would fail only when
    // get() runs.
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.storeProvider = storeProvider;
    this.dependencyProvider = dependencyProvider;
    this.sessionProvider = sessionProvider;
    this.scriptStoreProvider = scriptStoreProvider;
  }

  /**
   * Wraps the providers without resolving any, so building the factory creates no dependencies.
   */
  public static ScriptManagerFactory create(
      javax.inject.Provider<ScriptRepository> serviceProvider,
      javax.inject.Provider<ScriptManager> repositoryProvider,
      javax.inject.Provider<DatabaseJsBridge> eventBusProvider,
      javax.inject.Provider<MetadataJsBridge> storeProvider,
      javax.inject.Provider<DocumentStoreBridge> dependencyProvider,
      javax.inject.Provider<KeyValueRepository> sessionProvider,
      javax.inject.Provider<OfflineScriptService> scriptStoreProvider) {
    return new ScriptManagerFactory(serviceProvider, repositoryProvider, eventBusProvider, storeProvider, dependencyProvider, sessionProvider, scriptStoreProvider);
  }

  /**
   * Static path for callers that already hold all seven instances; it bypasses the providers and
   * builds directly.
   */
  public static MobileScriptSync newInstance(ScriptRepository service,
      ScriptManager repository, DatabaseJsBridge eventBus, MetadataJsBridge store,
      DocumentStoreBridge dependency, KeyValueRepository session,
      OfflineScriptService scriptStore) {
    return new MobileScriptSync(service, repository, eventBus, store, dependency, session, scriptStore);
  }

  @Override
  public MobileScriptSync get() {
    // Resolution follows the argument list, from serviceProvider through scriptStoreProvider, so a
    // dependency that fails to resolve stops construction before MobileScriptSync exists.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), eventBusProvider.get(), storeProvider.get(), dependencyProvider.get(), sessionProvider.get(), scriptStoreProvider.get());
  }
}
