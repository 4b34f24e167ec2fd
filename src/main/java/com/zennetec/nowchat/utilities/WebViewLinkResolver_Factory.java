/*
 * Supplies WebViewLinkResolver objects built around the LinkLauncher returned by its provider;
 * WebViewMarkwonPlugin_Factory in turn depends on this resolver.
 */
package com.zennetec.nowchat.utilities;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class WebViewLinkResolver_Factory implements Factory<WebViewLinkResolver> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public WebViewLinkResolver_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  // Each call resolves a LinkLauncher and wraps it in a new WebViewLinkResolver.
  @Override
  public WebViewLinkResolver get() {
    return newInstance(linkLauncherProvider.get());
  }

  public static WebViewLinkResolver_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new WebViewLinkResolver_Factory(linkLauncherProvider);
  }

  public static WebViewLinkResolver newInstance(LinkLauncher linkLauncher) {
    return new WebViewLinkResolver(linkLauncher);
  }
}
