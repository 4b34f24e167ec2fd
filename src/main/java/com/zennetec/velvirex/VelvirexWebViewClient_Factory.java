/*
 * Dagger factory for VelvirexWebViewClient that keeps five providers and reads all of them on
 * every get(). The values are passed in this order: view controller, invalid-auth handler,
 * back-button visibility handler, network token handler, re-authentication manager. newInstance
 * forwards them unchanged to the client constructor. create() and the constructor only store the
 * providers, so no dependency is resolved until a client is requested.
 */
package com.zennetec.velvirex;

import torvivex.domain.WebViewClientNetworkTokenHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a VelvirexWebViewClient from five providers, so each get() call yields a fresh client
 * wired with whatever those providers return at that moment.
 */
public final class VelvirexWebViewClient_Factory implements Factory<VelvirexWebViewClient> {
  /**
   * Source of the first constructor argument, read anew for each client.
   */
  private final Provider<VelvirexWebViewClient.WebviewViewController>
      webviewViewControllerProvider;

  private final Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider;

  private final Provider<VelvirexWebViewClient.BackButtonVisibilityHandler>
      backButtonVisibilityHandlerProvider;

  /**
   * Source of the fourth argument, whose type comes from outside this package.
   */
  private final Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider;

  /**
   * Source of the last argument, read after all the others.
   */
  private final Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider;

  /**
   * Calls none of the providers; it only keeps the references for later get() calls.
   */
  public VelvirexWebViewClient_Factory(
      Provider<VelvirexWebViewClient.WebviewViewController> webviewViewControllerProvider,
      Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider,
      Provider<VelvirexWebViewClient.BackButtonVisibilityHandler> backButtonVisibilityHandlerProvider,
      Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider,
      Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider) {
    this.webviewViewControllerProvider = webviewViewControllerProvider;
    this.invalidAuthHandlerProvider = invalidAuthHandlerProvider;
    this.backButtonVisibilityHandlerProvider = backButtonVisibilityHandlerProvider;
    this.webViewClientNetworkTokenHandlerProvider = webViewClientNetworkTokenHandlerProvider;
    this.servicePortalReAuthManagerProvider = servicePortalReAuthManagerProvider;
  }

  @Override
  public VelvirexWebViewClient get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not called and no client is built.
    return newInstance(
        webviewViewControllerProvider.get(),
        invalidAuthHandlerProvider.get(),
        backButtonVisibilityHandlerProvider.get(),
        webViewClientNetworkTokenHandlerProvider.get(),
        servicePortalReAuthManagerProvider.get());
  }

  /**
   * Static shortcut that is the same as calling the constructor; it adds no caching or shared
   * instance.
   */
  public static VelvirexWebViewClient_Factory create(
      Provider<VelvirexWebViewClient.WebviewViewController> webviewViewControllerProvider,
      Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider,
      Provider<VelvirexWebViewClient.BackButtonVisibilityHandler> backButtonVisibilityHandlerProvider,
      Provider<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider,
      Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider) {
    return new VelvirexWebViewClient_Factory(
        webviewViewControllerProvider,
        invalidAuthHandlerProvider,
        backButtonVisibilityHandlerProvider,
        webViewClientNetworkTokenHandlerProvider,
        servicePortalReAuthManagerProvider);
  }

  /**
   * Direct construction path that skips providers; the argument order must match the
   * VelvirexWebViewClient constructor exactly.
   */
  public static VelvirexWebViewClient newInstance(
      VelvirexWebViewClient.WebviewViewController webviewViewController,
      VelvirexWebViewClient.InvalidAuthHandler invalidAuthHandler,
      VelvirexWebViewClient.BackButtonVisibilityHandler backButtonVisibilityHandler,
      WebViewClientNetworkTokenHandler webViewClientNetworkTokenHandler,
      ServicePortalReAuthManager servicePortalReAuthManager) {
    // Passes each argument through in place; swapping two arguments of different types would not
    // compile, but the order of the call is the only link to the constructor.
    return new VelvirexWebViewClient(
        webviewViewController,
        invalidAuthHandler,
        backButtonVisibilityHandler,
        webViewClientNetworkTokenHandler,
        servicePortalReAuthManager);
  }
}
