/*
 * Builds a Retrofit instance for injection by pulling a Moshi, a base URL string and an
 * OkHttpClient from their providers and handing them to NetModule.Companion.getRetrofit. The get
 * method resolves the three providers on each call. The static getRetrofit can be called directly
 * with values already in hand.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_Companion_GetRetrofitFactory(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right, moshi first, and nothing is cached here, so each call
    // asks all three providers again.
    return getRetrofit(moshiProvider.get(), baseUrlProvider.get(), clientProvider.get());
  }

  public static NetModule_Companion_GetRetrofitFactory create(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_Companion_GetRetrofitFactory(moshiProvider, baseUrlProvider, clientProvider);
  }

  public static Retrofit getRetrofit(Moshi moshi, String baseUrl, OkHttpClient client) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException, so null never
    // reaches the object graph.
    return Preconditions.checkNotNull(NetModule.Companion.getRetrofit(moshi, baseUrl, client));
  }
}
