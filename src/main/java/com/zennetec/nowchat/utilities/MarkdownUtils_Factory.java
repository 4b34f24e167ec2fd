/*
 * Supplies MarkdownUtils objects built around a WebViewMarkwonPlugin, which by the factories below
 * itself needs a WebViewLinkResolver and, through that, a LinkLauncher.
 */
package com.zennetec.nowchat.utilities;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MarkdownUtils_Factory implements Factory<MarkdownUtils> {
  private final Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

  public MarkdownUtils_Factory(Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider) {
    this.webViewMarkwonPluginProvider = webViewMarkwonPluginProvider;
  }

  // Resolving the plugin provider triggers that whole chain of providers before MarkdownUtils is
  // constructed.
  @Override
  public MarkdownUtils get() {
    return newInstance(webViewMarkwonPluginProvider.get());
  }

  public static MarkdownUtils_Factory create(
      Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider) {
    return new MarkdownUtils_Factory(webViewMarkwonPluginProvider);
  }

  public static MarkdownUtils newInstance(WebViewMarkwonPlugin webViewMarkwonPlugin) {
    return new MarkdownUtils(webViewMarkwonPlugin);
  }
}
