/*
 * Supplies LinkInlineControl objects by reading a LinkLauncher from the stored provider on each
 * get call and constructing a fresh control with it.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LinkInlineControl_Factory implements Factory<LinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public LinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public LinkInlineControl get() {
    return newInstance(linkLauncherProvider.get());
  }

  public static LinkInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new LinkInlineControl_Factory(linkLauncherProvider);
  }

  /**
   * Static path that skips the provider, so a caller already holding a LinkLauncher can build the
   * control directly.
   */
  public static LinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new LinkInlineControl(linkLauncher);
  }
}
