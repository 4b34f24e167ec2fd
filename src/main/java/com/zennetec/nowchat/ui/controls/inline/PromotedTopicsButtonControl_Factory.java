/*
 * Produces PromotedTopicsButtonControl objects that combine a UIInteractionHandler with a
 * ThemeColorSupplier. The factory holds one provider for each; get fetches both, handler first,
 * and passes them to newInstance, which calls the control's constructor. Every get call yields a
 * new control, while the factory itself keeps no state besides the two providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PromotedTopicsButtonControl_Factory implements Factory<PromotedTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  public PromotedTopicsButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
  }

  @Override
  public PromotedTopicsButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get(), themeColorSupplierProvider.get());
  }

  public static PromotedTopicsButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    // Neither provider is called here, so the handler and the color supplier are resolved lazily
    // at get time.
    return new PromotedTopicsButtonControl_Factory(uiInteractionHandlerProvider, themeColorSupplierProvider);
  }

  public static PromotedTopicsButtonControl newInstance(
      UIInteractionHandler uiInteractionHandler, ThemeColorSupplier themeColorSupplier) {
    return new PromotedTopicsButtonControl(uiInteractionHandler, themeColorSupplier);
  }
}
