package com.zennetec.sdk.mock;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Factory for MockPreAuthService. Both dependencies are resolved again from their providers on
 * every get(); nothing is cached.
 */
public final class MockStoreFactory implements sv.e_2<MockPreAuthService> {
  private final jx.a_2<Gson> gsonProvider;

  private final jx.a_2<Context> contextProvider;

  public MockStoreFactory(jx.a_2<Gson> gsonProvider, jx.a_2<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static MockStoreFactory create(jx.a_2<Gson> gsonProvider,
      jx.a_2<Context> contextProvider) {
    return new MockStoreFactory(gsonProvider, contextProvider);
  }

  public static MockPreAuthService newInstance(Gson gson, Context context) {
    return new MockPreAuthService(gson, context);
  }

  @Override
  public MockPreAuthService get() {
    return newInstance(gsonProvider.get(), contextProvider.get());
  }
}
