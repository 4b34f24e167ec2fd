/*
 * Supplies MultiLinkInlineControl objects: each get call asks the stored provider for a
 * LinkLauncher and constructs a new control around it via newInstance.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MultiLinkInlineControl_Factory implements Factory<MultiLinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public MultiLinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public MultiLinkInlineControl get() {
    return newInstance(linkLauncherProvider.get());
  }

  public static MultiLinkInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new MultiLinkInlineControl_Factory(linkLauncherProvider);
  }

  /**
   * Direct construction path for callers that already have a LinkLauncher and do not go through a
   * provider.
   */
  public static MultiLinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new MultiLinkInlineControl(linkLauncher);
  }
}
