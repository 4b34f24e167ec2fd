/*
 * Supplies VelvirexHomeButtonGenerator through the dependency graph. create captures one provider
 * for the icons and one for the helper. Each get() pulls one value from each provider and hands
 * both to newInstance, which calls the generator's constructor. This class keeps no instance
 * between calls.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds VelvirexHomeButtonGenerator from the icons and helper providers.
 */
public final class VelvirexHomeButtonGenerator_Factory implements Factory<VelvirexHomeButtonGenerator> {
  private final Provider<VelvirexButtonIcons> velvirexButtonIconsProvider;

  private final Provider<VelvirexHomeButtonGeneratorHelper> velvirexHomeButtonGeneratorHelperProvider;

  public VelvirexHomeButtonGenerator_Factory(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGeneratorHelper> velvirexHomeButtonGeneratorHelperProvider) {
    this.velvirexButtonIconsProvider = velvirexButtonIconsProvider;
    this.velvirexHomeButtonGeneratorHelperProvider = velvirexHomeButtonGeneratorHelperProvider;
  }

  @Override
  public VelvirexHomeButtonGenerator get() {
    // get() is called on both providers every time, so whether generators share icons or a helper
    // depends on how those providers are bound.
    return newInstance(velvirexButtonIconsProvider.get(), velvirexHomeButtonGeneratorHelperProvider.get());
  }

  public static VelvirexHomeButtonGenerator_Factory create(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGeneratorHelper> velvirexHomeButtonGeneratorHelperProvider) {
    return new VelvirexHomeButtonGenerator_Factory(velvirexButtonIconsProvider, velvirexHomeButtonGeneratorHelperProvider);
  }

  public static VelvirexHomeButtonGenerator newInstance(VelvirexButtonIcons velvirexButtonIcons,
      VelvirexHomeButtonGeneratorHelper velvirexHomeButtonGeneratorHelper) {
    return new VelvirexHomeButtonGenerator(velvirexButtonIcons, velvirexHomeButtonGeneratorHelper);
  }
}
