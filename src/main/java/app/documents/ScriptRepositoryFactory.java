/*
 * Dagger factory that builds a new ScriptDownloader on each get() from a FilesUtils, an AuthFlow
 * and a FileVault2, each resolved from its provider at that moment.
 */
package app.documents;

import app.core2.AuthFlow;
import app.storage.FileVault2;
import app.upload2.FilesUtils;

public final class ScriptRepositoryFactory implements dagger.internal.Factory<ScriptDownloader> {
  private final javax.inject.Provider<FilesUtils> storeProvider;

  private final javax.inject.Provider<AuthFlow> clientProvider;

  private final javax.inject.Provider<FileVault2> schedulerProvider;

  public ScriptRepositoryFactory(javax.inject.Provider<FilesUtils> storeProvider,
      javax.inject.Provider<AuthFlow> clientProvider,
      javax.inject.Provider<FileVault2> schedulerProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ScriptRepositoryFactory create(javax.inject.Provider<FilesUtils> storeProvider,
      javax.inject.Provider<AuthFlow> clientProvider,
      javax.inject.Provider<FileVault2> schedulerProvider) {
    return new ScriptRepositoryFactory(storeProvider, clientProvider, schedulerProvider);
  }

  /**
   * Static path for callers already holding the three instances.
   */
  public static ScriptDownloader newInstance(FilesUtils store, AuthFlow client,
      FileVault2 scheduler) {
    return new ScriptDownloader(store, client, scheduler);
  }

  @Override
  public ScriptDownloader get() {
    // Providers are resolved in store, client, scheduler order, matching the constructor's
    // parameters; nothing is cached between calls.
    return newInstance(storeProvider.get(), clientProvider.get(), schedulerProvider.get());
  }
}
