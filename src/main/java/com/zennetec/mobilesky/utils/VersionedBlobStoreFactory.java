package com.zennetec.mobilesky.utils;

import jx.a_2;

import sv.e_2;

/**
 * Builds VersionCacheCleaner from preferences, the async cache and a version number.
 */
public final class VersionedBlobStoreFactory implements e_2<VersionCacheCleaner> {
  private final a_2<AppPreferenceManager> hostProvider;

  private final a_2<AsyncBlobCache> storeProvider;

  private final a_2<Integer> versionProvider;

  public VersionedBlobStoreFactory(a_2<AppPreferenceManager> hostProvider,
      a_2<AsyncBlobCache> storeProvider, a_2<Integer> versionProvider) {
    this.hostProvider = hostProvider;
    this.storeProvider = storeProvider;
    this.versionProvider = versionProvider;
  }

  public static VersionedBlobStoreFactory create(a_2<AppPreferenceManager> hostProvider,
      a_2<AsyncBlobCache> storeProvider, a_2<Integer> versionProvider) {
    return new VersionedBlobStoreFactory(hostProvider, storeProvider, versionProvider);
  }

  public static VersionCacheCleaner newInstance(AppPreferenceManager host, AsyncBlobCache store,
      int version) {
    return new VersionCacheCleaner(host, store, version);
  }

  @Override
  public VersionCacheCleaner get() {
    // The Integer from versionProvider is unboxed to int here, so a null version throws
    // NullPointerException.
    return newInstance(hostProvider.get(), storeProvider.get(), versionProvider.get());
  }
}
