/*
 * Builds OutputHtmlWebChromeClient objects for Dagger from a ChatActivity provider and a
 * LinkLauncher provider. get() draws both values and newInstance passes them to the client's
 * constructor, giving a new client on each call.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.utilities.LinkLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OutputHtmlWebChromeClient_Factory
    implements Factory<OutputHtmlWebChromeClient> {
  /**
   * Read only inside get(), so the activity is looked up at the moment a client is built rather
   * than when this factory is created.
   */
  private final Provider<ChatActivity> activityProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  public OutputHtmlWebChromeClient_Factory(
      Provider<ChatActivity> activityProvider, Provider<LinkLauncher> linkLauncherProvider) {
    this.activityProvider = activityProvider;
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public OutputHtmlWebChromeClient get() {
    return newInstance(activityProvider.get(), linkLauncherProvider.get());
  }

  public static OutputHtmlWebChromeClient_Factory create(
      Provider<ChatActivity> activityProvider, Provider<LinkLauncher> linkLauncherProvider) {
    return new OutputHtmlWebChromeClient_Factory(activityProvider, linkLauncherProvider);
  }

  public static OutputHtmlWebChromeClient newInstance(
      ChatActivity activity, LinkLauncher linkLauncher) {
    return new OutputHtmlWebChromeClient(activity, linkLauncher);
  }
}
