/*
 * Dagger factory that makes a new MockPreAuthService from a Gson and an Android Context on every
 * get(). create wraps the two providers. newInstance builds the service directly when both
 * dependencies are already at hand.
 */
package com.zennetec.sdk.mock;

import android.content.Context;

import com.google.gson.Gson;

public final class MockStoreFactory implements dagger.internal.Factory<MockPreAuthService> {
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public MockStoreFactory(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static MockStoreFactory create(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new MockStoreFactory(gsonProvider, contextProvider);
  }

  public static MockPreAuthService newInstance(Gson gson, Context context) {
    return new MockPreAuthService(gson, context);
  }

  @Override
  public MockPreAuthService get() {
    // Both providers are queried on each call, gson first, then context.
    return newInstance(gsonProvider.get(), contextProvider.get());
  }
}
