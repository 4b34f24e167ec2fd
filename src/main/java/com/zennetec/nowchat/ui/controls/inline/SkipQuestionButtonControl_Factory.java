/*
 * Supplies SkipQuestionButtonControl objects paired with a UIInteractionHandler and a
 * ThemingManager. The two providers are held until get is called; then each is asked for its
 * value, and the results go through newInstance to the constructor, producing a fresh control per
 * call.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SkipQuestionButtonControl_Factory implements Factory<SkipQuestionButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public SkipQuestionButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public SkipQuestionButtonControl get() {
    // The interaction handler is fetched before the theming manager, and both are re-requested on
    // every call instead of being cached by this factory.
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public static SkipQuestionButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new SkipQuestionButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  public static SkipQuestionButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
      ThemingManager themingManager) {
    return new SkipQuestionButtonControl(uiInteractionHandler, themingManager);
  }
}
