package com.zennetec.sdk.mock;

import com.google.gson.Gson;

/**
 * Provider-backed factory that builds a new MockOkHttpInterceptor on each get().
 */
public final class MockRepositoryFactory implements sv.e_2<MockOkHttpInterceptor> {
  private final jx.a_2<MockApi> mockApiProvider;

  private final jx.a_2<Gson> gsonProvider;

  private final jx.a_2<MockPreAuthService> storeProvider;

  public MockRepositoryFactory(
      jx.a_2<MockApi> mockApiProvider,
      jx.a_2<Gson> gsonProvider,
      jx.a_2<MockPreAuthService> storeProvider) {
    this.mockApiProvider = mockApiProvider;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
  }

  public static MockRepositoryFactory create(
      jx.a_2<MockApi> mockApiProvider,
      jx.a_2<Gson> gsonProvider,
      jx.a_2<MockPreAuthService> storeProvider) {
    return new MockRepositoryFactory(mockApiProvider, gsonProvider, storeProvider);
  }

  public static MockOkHttpInterceptor newInstance(MockApi mockApi, Gson gson,
      MockPreAuthService store) {
    return new MockOkHttpInterceptor(mockApi, gson, store);
  }

  @Override
  public MockOkHttpInterceptor get() {
    // Each call resolves all three providers again, so each instance receives whatever those
    // providers supply at that moment.
    return newInstance(mockApiProvider.get(), gsonProvider.get(), storeProvider.get());
  }
}
