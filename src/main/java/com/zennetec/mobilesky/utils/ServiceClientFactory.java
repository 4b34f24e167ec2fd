package com.zennetec.mobilesky.utils;

import app.res.OfflineModeManager;

import jx.a_2;

import offline.OfflineService;

import sv.e_2;

/**
 * Builds OfflineImageLoader; the service and key providers are passed through unresolved so the
 * loader can fetch them lazily, while the mode manager is resolved on every get().
 */
public final class ServiceClientFactory implements e_2<OfflineImageLoader> {
  private final a_2<OfflineModeManager> sourceProvider;

  private final a_2<OfflineService> handlerProvider;

  private final a_2<String> keyProvider;

  public ServiceClientFactory(a_2<OfflineModeManager> sourceProvider,
      a_2<OfflineService> handlerProvider, a_2<String> keyProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
    this.keyProvider = keyProvider;
  }

  public static ServiceClientFactory create(a_2<OfflineModeManager> sourceProvider,
      a_2<OfflineService> handlerProvider, a_2<String> keyProvider) {
    return new ServiceClientFactory(sourceProvider, handlerProvider, keyProvider);
  }

  /**
   * Takes providers for handler and key, not values, matching what OfflineImageLoader expects.
   */
  public static OfflineImageLoader newInstance(OfflineModeManager source,
      a_2<OfflineService> handler, a_2<String> key) {
    return new OfflineImageLoader(source, handler, key);
  }

  @Override
  public OfflineImageLoader get() {
    return newInstance(sourceProvider.get(), handlerProvider, keyProvider);
  }
}
