/*
 * Dagger factory that builds a new MockApi on every get(), taking the JsonAssetLoader from its
 * provider at that moment; create and newInstance are the static entry points.
 */
package com.zennetec.sdk.mock;

import app.upload2.JsonAssetLoader;

public final class MockApiFactory implements dagger.internal.Factory<MockApi> {
  private final javax.inject.Provider<JsonAssetLoader> serviceProvider;

  public MockApiFactory(javax.inject.Provider<JsonAssetLoader> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MockApiFactory create(javax.inject.Provider<JsonAssetLoader> serviceProvider) {
    return new MockApiFactory(serviceProvider);
  }

  public static MockApi newInstance(JsonAssetLoader service) {
    return new MockApi(service);
  }

  @Override
  public MockApi get() {
    // The provider is asked on each call, so any scoping comes from the provider, not from this
    // factory.
    return newInstance(serviceProvider.get());
  }
}
