/*
 * Supplies LinkLauncher objects by resolving UrlUtils and NowChat from its providers on each get()
 * and passing them to the LinkLauncher constructor.
 */
package com.zennetec.nowchat.utilities;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.helpers.UrlUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LinkLauncher_Factory implements Factory<LinkLauncher> {
  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<NowChat> nowChatProvider;

  public LinkLauncher_Factory(Provider<UrlUtils> urlUtilsProvider,
      Provider<NowChat> nowChatProvider) {
    this.urlUtilsProvider = urlUtilsProvider;
    this.nowChatProvider = nowChatProvider;
  }

  // Each call returns a new launcher; WebViewLinkResolver_Factory reaches this through its own
  // LinkLauncher provider.
  @Override
  public LinkLauncher get() {
    return newInstance(urlUtilsProvider.get(), nowChatProvider.get());
  }

  public static LinkLauncher_Factory create(Provider<UrlUtils> urlUtilsProvider,
      Provider<NowChat> nowChatProvider) {
    return new LinkLauncher_Factory(urlUtilsProvider, nowChatProvider);
  }

  public static LinkLauncher newInstance(UrlUtils urlUtils, NowChat nowChat) {
    return new LinkLauncher(urlUtils, nowChat);
  }
}
