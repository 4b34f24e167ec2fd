package app.di3;

import app.storage.FileVault2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import work.WorkConfiguration;
import work.WorkerFactory;

/**
 * Creates a WorkConfiguration.Builder from FileVault2 and a WorkerFactory, both requested per
 * get().
 */
public final class ChannelFactory implements Factory<WorkConfiguration.Builder> {
  private final AppModule module;

  private final Provider<FileVault2> repositoryProvider;

  private final Provider<WorkerFactory> configProvider;

  public ChannelFactory(AppModule module, Provider<FileVault2> repositoryProvider,
      Provider<WorkerFactory> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WorkConfiguration.Builder get() {
    return proxyChannel(module, repositoryProvider.get(), configProvider.get());
  }

  public static ChannelFactory create(AppModule module,
      Provider<FileVault2> repositoryProvider, Provider<WorkerFactory> configProvider) {
    return new ChannelFactory(module, repositoryProvider, configProvider);
  }

  /**
   * Each call returns a new builder from provideRequestBuilder, so callers do not share builder
   * state through this factory.
   */
  public static WorkConfiguration.Builder proxyChannel(AppModule instance,
      FileVault2 repository, WorkerFactory config) {
    // A null builder fails here.
    return Preconditions.checkNotNull(instance.provideRequestBuilder(repository, config));
  }
}
