/*
 * Dagger factory for VelvirexActionBarManager. get() asks both providers for a button icon set and
 * a home button generator and hands them to newInstance, building a new manager each time. create
 * wraps the two providers into a factory, and newInstance builds a manager directly from given
 * values, with the icon set as the first constructor argument.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VelvirexActionBarManager_Factory implements Factory<VelvirexActionBarManager> {
  private final Provider<VelvirexButtonIcons> velvirexButtonIconsProvider;

  private final Provider<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider;

  public VelvirexActionBarManager_Factory(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider) {
    this.velvirexButtonIconsProvider = velvirexButtonIconsProvider;
    this.velvirexHomeButtonGeneratorProvider = velvirexHomeButtonGeneratorProvider;
  }

  @Override
  public VelvirexActionBarManager get() {
    return newInstance(velvirexButtonIconsProvider.get(), velvirexHomeButtonGeneratorProvider.get());
  }

  public static VelvirexActionBarManager_Factory create(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider) {
    return new VelvirexActionBarManager_Factory(velvirexButtonIconsProvider, velvirexHomeButtonGeneratorProvider);
  }

  public static VelvirexActionBarManager newInstance(VelvirexButtonIcons velvirexButtonIcons,
      VelvirexHomeButtonGenerator velvirexHomeButtonGenerator) {
    return new VelvirexActionBarManager(velvirexButtonIcons, velvirexHomeButtonGenerator);
  }
}
