package com.zennetec.sdk.mock;

import app.upload2.JsonAssetLoader;

/**
 * Factory that builds a new MockApi from the JsonAssetLoader provider on every get().
 */
public final class MockApiFactory implements sv.e_2<MockApi> {
  private final jx.a_2<JsonAssetLoader> serviceProvider;

  public MockApiFactory(jx.a_2<JsonAssetLoader> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MockApiFactory create(jx.a_2<JsonAssetLoader> serviceProvider) {
    return new MockApiFactory(serviceProvider);
  }

  public static MockApi newInstance(JsonAssetLoader service) {
    return new MockApi(service);
  }

  @Override
  public MockApi get() {
    return newInstance(serviceProvider.get());
  }
}
