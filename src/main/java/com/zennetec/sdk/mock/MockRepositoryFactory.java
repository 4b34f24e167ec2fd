/*
 * Dagger factory that produces a MockOkHttpInterceptor from a MockApi, a Gson and a
 * MockPreAuthService. create only wraps the three providers. get() resolves them when it is called
 * and passes them through newInstance, so every call yields a new interceptor.
 */
package com.zennetec.sdk.mock;

import com.google.gson.Gson;

public final class MockRepositoryFactory implements dagger.internal.Factory<MockOkHttpInterceptor> {
  private final javax.inject.Provider<MockApi> mockApiProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<MockPreAuthService> storeProvider;

  public MockRepositoryFactory(
      javax.inject.Provider<MockApi> mockApiProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<MockPreAuthService> storeProvider) {
    this.mockApiProvider = mockApiProvider;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
  }

  public static MockRepositoryFactory create(
      javax.inject.Provider<MockApi> mockApiProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<MockPreAuthService> storeProvider) {
    return new MockRepositoryFactory(mockApiProvider, gsonProvider, storeProvider);
  }

  public static MockOkHttpInterceptor newInstance(MockApi mockApi, Gson gson,
      MockPreAuthService store) {
    return new MockOkHttpInterceptor(mockApi, gson, store);
  }

  @Override
  public MockOkHttpInterceptor get() {
    // The providers resolve here, not at construction, so the factory can be built before its
    // dependencies exist; they are read in constructor-argument order.
    return newInstance(mockApiProvider.get(), gsonProvider.get(), storeProvider.get());
  }
}
