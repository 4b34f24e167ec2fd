/*
 * Produces a Picasso instance from a Context, an OkHttpClient and a Picasso Cache, each taken from
 * its own provider. These values are passed to NetModule.Companion.provideConfiguredPicasso. get
 * resolves the providers on every call and delegates to the static method, which also serves
 * callers that already hold the values.
 */
package com.zennetec.nowchat.di;

import android.content.Context;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_ProvideConfiguredPicassoFactory implements Factory<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Cache> picassoCacheProvider;

  public NetModule_Companion_ProvideConfiguredPicassoFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Cache> picassoCacheProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.picassoCacheProvider = picassoCacheProvider;
  }

  @Override
  public Picasso get() {
    // Resolution order is context, client, cache. No result is cached here, so each get call
    // reaches the delegate again.
    return provideConfiguredPicasso(contextProvider.get(), okHttpClientProvider.get(), picassoCacheProvider.get());
  }

  public static NetModule_Companion_ProvideConfiguredPicassoFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Cache> picassoCacheProvider) {
    return new NetModule_Companion_ProvideConfiguredPicassoFactory(contextProvider, okHttpClientProvider, picassoCacheProvider);
  }

  public static Picasso provideConfiguredPicasso(Context context, OkHttpClient okHttpClient,
      Cache picassoCache) {
    // A null from the delegate becomes a NullPointerException through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(NetModule.Companion.provideConfiguredPicasso(context, okHttpClient, picassoCache));
  }
}
