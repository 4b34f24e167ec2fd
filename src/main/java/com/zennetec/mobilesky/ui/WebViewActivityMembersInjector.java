package com.zennetec.mobilesky.ui;

import core.SecurityPolicy;
import dagger.MembersInjector;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ReportNavigator;

/**
 * Field injector for WebViewActivity; messenger and webViewModelFactory are both used in onCreate,
 * so they must be set first.
 */
public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  public static void injectMessenger(WebViewActivity instance, SnackbarAlertGrouper messenger) {
    instance.messenger = messenger;
  }

  public static void injectWebViewModelFactory(WebViewActivity instance,
      SecurityPolicy webViewModelFactory) {
    instance.webViewModelFactory = webViewModelFactory;
  }

  public static void injectWebNavigator(WebViewActivity instance, ReportNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
