/*
 * Builds ThemeColorsImpl objects for Dagger. get() resolves the ThemingManager provider and hands
 * the result to newInstance, which calls the constructor.
 */
package com.zennetec.nowchat.models;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThemeColorsImpl_Factory implements Factory<ThemeColorsImpl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public ThemeColorsImpl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public ThemeColorsImpl get() {
    // Each call resolves the provider again and returns a new ThemeColorsImpl. Whether the
    // ThemingManager is shared depends on the binding behind the provider.
    return newInstance(themingManagerProvider.get());
  }

  public static ThemeColorsImpl_Factory create(Provider<ThemingManager> themingManagerProvider) {
    return new ThemeColorsImpl_Factory(themingManagerProvider);
  }

  public static ThemeColorsImpl newInstance(ThemingManager themingManager) {
    return new ThemeColorsImpl(themingManager);
  }
}
