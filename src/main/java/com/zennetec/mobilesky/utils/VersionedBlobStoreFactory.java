/*
 * Dagger factory that builds a VersionCacheCleaner from AppPreferences, an AsyncBlobCache and an
 * integer version. Each get call resolves all three providers and constructs a new cleaner.
 */
package com.zennetec.mobilesky.utils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VersionedBlobStoreFactory implements Factory<VersionCacheCleaner> {
  private final Provider<AppPreferences> hostProvider;

  private final Provider<AsyncBlobCache> storeProvider;

  private final Provider<Integer> versionProvider;

  public VersionedBlobStoreFactory(Provider<AppPreferences> hostProvider,
      Provider<AsyncBlobCache> storeProvider, Provider<Integer> versionProvider) {
    this.hostProvider = hostProvider;
    this.storeProvider = storeProvider;
    this.versionProvider = versionProvider;
  }

  public static VersionedBlobStoreFactory create(Provider<AppPreferences> hostProvider,
      Provider<AsyncBlobCache> storeProvider, Provider<Integer> versionProvider) {
    return new VersionedBlobStoreFactory(hostProvider, storeProvider, versionProvider);
  }

  public static VersionCacheCleaner newInstance(AppPreferences host, AsyncBlobCache store,
      int version) {
    return new VersionCacheCleaner(host, store, version);
  }

  @Override
  public VersionCacheCleaner get() {
    // versionProvider yields an Integer that is unboxed to the int parameter of newInstance, so a
    // null from that provider throws NullPointerException here.
    return newInstance(hostProvider.get(), storeProvider.get(), versionProvider.get());
  }
}
