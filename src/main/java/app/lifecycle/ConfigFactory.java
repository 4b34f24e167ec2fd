/*
 * Creates a new BundleCacheCallbacks around the BundleCache its provider returns, resolving the
 * provider on every get(). newInstance builds the same object from a ready BundleCache.
 */
package app.lifecycle;

import com.zennetec.mobilesky.utils.BundleCache;

public final class ConfigFactory implements dagger.internal.Factory<BundleCacheCallbacks> {
  private final javax.inject.Provider<BundleCache> configProvider;

  public ConfigFactory(javax.inject.Provider<BundleCache> configProvider) {
    this.configProvider = configProvider;
  }

  public static ConfigFactory create(javax.inject.Provider<BundleCache> configProvider) {
    return new ConfigFactory(configProvider);
  }

  public static BundleCacheCallbacks newInstance(BundleCache config) {
    return new BundleCacheCallbacks(config);
  }

  @Override
  public BundleCacheCallbacks get() {
    return newInstance(configProvider.get());
  }
}
