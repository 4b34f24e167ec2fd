/*
 * Dagger factory that, on each get(), resolves an OfflineScriptService, a Gson and a
 * WriteBackBodyBuilder and passes them in that order to a new DocumentRepository2.
 */
package app.documents;

import com.google.gson.Gson;

import app.request.WriteBackBodyBuilder;

public final class ScriptSyncFactory implements dagger.internal.Factory<DocumentRepository2> {
  private final javax.inject.Provider<OfflineScriptService> storeProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<WriteBackBodyBuilder> clientProvider;

  public ScriptSyncFactory(javax.inject.Provider<OfflineScriptService> storeProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<WriteBackBodyBuilder> clientProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static ScriptSyncFactory create(
      javax.inject.Provider<OfflineScriptService> storeProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<WriteBackBodyBuilder> clientProvider) {
    return new ScriptSyncFactory(storeProvider, gsonProvider, clientProvider);
  }

  /**
   * Static path for callers already holding the three instances.
   */
  public static DocumentRepository2 newInstance(OfflineScriptService scriptStore, Gson gson,
      WriteBackBodyBuilder client) {
    return new DocumentRepository2(scriptStore, gson, client);
  }

  @Override
  public DocumentRepository2 get() {
    // Builds a fresh DocumentRepository2 per call; this factory keeps no instance between calls.
    return newInstance(storeProvider.get(), gsonProvider.get(), clientProvider.get());
  }
}
