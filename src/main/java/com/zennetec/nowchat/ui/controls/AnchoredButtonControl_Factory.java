/*
 * Produces AnchoredButtonControl instances for Dagger by reading the single ThemingManager
 * provider on each get() and passing that value to newInstance, which calls the constructor, so
 * every get() yields a new control.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnchoredButtonControl_Factory implements Factory<AnchoredButtonControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public AnchoredButtonControl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AnchoredButtonControl get() {
    return newInstance(themingManagerProvider.get());
  }

  public static AnchoredButtonControl_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new AnchoredButtonControl_Factory(themingManagerProvider);
  }

  /**
   * Takes an already resolved ThemingManager, so the control can be built without a provider.
   */
  public static AnchoredButtonControl newInstance(ThemingManager themingManager) {
    return new AnchoredButtonControl(themingManager);
  }
}
