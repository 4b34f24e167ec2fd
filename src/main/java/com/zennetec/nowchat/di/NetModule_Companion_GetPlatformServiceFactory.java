/*
 * Turns a Retrofit instance into a PlatformService through NetModule.Companion.getPlatformService,
 * resolving Retrofit from its provider on every get().
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_GetPlatformServiceFactory implements Factory<PlatformService> {
  /**
   * Nothing is cached here, so each get() asks the companion for a PlatformService again.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public PlatformService get() {
    return getPlatformService(retrofitProvider.get());
  }

  public NetModule_Companion_GetPlatformServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_Companion_GetPlatformServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_Companion_GetPlatformServiceFactory(retrofitProvider);
  }

  public static PlatformService getPlatformService(Retrofit retrofit) {
    // checkNotNullFromProvides makes a null PlatformService fail at injection with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getPlatformService(retrofit));
  }
}
