/*
 * Dagger factory for ScriptManager. Each get() resolves the ScriptEnvironmentRepository,
 * AssetReader and Hashes, but forwards the ScriptDownloader provider unresolved, so ScriptManager
 * obtains a downloader only when it calls that provider.
 */
package app.documents;

import app.upload2.AssetReader;
import app.upload2.Hashes;

public final class ScriptUseCaseFactory implements dagger.internal.Factory<ScriptManager> {
  private final javax.inject.Provider<ScriptEnvironmentRepository> repositoryProvider;

  private final javax.inject.Provider<ScriptDownloader> storeProvider;

  private final javax.inject.Provider<AssetReader> clockProvider;

  private final javax.inject.Provider<Hashes> configProvider;

  public ScriptUseCaseFactory(
      javax.inject.Provider<ScriptEnvironmentRepository> repositoryProvider,
      javax.inject.Provider<ScriptDownloader> storeProvider,
      javax.inject.Provider<AssetReader> clockProvider,
      javax.inject.Provider<Hashes> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  public static ScriptUseCaseFactory create(
      javax.inject.Provider<ScriptEnvironmentRepository> repositoryProvider,
      javax.inject.Provider<ScriptDownloader> storeProvider,
      javax.inject.Provider<AssetReader> clockProvider,
      javax.inject.Provider<Hashes> configProvider) {
    return new ScriptUseCaseFactory(repositoryProvider, storeProvider, clockProvider, configProvider);
  }

  /**
   * The second parameter is a Provider, not a ScriptDownloader, so callers of this static path
   * must supply a provider as well.
   */
  public static ScriptManager newInstance(ScriptEnvironmentRepository repository,
      javax.inject.Provider<ScriptDownloader> store, AssetReader clock, Hashes config) {
    return new ScriptManager(repository, store, clock, config);
  }

  @Override
  public ScriptManager get() {
    // storeProvider is passed as is, while the other three are resolved here; a new ScriptManager
    // is built on each call.
    return newInstance(repositoryProvider.get(), storeProvider, clockProvider.get(), configProvider.get());
  }
}
