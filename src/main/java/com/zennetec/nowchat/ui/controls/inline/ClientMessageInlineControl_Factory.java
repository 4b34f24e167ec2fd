/*
 * Produces ClientMessageInlineControl instances for Dagger from four providers: a LinkLauncher, a
 * UIInteractionHandler, a MarkdownUtils and a LongClickMenuManager. get() resolves them in that
 * order and passes the values to newInstance, which calls the constructor, so each call returns a
 * new control. LongClickMenuManager is also injected into ViewModelTransformer, so both receive
 * the same instance whenever its binding is scoped.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientMessageInlineControl_Factory implements Factory<ClientMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * Stores the providers only; no lookup happens until get().
   */
  public ClientMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public ClientMessageInlineControl get() {
    // Providers are queried left to right; a failure in an earlier one skips the later ones and no
    // control is created.
    return newInstance(linkLauncherProvider.get(), uiInteractionHandlerProvider.get(), markdownUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  public static ClientMessageInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ClientMessageInlineControl_Factory(linkLauncherProvider, uiInteractionHandlerProvider, markdownUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Builds the control from resolved values in the constructor's parameter order, without any
   * Provider.
   */
  public static ClientMessageInlineControl newInstance(LinkLauncher linkLauncher,
      UIInteractionHandler uiInteractionHandler, MarkdownUtils markdownUtils,
      LongClickMenuManager longClickMenuManager) {
    return new ClientMessageInlineControl(linkLauncher, uiInteractionHandler, markdownUtils, longClickMenuManager);
  }
}
