/*
 * Supplies WebViewMarkwonPlugin objects constructed from the WebViewLinkResolver that its provider
 * returns, and MarkdownUtils_Factory consumes these plugins through its own provider.
 */
package com.zennetec.nowchat.utilities;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class WebViewMarkwonPlugin_Factory implements Factory<WebViewMarkwonPlugin> {
  private final Provider<WebViewLinkResolver> webViewLinkResolverProvider;

  public WebViewMarkwonPlugin_Factory(
      Provider<WebViewLinkResolver> webViewLinkResolverProvider) {
    this.webViewLinkResolverProvider = webViewLinkResolverProvider;
  }

  // Resolving the resolver provider also resolves its LinkLauncher dependency before the plugin is
  // constructed, and every call yields a new plugin.
  @Override
  public WebViewMarkwonPlugin get() {
    return newInstance(webViewLinkResolverProvider.get());
  }

  public static WebViewMarkwonPlugin_Factory create(
      Provider<WebViewLinkResolver> webViewLinkResolverProvider) {
    return new WebViewMarkwonPlugin_Factory(webViewLinkResolverProvider);
  }

  public static WebViewMarkwonPlugin newInstance(WebViewLinkResolver webViewLinkResolver) {
    return new WebViewMarkwonPlugin(webViewLinkResolver);
  }
}
