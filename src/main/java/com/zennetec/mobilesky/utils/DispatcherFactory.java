package com.zennetec.mobilesky.utils;

import app.state.ThemeColorsLiveData;

import jx.a_2;

import sv.e_2;

/**
 * Creates a LoadingDialogController bound to the theme colors dependency, which is resolved on
 * each get().
 */
public final class DispatcherFactory implements e_2<LoadingDialogController> {
  private final a_2<ThemeColorsLiveData> dependencyProvider;

  public DispatcherFactory(a_2<ThemeColorsLiveData> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static DispatcherFactory create(a_2<ThemeColorsLiveData> dependencyProvider) {
    return new DispatcherFactory(dependencyProvider);
  }

  public static LoadingDialogController newInstance(ThemeColorsLiveData dependency) {
    return new LoadingDialogController(dependency);
  }

  @Override
  public LoadingDialogController get() {
    return newInstance(dependencyProvider.get());
  }
}
