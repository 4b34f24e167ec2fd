/*
 * Yields the Glide disk cache factory through the module's provideRequestBuilder, and proxyChannel
 * throws NullPointerException when that method returns null.
 */
package app.di3;

import app.storage.FileVault2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;

/**
 * Creates a DiskCache.Factory from FileVault2 and a SafeKeyGenerator, both requested per
 * get().
 */
public final class ChannelFactory implements Factory<DiskCache.Factory> {
  private final AppModule module;

  private final Provider<FileVault2> repositoryProvider;

  /**
   * Supplies the SafeKeyGenerator that is handed to the module as the second argument, after the
   * FileVault2.
   */
  private final Provider<SafeKeyGenerator> configProvider;

  public ChannelFactory(AppModule module, Provider<FileVault2> repositoryProvider,
      Provider<SafeKeyGenerator> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DiskCache.Factory get() {
    // The FileVault2 is fetched before the SafeKeyGenerator because Java evaluates arguments left
    // to right, so any side effects of those providers happen in that order.
    return proxyChannel(module, repositoryProvider.get(), configProvider.get());
  }

  public static ChannelFactory create(AppModule module,
      Provider<FileVault2> repositoryProvider, Provider<SafeKeyGenerator> configProvider) {
    return new ChannelFactory(module, repositoryProvider, configProvider);
  }

  public static DiskCache.Factory proxyChannel(AppModule instance,
      FileVault2 repository, SafeKeyGenerator config) {
    return Preconditions.checkNotNull(instance.provideRequestBuilder(repository, config));
  }
}
