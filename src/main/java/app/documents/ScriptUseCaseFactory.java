package app.documents;

import app.upload2.AssetReader;
import app.upload2.Hashes;

/**
 * The ScriptDownloader provider is passed unresolved while the others are resolved at get(), so
 * ScriptManager fetches a downloader only when it needs one.
 */
public final class ScriptUseCaseFactory implements sv.Factory<ScriptManager> {
  private final callbacks.Provider<ScriptEnvironmentRepository> repositoryProvider;

  private final callbacks.Provider<ScriptDownloader> storeProvider;

  private final callbacks.Provider<AssetReader> clockProvider;

  private final callbacks.Provider<Hashes> configProvider;

  public ScriptUseCaseFactory(
      callbacks.Provider<ScriptEnvironmentRepository> repositoryProvider,
      callbacks.Provider<ScriptDownloader> storeProvider,
      callbacks.Provider<AssetReader> clockProvider,
      callbacks.Provider<Hashes> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  public static ScriptUseCaseFactory create(
      callbacks.Provider<ScriptEnvironmentRepository> repositoryProvider,
      callbacks.Provider<ScriptDownloader> storeProvider,
      callbacks.Provider<AssetReader> clockProvider,
      callbacks.Provider<Hashes> configProvider) {
    return new ScriptUseCaseFactory(repositoryProvider, storeProvider, clockProvider, configProvider);
  }

  public static ScriptManager newInstance(ScriptEnvironmentRepository repository,
      callbacks.Provider<ScriptDownloader> store, AssetReader clock, Hashes config) {
    return new ScriptManager(repository, store, clock, config);
  }

  @Override
  public ScriptManager get() {
    // Only storeProvider is passed as a provider; the other three are resolved at this call.
    return newInstance(repositoryProvider.get(), storeProvider, clockProvider.get(), configProvider.get());
  }
}
