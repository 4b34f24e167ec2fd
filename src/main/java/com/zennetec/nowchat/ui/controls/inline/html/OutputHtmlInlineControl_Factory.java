/*
 * Builds OutputHtmlInlineControl objects for Dagger, following the same pattern as the card
 * variant but without the long-click menu manager. Four providers are kept from construction.
 * get() draws one value from each, in constructor order, and hands them to newInstance, which
 * calls the control's constructor, so each get() returns a new control.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.helpers.UrlUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OutputHtmlInlineControl_Factory implements Factory<OutputHtmlInlineControl> {
  private final Provider<OutputHtmlWebViewClient> outputwebViewClientProvider;

  private final Provider<OutputHtmlWebChromeClient> chromeClientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public OutputHtmlInlineControl_Factory(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    this.outputwebViewClientProvider = outputwebViewClientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public OutputHtmlInlineControl get() {
    // Each call asks every provider again, so whether the clients and URL utilities are shared
    // between controls depends on how those bindings are scoped, not on this factory.
    return newInstance(
        outputwebViewClientProvider.get(),
        chromeClientProvider.get(),
        baseUrlProvider.get(),
        urlUtilsProvider.get());
  }

  public static OutputHtmlInlineControl_Factory create(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new OutputHtmlInlineControl_Factory(
        outputwebViewClientProvider, chromeClientProvider, baseUrlProvider, urlUtilsProvider);
  }

  public static OutputHtmlInlineControl newInstance(
      OutputHtmlWebViewClient outputwebViewClient,
      OutputHtmlWebChromeClient chromeClient,
      String baseUrl,
      UrlUtils urlUtils) {
    // Arguments go straight to the constructor without checks.
    return new OutputHtmlInlineControl(outputwebViewClient, chromeClient, baseUrl, urlUtils);
  }
}
