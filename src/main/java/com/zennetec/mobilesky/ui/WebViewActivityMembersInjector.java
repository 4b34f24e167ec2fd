/*
 * Sets the three fields of WebViewActivity: injectMembers resolves each provider with get() and
 * assigns it through a static per-field setter, and create is a factory equivalent to the
 * constructor. WebViewActivity.onCreate uses webViewModelFactory and messenger right after
 * super.onCreate, so injection must be done on the instance before then.
 */
package com.zennetec.mobilesky.ui;

import app.core2.SecureWindowObserver;
import dagger.MembersInjector;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ReportNavigator;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final javax.inject.Provider<SnackbarAlertGrouper> messengerProvider;
  private final javax.inject.Provider<SecureWindowObserver> webViewModelFactoryProvider;
  private final javax.inject.Provider<ReportNavigator> webNavigatorProvider;

  public WebViewActivityMembersInjector(javax.inject.Provider<SnackbarAlertGrouper> messengerProvider, javax.inject.Provider<SecureWindowObserver> webViewModelFactoryProvider, javax.inject.Provider<ReportNavigator> webNavigatorProvider) {
    this.messengerProvider = messengerProvider;
    this.webViewModelFactoryProvider = webViewModelFactoryProvider;
    this.webNavigatorProvider = webNavigatorProvider;
  }

  public static MembersInjector<WebViewActivity> create(javax.inject.Provider<SnackbarAlertGrouper> messengerProvider, javax.inject.Provider<SecureWindowObserver> webViewModelFactoryProvider, javax.inject.Provider<ReportNavigator> webNavigatorProvider) {
    return new WebViewActivityMembersInjector(messengerProvider, webViewModelFactoryProvider, webNavigatorProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // One get() per provider per injected activity, assigned in this order.
    injectMessenger(instance, messengerProvider.get());
    injectWebViewModelFactory(instance, webViewModelFactoryProvider.get());
    injectWebNavigator(instance, webNavigatorProvider.get());
  }

  /**
   * Each setter writes one package-visible field and can be used alone to set a single dependency.
   */
  public static void injectMessenger(WebViewActivity instance, SnackbarAlertGrouper messenger) {
    instance.messenger = messenger;
  }

  public static void injectWebViewModelFactory(WebViewActivity instance,
      SecureWindowObserver webViewModelFactory) {
    instance.webViewModelFactory = webViewModelFactory;
  }

  public static void injectWebNavigator(WebViewActivity instance, ReportNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
