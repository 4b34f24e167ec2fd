/*
 * Builds MoreMultipartInlineControl objects that depend only on a UIInteractionHandler, which is
 * read from the stored provider each time get runs and handed to a newly constructed control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MoreMultipartInlineControl_Factory implements Factory<MoreMultipartInlineControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public MoreMultipartInlineControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public MoreMultipartInlineControl get() {
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static MoreMultipartInlineControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    // Only stores the provider; no UIInteractionHandler is requested from it until get runs, and
    // each such call requests it again.
    return new MoreMultipartInlineControl_Factory(uiInteractionHandlerProvider);
  }

  public static MoreMultipartInlineControl newInstance(UIInteractionHandler uiInteractionHandler) {
    return new MoreMultipartInlineControl(uiInteractionHandler);
  }
}
