/*
 * Obtains an OkHttpBayeuxClient by resolving a BayeuxClientProvider and asking
 * NetModule.Companion.getBayeuxClient for the client.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.amb.OkHttpBayeuxClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetModule_Companion_GetBayeuxClientFactory implements Factory<OkHttpBayeuxClient> {
  /**
   * Resolved on each get(); whether the same client comes back each time is up to this provider's
   * scope and the companion method.
   */
  private final Provider<BayeuxClientProvider> clientProvider;

  @Override
  public OkHttpBayeuxClient get() {
    return getBayeuxClient(clientProvider.get());
  }

  public NetModule_Companion_GetBayeuxClientFactory(Provider<BayeuxClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static NetModule_Companion_GetBayeuxClientFactory create(
      Provider<BayeuxClientProvider> clientProvider) {
    return new NetModule_Companion_GetBayeuxClientFactory(clientProvider);
  }

  /**
   * The client is returned without a null check, unlike the Moshi and OkHttpClient factories.
   */
  public static OkHttpBayeuxClient getBayeuxClient(BayeuxClientProvider clientProvider) {
    return NetModule.Companion.getBayeuxClient(clientProvider);
  }
}
