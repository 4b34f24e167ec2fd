/*
 * Builds OutputHtmlInlineCardControl objects for Dagger from five providers: a web view client, a
 * chrome client, a base URL string, URL utilities and a long-click menu manager. The providers are
 * stored once at construction. Each get() call pulls one value from every provider and passes them
 * through newInstance to the control's constructor, so every call yields a new control. create()
 * is the static entry point that wraps the providers, and newInstance() lets callers that already
 * hold the values skip the providers entirely.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OutputHtmlInlineCardControl_Factory implements Factory<OutputHtmlInlineCardControl> {
  private final Provider<OutputHtmlWebViewClient> outputwebViewClientProvider;

  private final Provider<OutputHtmlWebChromeClient> chromeClientProvider;

  /**
   * Supplies the baseUrl argument; whichever String binding the graph wires here is passed to the
   * control unchanged.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public OutputHtmlInlineCardControl_Factory(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.outputwebViewClientProvider = outputwebViewClientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public OutputHtmlInlineCardControl get() {
    // Provider values are fetched left to right in argument order. If one provider throws, the
    // later providers are not asked and no control is built.
    return newInstance(
        outputwebViewClientProvider.get(),
        chromeClientProvider.get(),
        baseUrlProvider.get(),
        urlUtilsProvider.get(),
        longClickMenuManagerProvider.get());
  }

  public static OutputHtmlInlineCardControl_Factory create(
      Provider<OutputHtmlWebViewClient> outputwebViewClientProvider,
      Provider<OutputHtmlWebChromeClient> chromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new OutputHtmlInlineCardControl_Factory(
        outputwebViewClientProvider,
        chromeClientProvider,
        baseUrlProvider,
        urlUtilsProvider,
        longClickMenuManagerProvider);
  }

  /**
   * Argument order must match the control's constructor; all five values are forwarded as they
   * are, with no null checks here.
   */
  public static OutputHtmlInlineCardControl newInstance(
      OutputHtmlWebViewClient outputwebViewClient,
      OutputHtmlWebChromeClient chromeClient,
      String baseUrl,
      UrlUtils urlUtils,
      LongClickMenuManager longClickMenuManager) {
    return new OutputHtmlInlineCardControl(
        outputwebViewClient, chromeClient, baseUrl, urlUtils, longClickMenuManager);
  }
}
