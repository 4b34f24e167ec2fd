/*
 * Dagger factory that builds a LoadingDialogController from a ThemeColorsLiveData. get resolves
 * the provider at call time and constructs a new controller on every call. The static create takes
 * a provider and newInstance takes an already resolved value.
 */
package com.zennetec.mobilesky.utils;

import app.state.ThemeColorsLiveData;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DispatcherFactory implements Factory<LoadingDialogController> {
  private final Provider<ThemeColorsLiveData> dependencyProvider;

  public DispatcherFactory(Provider<ThemeColorsLiveData> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static DispatcherFactory create(Provider<ThemeColorsLiveData> dependencyProvider) {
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
