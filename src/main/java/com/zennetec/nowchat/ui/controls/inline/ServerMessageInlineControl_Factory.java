/*
 * Builds ServerMessageInlineControl objects from three collaborators: a LinkLauncher, a
 * MarkdownUtils and a LongClickMenuManager. create only stores the three providers; get draws one
 * value from each, in that order, and newInstance passes them positionally to the control's
 * constructor. Each get call constructs a new control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServerMessageInlineControl_Factory implements Factory<ServerMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public ServerMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public ServerMessageInlineControl get() {
    // Argument order must match newInstance's parameters: launcher, markdown helper, then
    // long-click menu manager; because the three types differ, a swapped order would not compile.
    return newInstance(linkLauncherProvider.get(), markdownUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  public static ServerMessageInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ServerMessageInlineControl_Factory(linkLauncherProvider, markdownUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Also usable directly when all three dependencies are already at hand, bypassing the providers.
   */
  public static ServerMessageInlineControl newInstance(LinkLauncher linkLauncher,
      MarkdownUtils markdownUtils, LongClickMenuManager longClickMenuManager) {
    return new ServerMessageInlineControl(linkLauncher, markdownUtils, longClickMenuManager);
  }
}
