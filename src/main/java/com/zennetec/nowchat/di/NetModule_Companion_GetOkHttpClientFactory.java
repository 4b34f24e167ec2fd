/*
 * Yields an OkHttpClient by resolving an OkHttpClientProvider and passing it to
 * NetModule.Companion.getOkHttpClient, throwing a NullPointerException if the result is null.
 */
package com.zennetec.nowchat.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * OkHttpClientProvider is used without an import, so it lives in this same package.
   */
  private final Provider<OkHttpClientProvider> clientProvider;

  @Override
  public OkHttpClient get() {
    // The provider is queried anew on every get(), so this factory caches no client.
    return getOkHttpClient(clientProvider.get());
  }

  public NetModule_Companion_GetOkHttpClientFactory(
      Provider<OkHttpClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static NetModule_Companion_GetOkHttpClientFactory create(
      Provider<OkHttpClientProvider> clientProvider) {
    return new NetModule_Companion_GetOkHttpClientFactory(clientProvider);
  }

  public static OkHttpClient getOkHttpClient(OkHttpClientProvider clientProvider) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getOkHttpClient(clientProvider));
  }
}
