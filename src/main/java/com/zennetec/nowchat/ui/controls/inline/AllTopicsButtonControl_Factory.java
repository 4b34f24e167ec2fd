/*
 * Produces AllTopicsButtonControl instances for Dagger: get() reads the UIInteractionHandler
 * provider, then the ThemingManager provider, and newInstance passes both to the constructor, so
 * each call builds a new control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AllTopicsButtonControl_Factory implements Factory<AllTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * Only stores the two providers; building the factory triggers no dependency lookup.
   */
  public AllTopicsButtonControl_Factory(Provider<UIInteractionHandler> uiInteractionHandlerProvider,
                                        Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AllTopicsButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public static AllTopicsButtonControl_Factory create(
          Provider<UIInteractionHandler> uiInteractionHandlerProvider,
          Provider<ThemingManager> themingManagerProvider) {
    return new AllTopicsButtonControl_Factory(uiInteractionHandlerProvider,
            themingManagerProvider);
  }

  /**
   * The order, handler then ThemingManager, must match the AllTopicsButtonControl constructor;
   * because the two types differ, a mismatch fails to compile instead of passing wrong values.
   */
  public static AllTopicsButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
                                                   ThemingManager themingManager) {
    return new AllTopicsButtonControl(uiInteractionHandler, themingManager);
  }
}
