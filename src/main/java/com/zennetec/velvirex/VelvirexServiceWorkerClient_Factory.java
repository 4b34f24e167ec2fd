/*
 * Supplies VelvirexServiceWorkerClient through the dependency graph. create stores a provider for
 * the re-auth manager and one for the invalid-auth callback interface nested in
 * VelvirexWebViewClient. Each get() asks both providers for values and passes them to newInstance,
 * which calls the client's constructor. No instance is kept between calls.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds VelvirexServiceWorkerClient from the re-auth manager and invalid-auth handler providers.
 */
public final class VelvirexServiceWorkerClient_Factory implements Factory<VelvirexServiceWorkerClient> {
  private final Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider;

  private final Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider;

  public VelvirexServiceWorkerClient_Factory(
      Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider,
      Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider) {
    this.servicePortalReAuthManagerProvider = servicePortalReAuthManagerProvider;
    this.invalidAuthHandlerProvider = invalidAuthHandlerProvider;
  }

  @Override
  public VelvirexServiceWorkerClient get() {
    // The re-auth manager is fetched first, then the handler. Whatever binding supplies the
    // InvalidAuthHandler interface is what the new client will call.
    return newInstance(servicePortalReAuthManagerProvider.get(), invalidAuthHandlerProvider.get());
  }

  public static VelvirexServiceWorkerClient_Factory create(
      Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider,
      Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider) {
    return new VelvirexServiceWorkerClient_Factory(servicePortalReAuthManagerProvider, invalidAuthHandlerProvider);
  }

  public static VelvirexServiceWorkerClient newInstance(ServicePortalReAuthManager servicePortalReAuthManager,
      VelvirexWebViewClient.InvalidAuthHandler invalidAuthHandler) {
    return new VelvirexServiceWorkerClient(servicePortalReAuthManager, invalidAuthHandler);
  }
}
