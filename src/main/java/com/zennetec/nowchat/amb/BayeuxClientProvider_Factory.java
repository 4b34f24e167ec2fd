/*
 * Builds BayeuxClientProvider objects for dependency injection from a Moshi instance, a base URL
 * source, an OkHttpClientProvider, a ConnectivityManager and a SocketFactory. get() resolves every
 * provider except the base URL one at call time and passes the results to newInstance, which calls
 * the constructor. The create method only wraps the five providers in a new factory.
 */
package com.zennetec.nowchat.amb;

import android.net.ConnectivityManager;

import com.zennetec.nowchat.di.OkHttpClientProvider;
import com.squareup.moshi.Moshi;

import javax.net.SocketFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BayeuxClientProvider_Factory implements Factory<BayeuxClientProvider> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Kept as a provider and forwarded as is, so the built object can read the base URL each time it
   * calls get() rather than receiving one fixed string now.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  public BayeuxClientProvider_Factory(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClientProvider> okHttpClientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public BayeuxClientProvider get() {
    // Four dependencies are fetched on every call, so each BayeuxClientProvider holds whatever
    // those providers returned at that moment; baseUrlProvider is passed through unresolved.
    return newInstance(moshiProvider.get(), baseUrlProvider, okHttpClientProvider.get(), connectivityManagerProvider.get(), socketFactoryProvider.get());
  }

  public static BayeuxClientProvider_Factory create(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClientProvider> okHttpClientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    return new BayeuxClientProvider_Factory(moshiProvider, baseUrlProvider, okHttpClientProvider, connectivityManagerProvider, socketFactoryProvider);
  }

  /**
   * Takes the base URL as a Provider<String> to match the constructor, so callers building
   * directly must supply a provider, not a string.
   */
  public static BayeuxClientProvider newInstance(Moshi moshi, Provider<String> baseUrlProvider,
      OkHttpClientProvider okHttpClientProvider, ConnectivityManager connectivityManager,
      SocketFactory socketFactory) {
    return new BayeuxClientProvider(moshi, baseUrlProvider, okHttpClientProvider, connectivityManager, socketFactory);
  }
}
