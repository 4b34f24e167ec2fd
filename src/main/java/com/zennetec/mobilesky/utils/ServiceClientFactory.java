/*
 * Dagger factory that builds an OfflineImageLoader from an OfflineModeManager, an OfflineStore and
 * a String. Only the OfflineModeManager is resolved when get runs; the store and the string are
 * handed over as providers, so the loader obtains them when it needs them. Each get builds a new
 * loader.
 */
package com.zennetec.mobilesky.utils;

import app.res.OfflineModeManager;

import javax.inject.Provider;

import offline.OfflineStore;

import dagger.internal.Factory;

public final class ServiceClientFactory implements Factory<OfflineImageLoader> {
  private final Provider<OfflineModeManager> sourceProvider;

  private final Provider<OfflineStore> handlerProvider;

  private final Provider<String> keyProvider;

  public ServiceClientFactory(Provider<OfflineModeManager> sourceProvider,
      Provider<OfflineStore> handlerProvider, Provider<String> keyProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
    this.keyProvider = keyProvider;
  }

  public static ServiceClientFactory create(Provider<OfflineModeManager> sourceProvider,
      Provider<OfflineStore> handlerProvider, Provider<String> keyProvider) {
    return new ServiceClientFactory(sourceProvider, handlerProvider, keyProvider);
  }

  public static OfflineImageLoader newInstance(OfflineModeManager source,
      Provider<OfflineStore> handler, Provider<String> key) {
    return new OfflineImageLoader(source, handler, key);
  }

  @Override
  public OfflineImageLoader get() {
    // handlerProvider and keyProvider are passed unresolved, matching the Provider parameters of
    // newInstance.
    return newInstance(sourceProvider.get(), handlerProvider, keyProvider);
  }
}
