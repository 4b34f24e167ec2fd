/*
 * Builds OutputHtmlWebViewClient objects for Dagger from three providers: a LinkLauncher,
 * Android's AssetManager and the NowChat object. get() takes one value from each, in that order,
 * and newInstance passes them to the client's constructor, so each call makes a new client.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import android.content.res.AssetManager;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.utilities.LinkLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OutputHtmlWebViewClient_Factory implements Factory<OutputHtmlWebViewClient> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  /**
   * The AssetManager comes from the graph rather than being looked up here; this factory never
   * touches a Context itself.
   */
  private final Provider<AssetManager> assetsProvider;

  private final Provider<NowChat> nowChatProvider;

  public OutputHtmlWebViewClient_Factory(
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<AssetManager> assetsProvider,
      Provider<NowChat> nowChatProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.assetsProvider = assetsProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public OutputHtmlWebViewClient get() {
    return newInstance(linkLauncherProvider.get(), assetsProvider.get(), nowChatProvider.get());
  }

  public static OutputHtmlWebViewClient_Factory create(
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<AssetManager> assetsProvider,
      Provider<NowChat> nowChatProvider) {
    return new OutputHtmlWebViewClient_Factory(linkLauncherProvider, assetsProvider, nowChatProvider);
  }

  public static OutputHtmlWebViewClient newInstance(
      LinkLauncher linkLauncher, AssetManager assets, NowChat nowChat) {
    // The order here must stay link launcher, assets, then the NowChat object to match the
    // constructor.
    return new OutputHtmlWebViewClient(linkLauncher, assets, nowChat);
  }
}
